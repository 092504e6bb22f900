package norvora.util.common.util;

/**
 * Escapes quotes, backslashes and line breaks so the text can sit inside a JavaScript string
 * literal.
 */
public final class JavaScriptEscaper {

  private static final char ESC_APOS = '\'';

  private static final char ESC_QUOT = '\"';

  private static final char ESC_BACKSLASH = '\\';

  /*
   * Prevent object instantiation.
   */
  private JavaScriptEscaper() {

  }

  /*
   * This method takes a String and replaces ' with \' and " with \" and \ with
   * \\, and a line feed with \n and a carriage return with \r.
   * 
   * @param text The text to escape.
   */
  public static String escapeText(String text) {

    if (null == text) {

      return null;
    }

    int c;
    int length, escapeChars = 0, i, j;
    char[] oldChars, newChars;

    oldChars = text.toCharArray();
    length = oldChars.length;

    // Figure out how big the new string will be. For each instance
    // of ', \, ", line feed or carriage return
    // we need to add one more char.
    for (i = 0; i < length; i++) {

      c = oldChars[i];

      switch (c) {
        case ESC_APOS:
        case ESC_QUOT:
        case ESC_BACKSLASH:
        case '\n':
        case '\r':
          escapeChars++;
          break;
      }
    }

    newChars = new char[length + escapeChars];

    // j runs ahead of i by one for each escaped char written so far.
    for (i = 0, j = 0; i < length; i++, j++) {

      c = oldChars[i];

      switch (c) {
        case ESC_APOS:
          newChars[j] = ESC_BACKSLASH;
          j++;
          newChars[j] = ESC_APOS;
          break;

        case ESC_QUOT:
          newChars[j] = ESC_BACKSLASH;
          j++;
          newChars[j] = ESC_QUOT;
          break;

        case ESC_BACKSLASH:
          newChars[j] = ESC_BACKSLASH;
          j++;
          newChars[j] = ESC_BACKSLASH;
          break;

        case '\n':
          newChars[j] = ESC_BACKSLASH;
          j++;
          newChars[j] = 'n';
          break;

        case '\r':
          newChars[j] = ESC_BACKSLASH;
          j++;
          newChars[j] = 'r';
          break;

        default:
          newChars[j] = (char) c;
          break;
      }
    }

    return String.valueOf(newChars);

  }
}
