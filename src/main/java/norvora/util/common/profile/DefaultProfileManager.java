package norvora.util.common.profile;

import java.io.PrintWriter;

/**
 * Default implementation of a profile manager, with a profile-timer
 * implementation that accounts for children units similarly regardless of the
 * parent.
 */
public class DefaultProfileManager implements ProfileManager {

  /** Used to time invocations. */
  private ProfileTimer profileTimer =
    new UnitProfileTimer(BestStopWatchFactory.getInstance());

  /** The master profile. */
  private MasterProfile masterProfile = new MasterProfile("Profile");

  /** The time of the last profiled invocation. */
  private long lastInvocationTime;

  /**
   * Creates a new instance of <code>DefaultProfileManager</code>.
   */
  public DefaultProfileManager() {

    // Do nothing.
  }

  /**
   * Writes the profile to a print stream.
   *
   * @param output Writes the profile to a print stream.
   */
  public void writeCSV(final PrintWriter output) {

    masterProfile.writeCSV(output);
  }

  /**
   * Begins a new profiling unit.
   */
  public void beginProfile() {

    profileTimer.begin();
  }

  /**
   * Ends the profiling unit.
   */
  public void endProfile() {

    // The time is kept in one shared field until recordProfile reads it, so end and record must be
    // paired without another thread ending in between.
    lastInvocationTime = profileTimer.end();
  }

  /**
   * Records the profiled invocation.
   *
   * @param groupName The group name.
   * @param unitName The unit name.
   */
  public void recordProfile(final String groupName, final String unitName) {

    masterProfile.recordInvocation(groupName, unitName, lastInvocationTime);
    // The enclosing unit resumes only after the record is made, so the recording cost is not
    // charged to the parent.
    profileTimer.resume();
  }

  /**
   * Ends a profiled invocation, specifying using the group and unit name.
   *
   * @param groupName The name of the group.
   * @param unitName The name of the unit.
   */
  public synchronized void endProfile(final String groupName,
    final String unitName) {

    // This is synchronized so that the shared last time cannot be replaced between ending and
    // recording.
    endProfile();
    recordProfile(groupName, unitName);
  }
}
