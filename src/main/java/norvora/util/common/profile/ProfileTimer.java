package norvora.util.common.profile;

/**
 * Accounts for the time of a profile unit by timing its children units as well.
 */
public interface ProfileTimer {

  /**
   * Begins a profiling unit.
   */
  public abstract void begin();

  /**
   * Ends the profiling area, and returns the profile time result.
   *
   * @return The time taken for the profile.
   */
  public abstract long end();

  /**
   * Resumes timing of the parent unit, given that no children have started
   * timing since the end method.
   */
  public abstract void resume();
}
