package sun.misc;

/**
 * Stand-in for the JDK 8 internal class <code>sun.misc.Perf</code>, which JDK 9 and
 * later no longer have. It holds only the members that SunPerfStopWatch calls, and
 * counts with <code>System.nanoTime()</code> at 1,000,000,000 ticks a second. It is
 * compiled and loaded as a patch of the module <code>jdk.unsupported</code>.
 */
public final class Perf {

  /**
   * The single instance.
   */
  private static final Perf PERF = new Perf();

  /**
   * Hides the constructor.
   */
  private Perf() {

  }

  /**
   * Returns the single instance.
   * 
   * @return the <code>Perf</code> instance.
   */
  public static Perf getPerf() {

    return PERF;
  }

  /**
   * Returns the current value of the high-resolution counter.
   * 
   * @return the counter in ticks.
   */
  public long highResCounter() {

    return System.nanoTime();
  }

  /**
   * Returns the frequency of the high-resolution counter.
   * 
   * @return the number of ticks a second.
   */
  public long highResFrequency() {

    // Fixed here; the JDK class reads the platform counter's rate.
    return 1000000000L;
  }
}
