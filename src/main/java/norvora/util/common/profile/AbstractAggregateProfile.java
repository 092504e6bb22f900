package norvora.util.common.profile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract aggregate profile that allows designing for a standard iteration.
 */
public abstract class AbstractAggregateProfile extends UnitProfile {

  /** Contains the profiles of the aggregate. */
  private Map profiles = new HashMap();

  /**
   * Creates a new instance of <code>AbstractAggregateProfile</code>.
   *
   * @param name The deployment unit name.
   */
  public AbstractAggregateProfile(final String name) {
    // The name is kept as this profile's own unit name, so the aggregate also records its own
    // totals through the inherited recording methods.
    super(name);
  }

  /**
   * Gets an iterator over the profile's children.
   *
   * @return Returns an iterator over the profile's children.
   */
  public Iterator iterator() {

    // The iteration order follows the hash map, so children come out in no fixed order.
    return profiles.values().iterator();
  }

  /**
   * Gets the children of the profile.
   *
   * @return Returns the children of the profile.
   */
  protected Map getProfiles() {

    // This returns the live map, so subclasses add children to it directly and nothing is copied.
    return profiles;
  }
}
