package norvora.util.common.profile;

/**
 * Monitors the total time invoked for a block of code that may be executed
 * multiple times. To multiplex monitoring of the same unit more than once at
 * the same time (from multiple threads), request multiple instances of this
 * interface. this class is not syhnchronized, and thus for performance reasons
 * the user of the class should synchronize. As a rule, the stop-watches are
 * useful as thread-specific objects to keep track of time on each thread per
 * tag.
 */
public interface StopWatch {

  /**
   * Starts the stop-watch. If the stop-watch has already started, then does
   * nothing (that is, doesn't restart, like a counter's 'reset').
   */
  public void start();

  /**
   * Stops the stop-watch. If the stop-watch has already stopped, then does
   * nothing.
   */
  public void stop();

  /**
   * Adjusts elapsed time by given number of nanoseconds. People use this for
   * compensating for profiling methods' times, and for ignoring parent's times.
   *
   * @param adjustment The adjustment value.
   */
  public void adjust(final long adjustment);

  /**
   * Resets the stop-watch.
   */
  public void reset();

  /**
   * Creates a new stop-watch of the same type. For known implementations,
   * <code>new</code> can be used in case its faster than <code>newInstance()</code>.
   *
   * @return Returns the new instance.
   */
  public StopWatch newInstance();

  /**
   * Gets the total time the stop-watch has counted. An exception should be
   * thrown if the stop-watch hasn't stopped.
   *
   * @return The elapsed time.
   */
  public long getElapsedTime();
}
