package norvora.util.common.profile;

/**
 * Stop-watches implemented in pure Java using
 * <code>System.currentTimeMillis()</code>. Although this isn't exactly
 * high-resolution, it is a cheap fall-back implementation.
 */
public class MilliTimeStopWatch extends AbstractStopWatch {

  /**
   * Creates a new instance of <code>MilliTimeStopWatch</code>.
   */
  public MilliTimeStopWatch() {

    // Do nothing.
  }

  /**
   * Creates a new instance of <code>MilliTimeStopWatch</code>. This is a cheap
   * way to create stop-watches.
   *
   * @return Returns a new stop-watch.
   */
  public StopWatch newInstance() {

    // A new watch is returned each time, so each caller has its own independent state.
    return new MilliTimeStopWatch();
  }

  /**
   * Gets the number of nanoseconds since Jan 1, 1970. In this implementation,
   * it returns the result from a call to <code>System.currentTimeMillis()</code>
   * times 10^6 to align with SunPerfStopWatch and NanoTimeStopWatch.
   *
   * @return Returns the number of nanoseconds since Jan 1, 1970.
   */
  public long getNanoTime() {

    // Convert from milliseconds to nanoseconds.

    return System.currentTimeMillis() * 1000000;
  }

  /**
   * Gets a string value.
   *
   * @return Returns a string value.
   */
  public String toString() {

    return "Low-resolution stop-watch using System.currentTimeMillis().";
  }
}
