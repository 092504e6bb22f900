package norvora.util.common.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Packed form is details joined by ':' with a trailing ':', then '(' args joined by '|' ')'. For
 * example: Cat:ENTRY:(a|b).
 */
public final class MessageUtil {

  /**
   * The character that introduces the message part of the packed string.
   */
  public static final char MSG_ARG_START = '(';

  /**
   * The character that concludes the message part of the packed string.
   */
  public static final char MSG_ARG_END = ')';

  /**
   * The character that separates message arguments in the message part of the
   * packed string.
   */
  public static final char MSG_ARG_SEP = '|';

  /**
   * The character that separates message details components and message
   * arguments in the packed string.
   */
  public static final char MSG_SEP = ':';

  /**
   * The character that separates catalog name and catalog entry in the packed
   * string's details part.
   */
  public static final char MSG_ARG_CT_SEP = ':';

  /**
   * Escape character used in packing and unpacking of messages
   */
  public static final char MSG_ESCAPE_CHAR = '\\';

  /*
   * Hide constructor.
   */
  private MessageUtil() {

  }

  /**
   * Packs a message component parts as arguments list. The combination of the
   * catalog name and the catalog entry name as the message referral tokens
   * followed by parametrized message parts. The individual parts in the packed
   * string are escaped so that they can be recovered successfully.
   * 
   * Example of the packed form for a message with two arguments.
   * 
   * <pre>
   *    String catalogName = &quot;ACatalog&quot;;
   *    String catalogEntry = &quot;PARAM_ONE&quot;;
   *    String key = &quot;a key&quot;;
   *    String value = &quot;a value&quot;;
   * 
   *  StringBuffer packed = new StringBuffer(256);
   * 
   *  // Only other responsibility is to escape parameter values.
   *   packed.append(&quot;ACatalog:PARAM_ONE:(&quot;);
   *  packed.append(escapePackedValue(key));
   *   packed.append(MessageUtil.MSG_ARG_SEP);
   *  packed.append(escapePackedValue(value));
   *  packed.append(')');
   * </pre>
   * 
   * @param catalogName
   *          The name of the catalog to which this message belongs.
   * @param catalogEntry
   *          The catalog entry of the message.
   * @param arguments
   *          a collection of catalog templated message arguments.
   */
  public static String packMessage(String catalogName, String catalogEntry,
      List arguments) {

    // The catalog name and entry become the two detail components.
    return packMessage(Arrays.asList(new String[] { catalogName, catalogEntry }),
        arguments);
  }

  /**
   * Packs a message component parts as details and arguments list. The details
   * list are message details that are not necessarily addressed from a catalog.
   * 
   * The individual parts in the packed string are escaped so that they can be
   * recovered successfully.
   * 
   * @param details
   *          A list of message detail keys. Typically a discreet identifier to
   *          a system resource like a catalog information.
   * @param arguments
   *          a collection of catalog template arguments to be formatted on
   *          message rendering.
   */
  public static String packMessage(List details, List arguments) {

    StringBuffer result = new StringBuffer(256);
    Iterator i;

    // Serialize details.
    if (details != null && !details.isEmpty()) {
      i = details.iterator();
      while (i.hasNext()) {
        // A null element is packed as the text "null", so it is not recovered as null.
        result.append(escapePackedValue(String.valueOf(i.next())));
        // A separator follows every detail, including the last one. unpackMessage relies on that
        // trailing separator.
        result.append(MessageUtil.MSG_SEP);
      }
    }

    // The message parameters.
    result.append(MessageUtil.MSG_ARG_START);
    if (arguments != null && !arguments.isEmpty()) {
      i = arguments.iterator();
      while (i.hasNext()) {
        // serialize
        result.append(escapePackedValue(String.valueOf(i.next())));

        // If not last, a separator will be added.
        if (i.hasNext()) {
          result.append(MessageUtil.MSG_ARG_SEP);
        }
      }
    }
    result.append(MessageUtil.MSG_ARG_END);

    return result.toString();
  }

  /**
   * Unpack a packed message.
   * 
   * @param packedMessage
   *          The string which represents a packed message. Must not be null.
   * 
   * @param details
   *          The list that is used as output parameter to collect the message
   *          details component (i.e. the catalog name and catalog entry name;
   *          or generic details). Must not be null. If not empty the list will
   *          be cleared before retrieved details are collected.
   * 
   * @param arguments
   *          The list that is used as output parameter to collect the message's
   *          arguments. Must not be null. If not empty the list will be cleared
   *          before arguments are collected.
   */
  public static void unpackMessage(String packedMessage, List details,
      List arguments) {

    if (packedMessage == null) {

      // The exception message is the class name.
      throw new NullPointerException(MessageUtil.class.getName());
    }

    Iterator i;
    try {

      // Reset the details.
      details.clear();
      arguments.clear();

      String detailsString, argumentsString, remainder;

      // The following must succeed, if not a runtime exception will be
      // triggered.
      // The escape characters are preserved here so that the parts can
      // be split again further below.
      i = new EscapedStringTokenIterator(packedMessage, MSG_ARG_START,
          MSG_ESCAPE_CHAR, true);
      detailsString = (String) i.next();
      // Everything after the first unescaped '(' is left in the remainder. A missing '(' makes
      // this next() throw NoSuchElementException, which is wrapped below.
      remainder = (String) i.next();

      // Split the arguments string
      i = new EscapedStringTokenIterator(remainder, MSG_ARG_END,
          MSG_ESCAPE_CHAR, true);
      argumentsString = (String) i.next();
      // The token after ')' must be null, meaning empty. Any trailing text is rejected.
      if (i.next() != null) {
        // Nothing may follow the end of the arguments.
        throw new IllegalArgumentException(MessageUtil.class.getName());
      }

      // Collect token for components details.
      i = new EscapedStringTokenIterator(detailsString, MSG_SEP,
          MSG_ESCAPE_CHAR);
      // Details are split with escapes removed. Every token except the last is a detail.
      while (i.hasNext()) {
        Object detail = i.next();
        // The final token comes after the trailing separator and must be empty. So "Cat:ENTRY:"
        // gives two details.
        if (i.hasNext()) {
          details.add(detail);
        } else {
          // The token after the last separator must be empty.
          if (detail != null) {
            throw new IllegalArgumentException(MessageUtil.class.getName());
          }
        }
      }

      // Collect tokens for the arguments.
      i = new EscapedStringTokenIterator(argumentsString, MSG_ARG_SEP,
          MSG_ESCAPE_CHAR);
      // Empty arguments between separators come back as null. "()" leaves argumentsString null, so
      // it yields an empty list.
      while (i.hasNext()) {
        arguments.add(i.next());
      }

    } catch (NullPointerException npe) {

      // Pass it next.
      throw npe;

    } catch (IllegalArgumentException nie) {

      // The packed string is not a well-formed packed message. Pass it next.
      throw nie;

    } catch (Exception e) {
      // Wrap other exceptions into single illegal arguments exception.

      throw new IllegalArgumentException(MessageUtil.class.getName());
    }
  }

  /**
   * Escape a String that is used as a component of a packed message.
   * 
   * @param value
   *          The value that need escaping.
   */
  public static String escapePackedValue(String value) {

    // Escapes all four structural chars so that values containing them can still be unpacked.
    return StringUtils.escapeString(value, MSG_ESCAPE_CHAR, new String(
        new char[] { MSG_ARG_SEP, MSG_SEP, MSG_ARG_START, MSG_ARG_END }));
  }

}
