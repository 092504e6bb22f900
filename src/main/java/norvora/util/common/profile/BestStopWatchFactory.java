package norvora.util.common.profile;

/**
 * Creates the best available stop-watches.
 */
public final class BestStopWatchFactory implements StopWatchFactory {

  /** Stop-watch factory. */
  private static StopWatchFactory singleton;

  /** The best stop-watch to create new instances from. */
  private StopWatch bestStopWatch = getBestStopWatch();

  /**
   * Default constructor.
   */
  private BestStopWatchFactory() {

    // Do nothing.
  }

  /**
   * Creates an instance of the factory.
   *
   * @return Returns a factory instance.
   */
  public static StopWatchFactory getInstance() {

    // There is no synchronization, so two threads racing here may each build a factory, and each
    // one only probes for a clock.
    if (singleton == null) {
      singleton = new BestStopWatchFactory();
    }

    return singleton;
  }

  /**
   * Creates a new stop-watch.
   *
   * @return Returns the new stop-watch.
   */
  public StopWatch newStopWatch() {

    // Each call returns a fresh watch, so callers never share one watch's timing state.
    return bestStopWatch.newInstance();
  }

  /**
   * Gets the best stop-watch class to use.
   *
   * @return Returns the best stop-watch class to use.
   */
  private StopWatch getBestStopWatch() {

    StopWatch stopWatch = null;

    try {

      // Check for the existence of System.nanoTime(). A missing method throws here, which sends
      // control to the fallback below.
      System.class.getMethod("nanoTime", null);

      // Use NanoTimeStopWatch.
      stopWatch = (StopWatch) Class.forName(
        "norvora.util.common.profile.NanoTimeStopWatch").newInstance();
    } catch (Throwable throwable) {

      // Any failure of the first choice, including a linkage error, falls through to the next
      // clock, and the millisecond watch always works as the last resort.
      try {

        // If there's no System.nanoTime(), check for the existence of Sun's
        // high-resolution counter API.

        Class.forName("sun.misc.Perf");

        // Use SunPerfStopWatch.
        stopWatch = (StopWatch) Class.forName(
          "norvora.util.common.profile.SunPerfStopWatch").newInstance();
      } catch (Throwable anotherThrowable) {

        // Fall back to a MilliTimeStopWatch.
        stopWatch = new MilliTimeStopWatch();
      }
    }

    return stopWatch;
  }

}
