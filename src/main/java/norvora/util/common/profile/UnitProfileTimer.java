package norvora.util.common.profile;

import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

/**
 * A stack of stop watchers, with each stop-watcher timing a unit that has
 * started but hasn't yet finished. It allows re-entrancy by determining the
 * stop-watch for the parent unit when the child unit starts and stops. The
 * unique class is used because re-entrancy issues are addressed more than
 * performance issues.
 */
public class UnitProfileTimer implements ProfileTimer {

  /** Stop-watch factory. */
  protected StopWatchFactory stopWatchFactory;

  /** Stop-watch stacks for each thread. */
  protected Map stacks;

  /** Used to measure and compensate for the time spent profiling. */
  protected StopWatch compensator;

  /**
   * Creates a new instance of <code>UnitProfileTimer</code>.
   *
   * @param stopWatchFactory Factory for creating stop-wathces.
   */
  public UnitProfileTimer(final StopWatchFactory stopWatchFactory) {

    this.stopWatchFactory = stopWatchFactory;
    // One compensator is shared by all threads, which is why begin and end are synchronized.
    compensator = stopWatchFactory.newStopWatch();
    // Keys are weak, so the stacks of threads that have ended are dropped.
    stacks = new WeakHashMap();
  }

  /**
   * Begins a profiling unit.
   */
  public synchronized void begin() {

    // This has to be very efficient because this is the part that the user
    // experiences (the end part is already enclosed in the log-invocation done
    // by the caller).

    compensator.reset();
    compensator.start();

    // Stacks are kept per thread, so nested units on one thread do not mix with units on another
    // thread.
    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());

    if (stopWatches == null) {
      stopWatches = new Stack();
      stacks.put(Thread.currentThread(), stopWatches);
    } else if (! stopWatches.isEmpty()) {

      // Must get a parent stop-watch.

      StopWatch stopWatch = (StopWatch) stopWatches.peek();
      // The parent is paused while the child runs, so the parent's time excludes its children, and
      // the profiling overhead is subtracted from it.
      compensator.stop();
      stopWatch.stop();
      stopWatch.adjust(-compensator.getElapsedTime());
    }

    // The child's watch starts last, so the cost of the setup above is left out of its time.
    stopWatches.push(stopWatchFactory.newStopWatch());
    ((StopWatch) stopWatches.peek()).start();
  }

  /**
   * Ends a profiling unit.
   *
   * @return Returns the elapsed time of the profiling unit.
   */
  public synchronized long end() {

    // Compensate for the time spent profiling.
    compensator.reset();
    compensator.start();

    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());
    // This pops the innermost unit, so calls to end must match calls to begin in reverse order on
    // each thread.
    StopWatch stopWatch = (StopWatch) stopWatches.pop();

    compensator.stop();
    stopWatch.stop();
    stopWatch.adjust(-compensator.getElapsedTime());

    return stopWatch.getElapsedTime();
  }

  /**
   * Resumes timing the parent unit, given that no children have started timing
   * since the end method.
   */
  public synchronized void resume() {

    // This restarts only the innermost remaining unit, which is the parent paused by begin.
    Stack stopWatches = (Stack) stacks.get(Thread.currentThread());

    if (! stopWatches.isEmpty()) {
      ((StopWatch) stopWatches.peek()).start();
    }
  }
}
