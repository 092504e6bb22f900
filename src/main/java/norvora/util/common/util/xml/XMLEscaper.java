package norvora.util.common.util.xml;

/**
 * Utility class for escaping XML text.
 */
public final class XMLEscaper {

  /**
   * Less than character code.
   */
  private static final char ESC_LT = '<';

  /**
   * Greater than character code.
   */
  private static final char ESC_GT = '>';

  /**
   * Quote character code.
   */
  private static final char ESC_QUOT = '"';

  /**
   * Ampersand character code.
   */
  private static final char ESC_AMP = '&';

  /**
   * Apostrophe character code.
   */
  private static final char ESC_APOS = '\'';

  /**
   * Constructor
   */
  private XMLEscaper() {}

  /**
   * Escape a string for use as part of an XML document's data or attribute
   * values. The characters {@code <}, {@code >}, {@code "}, {@code &} and
   * {@code '} are replaced by numeric character references.
   *
   * @param text The text to escape.
   *
   * @return The text, with any characters not allowed in the XML document data
   * escaped, or null if the text is null.
   */
  public static String escapeXML(final String text) {

    if (text == null) {

      // Escape null to null.

      return null;
    }

    final char[] oldChars = text.toCharArray();
    final int length = oldChars.length;

    // The first pass counts the characters to escape, so that the output array can be sized
    // exactly.
    int escapeChars = 0;

    int i;

    for (i = 0; i < length; i++) {

      final int c = oldChars[i];

      switch (c) {

        case '<':
        case '>':
        case '"':
        case '&':
        case '\'':
          escapeChars++;
          break;
      }
    }

    // Each escaped character grows from one char to five, as in "&#60;", so it adds four. For
    // example, "a<b" becomes 3 + 4 = 7 chars.
    final char[] newChars = new char[length + escapeChars * 4];

    int j = 0;

    // The outer j++ advances past the last char written in each case, so each case leaves j on its
    // final char.
    for (i = 0; i < length; i++, j++) {

      final int c = oldChars[i];

      switch (c) {

        case ESC_LT:

          //'&#60;'

          newChars[j] = ESC_AMP;
          j++;
          newChars[j] = '#';
          j++;
          newChars[j] = '6';
          j++;
          newChars[j] = '0';
          j++;
          newChars[j] = ';';
          break;

        case ESC_GT:

          //'&#62;'

          newChars[j] = ESC_AMP;
          j++;
          newChars[j] = '#';
          j++;
          newChars[j] = '6';
          j++;
          newChars[j] = '2';
          j++;
          newChars[j] = ';';
          break;

        case ESC_QUOT:

          //'&#34;'

          newChars[j] = ESC_AMP;
          j++;
          newChars[j] = '#';
          j++;
          newChars[j] = '3';
          j++;
          newChars[j] = '4';
          j++;
          newChars[j] = ';';
          break;

        case ESC_AMP:

          //'&#38;'

          newChars[j] = ESC_AMP;
          j++;
          newChars[j] = '#';
          j++;
          newChars[j] = '3';
          j++;
          newChars[j] = '8';
          j++;
          newChars[j] = ';';
          break;

        case ESC_APOS:

          //'&#39;'

          newChars[j] = ESC_AMP;
          j++;
          newChars[j] = '#';
          j++;
          newChars[j] = '3';
          j++;
          newChars[j] = '9';
          j++;
          newChars[j] = ';';
          break;
        default:
          newChars[j] = (char) c;
      }
    }

    return String.valueOf(newChars);
  }
}
