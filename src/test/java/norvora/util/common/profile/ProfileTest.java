package norvora.util.common.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Tests stop-watches, profiling timers and the CSV report.
 */
class ProfileTest {

  /** Ten milliseconds in nanoseconds. */
  private static final long TEN_MS = 10000000L;

  /**
   * Nested units give one CSV row each, with group, invocations and totals,
   * also where the locale writes decimals with a comma.
   */
  @Test
  void managerWritesOneRowPerUnit() throws Exception {

    final ProfileManager manager = new DefaultProfileManager();
    manager.beginProfile();
    for (int i = 0; i < 2; i++) {
      manager.beginProfile();
      Thread.sleep(10);
      manager.endProfile("group", "inner");
    }
    manager.endProfile("group", "outer");

    final StringWriter csv = new StringWriter();
    final Locale locale = Locale.getDefault();
    // A German default locale writes the percentage with a decimal comma. The old default is
    // restored in finally so that other tests keep theirs.
    Locale.setDefault(Locale.GERMANY);
    try {
      manager.writeCSV(new PrintWriter(csv, true));
    } finally {
      Locale.setDefault(locale);
    }
    // PrintWriter ends lines with the platform separator.
    final String[] lines = csv.toString().split("\\r?\\n");

    assertEquals(3, lines.length);
    assertEquals("\"Total Time (ns)\",\"Total Time (%)\",\"Average Time\",\"Maximum Time\",\"Minimum Time\","
      + "\"Invocations\",\"Unit Name\",\"Group Name\"", lines[0]);
    // The rows may come in either order.
    final String inner = lines[1].contains("\"inner\"") ? lines[1] : lines[2];
    final String outer = lines[1].contains("\"inner\"") ? lines[2] : lines[1];
    assertTrue(inner.matches("\\d+,\"[^\"]*\",\\d+,\\d+,\\d+,2,\"inner\",\"group\""), inner);
    assertTrue(outer.matches("\\d+,\"[^\"]*\",\\d+,\\d+,\\d+,1,\"outer\",\"group\""), outer);

    // The quoted percentage may hold a comma, so the cells after it are counted from the end.
    final String[] cells = inner.split(",");
    final long total = Long.parseLong(cells[0]);
    final long maximum = Long.parseLong(cells[cells.length - 5]);
    final long minimum = Long.parseLong(cells[cells.length - 4]);
    // There are two inner runs of at least 10 ms each, and the average is the total divided by
    // two, rounded down.
    assertTrue(total >= 2 * TEN_MS, inner);
    assertEquals(total / 2, Long.parseLong(cells[cells.length - 6]));
    assertTrue(maximum >= minimum && minimum >= TEN_MS, inner);
  }

  /**
   * A cumulative timer counts a child's time in its parent, a unit timer does not.
   */
  @Test
  void cumulativeTimerCountsChildrenInParents() throws Exception {

    final long[] cumulative = time(new CumulativeProfileTimer(BestStopWatchFactory.getInstance()));
    final long[] unit = time(new UnitProfileTimer(BestStopWatchFactory.getInstance()));

    // The 50 ms child counts into a cumulative parent, making the parent at least as long, but not
    // into a unit parent.
    assertTrue(cumulative[0] >= 5 * TEN_MS && cumulative[1] >= cumulative[0]);
    assertTrue(unit[0] >= 5 * TEN_MS && unit[1] < unit[0]);
  }

  /**
   * Times a child of 50 ms inside a parent; returns the child's and the parent's time.
   */
  private static long[] time(final ProfileTimer timer) throws InterruptedException {

    timer.begin();
    timer.begin();
    Thread.sleep(50);
    final long child = timer.end();
    timer.resume();
    return new long[] { child, timer.end() };
  }

  /**
   * A watch sums its runs, takes adjustments and resets, and is not read or
   * adjusted while running.
   */
  @Test
  void stopWatchRules() throws Exception {

    final StopWatch watch = BestStopWatchFactory.getInstance().newStopWatch();
    assertTrue(watch instanceof NanoTimeStopWatch);
    assertNotSame(watch, BestStopWatchFactory.getInstance().newStopWatch());

    watch.start();
    Thread.sleep(10);
    watch.stop();
    final long first = watch.getElapsedTime();
    assertTrue(first >= TEN_MS);

    watch.start();
    // Starting a running watch does not throw, but reading or adjusting it does.
    watch.start();
    assertThrows(IllegalStateException.class, watch::getElapsedTime);
    assertThrows(IllegalStateException.class, () -> watch.adjust(1));
    Thread.sleep(10);
    watch.stop();
    final long both = watch.getElapsedTime();
    assertTrue(both >= first + TEN_MS);

    // Adjusting by minus the total gives 0, and reset also clears a pending adjustment.
    watch.adjust(-both);
    assertEquals(0, watch.getElapsedTime());
    watch.adjust(5);
    watch.reset();
    assertEquals(0, watch.getElapsedTime());
  }

  /**
   * The perf-counter and millisecond watches measure time too.
   */
  @Test
  void otherWatchesMeasure() throws Exception {

    for (final StopWatch watch : new StopWatch[] { new SunPerfStopWatch(), new MilliTimeStopWatch() }) {
      watch.start();
      Thread.sleep(10);
      watch.stop();
      assertTrue(watch.getElapsedTime() >= TEN_MS, watch.toString());
    }
    // Over the stand-in counter of nanoseconds, the watch reads the same as nanoTime.
    final long before = System.nanoTime();
    // The reading lies between two nanoTime calls, so it is on the same clock.
    final long nanos = new SunPerfStopWatch().getNanoTime();
    assertTrue(before <= nanos && nanos <= System.nanoTime());
  }

  /**
   * CSV fields are quoted with inner quotes doubled.
   */
  @Test
  void escapeCSV() {

    assertEquals("\"a\"\"b,c\"", MasterProfile.escapeCSV("a\"b,c"));
    // Null gives an empty quoted field.
    assertEquals("\"\"", MasterProfile.escapeCSV(null));
  }
}
