package norvora.util.common.profile;

/**
 * High-resolution stop-watches implemented in pure Java using
 * <code>System.nanoTime()</code>.
 */
public class NanoTimeStopWatch extends AbstractStopWatch {

  /**
   * Creates a new instance of <code>NanoTimeStopWatch</code>.
   */
  public NanoTimeStopWatch() {

    // Do nothing.
  }

  /**
   * Creates a new instance of <code>NanoTimeStopWatch</code>. This is a cheap
   * way to create stop-watches.
   *
   * @return Returns a new stop-watch.
   */
  public StopWatch newInstance() {

    // A new watch is returned each time, so each caller has its own independent state.
    return new NanoTimeStopWatch();
  }

  /**
   * Gets the current value of <code>System.nanoTime()</code>.
   *
   * @return Returns the current value of <code>System.nanoTime()</code>, in
   * nanoseconds.
   */
  public long getNanoTime() {

    // This value has an arbitrary origin, so it is only meaningful as a difference between two
    // readings.
    return System.nanoTime();
  }

  /**
   * Gets a string value.
   *
   * @return Returns a string value.
   */
  public String toString() {

    return "High-resolution stop-watch using System.nanoTime().";
  }
}
