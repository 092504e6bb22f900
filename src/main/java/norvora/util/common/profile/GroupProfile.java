package norvora.util.common.profile;

/**
 * Profile of a group of units.
 */
public class GroupProfile extends AbstractAggregateProfile {

  /**
   * Creates a new instance of <code>GroupProfile</code>.
   *
   * @param name The deployment unit name.
   */
  public GroupProfile(final String name) {

    super(name);
  }

  /**
   * Creates a new instance of <code>GroupProfile</code> with an invocation
   * time.
   *
   * @param groupName The deployment unit name.
   * @param unitName The unit name.
   * @param invocationTime The invocation time.
   */
  public GroupProfile(final String groupName,
    final String unitName, final long invocationTime) {

    super(groupName);
    recordInvocation(unitName, invocationTime);
  }

  /**
   * Records an invocation for the group, which may result in a new unit within
   * the group.
   *
   * @param unitName The unit name.
   * @param invocationTime The invocation time.
   */
  public void recordInvocation(final String unitName,
    final long invocationTime) {

    // The lookup is done before the group's own totals change, and a missing unit is created
    // together with its first invocation.
    UnitProfile unitProfile = (UnitProfile) getProfiles().get(unitName);

    // The group accumulates every invocation of all its units, so its total is the sum of its
    // units' totals.
    recordInvocation(invocationTime);

    if (unitProfile != null) {
      unitProfile.recordInvocation(invocationTime);
    } else {
      getProfiles().put(unitName, new UnitProfile(unitName, invocationTime));
    }
  }
}
