package norvora.util.common.profile;

import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Iterator;

/**
 * Profile at the top level, consisting of a collection of groups.
 */
public class MasterProfile extends AbstractAggregateProfile {

  /**
   * Creates an instance of <code>MasterProfile</code>.
   *
   * @param name The name of the profiles.
   */
  public MasterProfile(final String name) {

    super(name);
  }

  /**
   * Additional functionality for recording a profile result.
   *
   * @param groupName The name of the profile group.
   * @param unitName The name of the profile unit.
   * @param invocationTime The time (of this current record).
   */
  public void recordInvocation(final String groupName, final String unitName,
    final long invocationTime) {

    // Each invocation is added at three levels: to the master totals, to the group, and to the
    // unit.
    GroupProfile groupProfile = (GroupProfile) getProfiles().get(groupName);

    recordInvocation(invocationTime);

    if (groupProfile != null) {
      groupProfile.recordInvocation(unitName, invocationTime);
    } else {
      getProfiles().put(groupName,
        new GroupProfile(groupName, unitName, invocationTime));
    }
  }

  /**
   * Writes the profiling results to a CSV stream.
   *
   * @param output The print stream to output to.
   */
  public void writeCSV(final PrintWriter output) {

    Iterator groups = iterator();
    // This uses the default locale, so the percentage text can vary between locales. It is
    // quoted, as it may hold the locale's comma.
    NumberFormat pcFormat = NumberFormat.getPercentInstance();

    pcFormat.setMaximumFractionDigits(2);

    output
      .println("\"Total Time (ns)\",\"Total Time (%)\",\"Average Time\",\"Maximum Time\",\"Minimum Time\",\"Invocations\",\"Unit Name\",\"Group Name\"");

    while (groups.hasNext()) {

      GroupProfile group = (GroupProfile) groups.next();
      Iterator units = group.iterator();

      while (units.hasNext()) {

        UnitProfile unit = (UnitProfile) units.next();

        // The percentage is the unit total divided by the master total, for example 250 out of
        // 1000 ns gives 25%. Every unit has at least one invocation, so the average cannot divide
        // by zero.
        output.println(unit.getTotalTime() + "," +
          escapeCSV(pcFormat.format((double) unit.getTotalTime() / getTotalTime())) + "," +
          (unit.getTotalTime() / unit.getInvocations()) + "," +
          unit.getMaxTime() + "," + unit.getMinTime() + "," +
          unit.getInvocations() + "," + escapeCSV(unit.getName()) + "," +
          escapeCSV(group.getName()));
      }
    }
  }

  /**
   * Quotes a value for CSV, doubling any quotes it contains.
   *
   * @param string The CSV string to encode.
   * @return Returns the quoted string.
   */
  public static String escapeCSV(final String string) {

    // A null value is written as an empty quoted field.
    if (string == null) {
      return "\"\"";
    }

    int len = string.length();
    char[] chars = string.toCharArray();
    // The buffer is sized for the worst case, where every character is a quote and gets doubled.
    StringBuffer buffer = new StringBuffer(len * 2);
    char c;

    buffer.append('"');

    for (int i = 0; i < len; ++i) {

      c = chars[i];

      // Doubling each quote escapes it for CSV, so a"b is written as "a""b".
      if (c == '"') {
        buffer.append(c);
      }

      buffer.append(c);
    }

    buffer.append('"');

    return buffer.toString();
  }
}
