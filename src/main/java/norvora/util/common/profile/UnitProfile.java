package norvora.util.common.profile;

/**
 * Profile of a particular deployment unit.
 */
public class UnitProfile {

  /** Total time for all of the invocations of the unit. */
  private long totalTime;

  /** Total invocations. */
  private long invocations;

  /** The smallest invocation time, in nanoseconds. */
  private long minTime = Long.MAX_VALUE;

  /** The largest invocation time, in nanoseconds. */
  private long maxTime = Long.MIN_VALUE;

  /** The unit name. */
  private String name;

  /**
   * Creates a new instance of <code>UnitProfile</code>.
   *
   * @param name The deployment unit name.
   */
  public UnitProfile(final String name) {

    // The minimum and maximum stay at their sentinel values until the first invocation is
    // recorded.
    this.name = name;
  }

  /**
   * Creates an instance of a <code>UnitProfile</code>.
   *
   * @param name Name of the parent (group or collection) of units.
   * @param invocationTime The invovation time.
   */
  public UnitProfile(final String name, final long invocationTime) {

    this(name);
    // The two-argument constructor always produces a profile that already has one invocation.
    recordInvocation(invocationTime);
  }

  /**
   * Records the invocation.
   *
   * @param invocationTime The invocatoin time.
   */
  public void recordInvocation(final long invocationTime) {

    // The total grows without any overflow check.
    totalTime += invocationTime;
    ++invocations;
    // The first invocation sets both the minimum and the maximum, because the starting sentinels
    // are the extreme long values.
    minTime = (invocationTime < minTime) ? invocationTime : minTime;
    maxTime = (invocationTime > maxTime) ? invocationTime : maxTime;
  }

  /**
   * Returns the total time of the unit.
   *
   * @return Returns the total time of the unit.
   */
  public long getTotalTime() {

    return totalTime;
  }

  /**
   * Gets the name of the unit.
   *
   * @return Retruns the name of the unit.
   */
  public String getName() {

    return name;
  }

  /**
   * Gets the total invocations.
   *
   * @return Returns the total invocations.
   */
  public long getInvocations() {

    return invocations;
  }

  /**
   * Gets the maximum invocation time.
   *
   * @return Returns the maximum invocation time.
   */
  public long getMaxTime() {

    return maxTime;
  }

  /**
   * Gets the minimum invocation time.
   *
   * @return Returns the minimum invocation time.
   */
  public long getMinTime() {

    return minTime;
  }
}
