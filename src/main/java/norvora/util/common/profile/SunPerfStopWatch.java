package norvora.util.common.profile;

import sun.misc.Perf;

/**
 * High-resolution stop-watches using the high-resolution counter of
 * <code>sun.misc.Perf</code>.
 */
public class SunPerfStopWatch extends AbstractStopWatch {

  /** High resolution counter's master. */
  private static final Perf PERF = Perf.getPerf();

  /** Low level statistics are better not called every time. */
  private static final long FREQ = PERF.highResFrequency();

  /**
   * Creates a new instance of <code>SunPerfStopWatch</code>.
   */
  public SunPerfStopWatch() {

    // Do nothing.
  }

  /**
   * Creates a new instance of <code>SunPerfStopWatch</code>. This is a cheap
   * way to creating stop-watches.
   *
   * @return Returns a new stop-watch.
   */
  public StopWatch newInstance() {

    // A new watch is returned each time, and all instances share the static counter and frequency.
    return new SunPerfStopWatch();
  }

  /**
   * Gets the high-resolution counter value converted to nanoseconds.
   *
   * @return Returns the high-resolution counter value in nanoseconds.
   */
  public long getNanoTime() {

    // Convert to nanoseconds by 10^9 / (ticks / second). Whole seconds and the ticks left over are
    // converted apart, so the counter times 10^9 cannot overflow.
    final long counter = PERF.highResCounter();
    return counter / FREQ * 1000000000l + counter % FREQ * 1000000000l / FREQ;
  }

  /**
   * Gets a string value.
   *
   * @return Returns a string value.
   */
  public String toString() {

    return "High-resolution stop-watch using sun.misc.Perf.";
  }
}
