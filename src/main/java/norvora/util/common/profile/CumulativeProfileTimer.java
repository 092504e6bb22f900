package norvora.util.common.profile;

import java.util.Iterator;
import java.util.Stack;

/**
 * Profiles units and their (indirect) children separately. Thus times indicate
 * how long a unit took indirectly (even if some of the time it was also
 * invoked by another unit).
 */
public class CumulativeProfileTimer extends UnitProfileTimer {

  /**
   * Creates a new instance of <code>CumulativeProfileTimer</code> with the
   * given stop-watch factory.
   *
   * @param stopWatchFactory A factory for creating stop-watches.
   */
  public CumulativeProfileTimer(final StopWatchFactory stopWatchFactory) {

    super(stopWatchFactory);
  }

  /**
   * Begins the time.
   */
  public synchronized void begin() {

    // Unlike the parent class, the running ancestors are not paused here, so the time of a child
    // counts toward every enclosing unit.
    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());

    if (stopWatches == null) {
      stopWatches = new Stack();
      stacks.put(Thread.currentThread(), stopWatches);
    }

    StopWatch stopWatch = stopWatchFactory.newStopWatch();
    stopWatches.push(stopWatch);
    stopWatch.start();
  }

  /**
   * Ends the timer.
   *
   * @return Returns the elapsed time.
   */
  public synchronized long end() {

    // The compensator measures only the time spent in this bookkeeping, and that time is
    // subtracted from every watch stopped below.
    compensator.reset();
    compensator.start();

    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());
    StopWatch stopWatch = (StopWatch) stopWatches.pop();

    compensator.stop();
    stopWatch.stop();
    stopWatch.adjust(-compensator.getElapsedTime());

    // Stop the ancestors as well, compensating for the time spent profiling
    compensator.start();
    // Each ancestor is stopped in turn, and each one is charged only for the profiling time that
    // passed before its own stop.
    Iterator i = stopWatches.iterator();

    while (i.hasNext()) {
      StopWatch ancestor = (StopWatch) i.next();
      compensator.stop();
      ancestor.stop();
      ancestor.adjust(-compensator.getElapsedTime());
      compensator.start();
    }

    return stopWatch.getElapsedTime();
  }

  /**
   * Resumes a paused profile.
   */
  public synchronized void resume() {

    // This restarts every ancestor that end stopped, and it fails on a thread that never called
    // begin.
    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());

    Iterator i = stopWatches.iterator();

    while (i.hasNext()) {
      ((StopWatch) i.next()).start();
    }
  }
}
