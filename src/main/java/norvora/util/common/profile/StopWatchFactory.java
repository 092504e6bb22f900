package norvora.util.common.profile;

/**
 * Creates general-purpose high-resolution stop-watches.
 */
public interface StopWatchFactory {

  /**
   * Creates a new stop-watch.
   *
   * @return Returns a new stop-watch.
   */
  public StopWatch newStopWatch();
}
