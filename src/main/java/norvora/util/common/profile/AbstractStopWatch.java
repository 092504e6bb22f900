package norvora.util.common.profile;

/**
 * Abstract stop-watch which uses a method to get the new high-resolution time.
 */
public abstract class AbstractStopWatch implements StopWatch {

  /** Used to track the start time. */
  private long startTime;

  /** The total time elapsed so far. */
  private long elapsedTime;

  /** Whether the stop-watcher is started or not. */
  private boolean started;

  /**
   * Starts the stop-watch.
   */
  public void start() {

    // A second start while running is ignored, so the first start time is kept and no time is lost
    // or counted twice.
    if (! started) {
      started = true;
      startTime = getNanoTime();
    }
  }

  /**
   * Stops the stop-watch.
   */
  public void stop() {

    // The time is read before the check so the reading is as close to the caller's stop as
    // possible.
    long currentTime = getNanoTime();

    if (started) {
      started = false;
      // Time accumulates across start and stop pairs, so a watch that is stopped and resumed keeps
      // a running total.
      elapsedTime += (currentTime - startTime);
    }
  }

  /**
   * Resets the stop-watch.
   */
  public void reset() {

    // A running watch is also halted here, and any pending start time is discarded.
    started = false;
    elapsedTime = 0;
  }

  /**
   * Returns the current elapsed time in nanoseconds. This method throws an
   * exception if the stop-watch is not stopped.
   *
   * @return Returns the current elapsed time in nanoseconds.
   */
  public long getElapsedTime() {

    if (started) {
      throw new IllegalStateException(
        "Cannot get elapsed time when a stop-watch is started.");
    }

    return elapsedTime;
  }

  /**
   * Adjusts the elapsed time by a number of nanoseconds. This method throws an
   * exception if the stop-watch is not stopped.
   *
   * @param adjustment Adjusts the elapsed time by a number of nanoseconds.
   */
  public void adjust(final long adjustment) {

    // Adjusting while running would be lost or doubled against the open interval, so it is only
    // allowed when stopped.
    if (started) {
      throw new IllegalStateException(
        "Cannot adjust time when a stop-watch is started.");
    } else {
      elapsedTime += adjustment;
    }
  }

  /**
   * Gets the result of a call to the high resolution time method.
   *
   * @return Returns the result of a call the high resolution time method.
   */
  public abstract long getNanoTime();
}
