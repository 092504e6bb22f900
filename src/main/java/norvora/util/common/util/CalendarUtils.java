package norvora.util.common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Static date helpers. The constructor is protected so subclasses can still extend the class.
 */
public class CalendarUtils {

  /**
   * Used to prevent object instantiation.
   */
  protected CalendarUtils() {

  }

  /**
   * Returns the Julian day number that begins at midnight of this day, Positive
   * year signifies A.D., negative year B.C. Remember that the year after 1 BC
   * is 1 AD.
   */
  public static long getJulianDay(Date date) {

    // The calendar uses the default time zone, so the fields read below are local date fields.
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DATE);

    // These terms implement a closed-form Gregorian day count. The constant 678972 shifts its
    // result onto the numbering this method returns.
    long yearTerm =
        (long) Math.floor((7 * (year + Math.floor((month + 9) / 12.0))) / 4.0);

    long centuryTerm =
        (long) Math
            .floor((3 * (Math.floor((year + (month - 9) / 7.0) / 100.0) + 1)) / 4.0);

    long dayOfYearTerm = (long) (Math.floor((275 * month) / 9.0) + day);

    long julianDay =
        367 * year - yearTerm - centuryTerm + dayOfYearTerm - 678972L;

    return julianDay;
  }

}
