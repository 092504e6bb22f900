package norvora.util.common.profile;

import java.io.PrintWriter;

/**
 * Manages server-side profiling in order to profile resources on the server
 * side.
 */
public interface ProfileManager {

  /**
   * Begins a profiling unit. This method can be used in conjunction with the
   * <code>endProfile(String, String)</code> method as an efficient technique for gathering
   * profiling information.
   */
  public void beginProfile();

  /**
   * Ends a profiling unit.
   */
  public void endProfile();

  /**
   * Completes a profiling unit.
   *
   * @param groupName Implementation specific grouping (e.g. server deployment unit).
   * @param unitName Implementation specific unit (e.g. server method).
   */
  public void recordProfile(final String groupName, final String unitName);

  /**
   * Ends the latest profiling unit to begin and records it under the given
   * group and unit.
   *
   * @param groupName Implementation specific grouping (e.g. server deployment unit).
   * @param unitName Implementation specific unit (e.g. server method).
   */
  public void endProfile(final String groupName, final String unitName);

  /**
   * Writes the profile stop-watch'd data to a print-stream.
   *
   * @param output The stream to output to.
   */
  public void writeCSV(final PrintWriter output);
}
