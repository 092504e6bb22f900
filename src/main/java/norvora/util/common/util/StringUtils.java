package norvora.util.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

/*********************************************************************

 **
 * This class contains miscellaneous helper methods that supplement <CODE>
 * String</CODE> functionality.
 */
public class StringUtils {

  /**
   * Hide constructor
   */
  protected StringUtils() {

  }
  
  /**
   * Determines whether a {@link java.lang.String} can be used
   * as an identifier in the Java programming language; that is,
   * as a class, method, or variable name.  <code>null</code>, the
   * empty string, and blanks are not valid Java identifiers.
   * 
   * @param identifier The identifier to be tested.
   * 
   * @return Whether the <code>identifier</code> is a Java identifier.
   */
  public static boolean isJavaIdentifier (String identifier) {
    if (identifier == null) return false;
    // The null check comes first because toCharArray would fail on null.
    return isJavaIdentifier(identifier.toCharArray());
  }
  
  /**
   * Determines whether a character array can be used
   * as an identifier in the Java programming language; that is,
   * as a class, method, or variable name.  null, the
   * empty array, and arrays that hold blanks are not valid Java identifiers.
   * 
   * @param chars The identifier to be tested.
   * 
   * @return Whether the <code>chars</code> form a Java identifier.
   */
  public static boolean isJavaIdentifier (char[] chars) {
    // The first character has a stricter rule than the rest; a digit, for instance, may only
    // appear after it.
    if ((chars == null) || 
        (chars.length == 0) ||
        (!Character.isJavaIdentifierStart(chars[0]))) {
      return false; // short-circuit
    }
    
    // check remaining characters using loop
    for (int i = 1; i < chars.length; i++) {
      if (!Character.isJavaIdentifierPart(chars[i])) {
        return false;
      }
    }
    
    return true;
  }  
  
  /**
   * <p>Recognizes the strings that denote Boolean flags.</p>
   * 
   * <p>Evaluates boolean-valued flags that match all of the
   * following case-insensitive words.</p>
   * 
   * <table>
   *   <tr>
   *     <td><code>true</code></td>
   *     <td><code>yes</code></td>
   *     <td><code>on</code></td>
   *   </tr>
   * </table>
   * 
   * <p>Evaluates to <code>false</code> for all of the following
   * words.</p>
   * 
   * <table>
   *   <tr>
   *     <td><code>false</code></td>
   *     <td><code>no</code></td>
   *     <td><code>off</code></td>
   *   </tr>
   * </table>
   * 
   * <p>If the candidate <code>String</code> isn't recognized as a
   * Boolean flag, then <code>null</code> is returned. The case of
   * the characters is disregarded when interpreting the value of
   * the <code>String</code>.</p>
   * 
   * @param       value   a string that may acts as a boolean flag.
   * 
   * @return              a <code>Boolean</code> object that represents
   *                      the value of the <code>String</code> as a boolean
   *                      flag.
   */
  public static Boolean evaluateFlag(String value) {
    Boolean flag = null;
    // value must not be null. The comparison is case-insensitive through the default locale.
    String lcValue = value.toLowerCase();

    if ( "true".equals(lcValue) ||
         "yes".equals(lcValue) ||
         "on".equals(lcValue) ) {
      flag = Boolean.TRUE;
    } else if ( "false".equals(lcValue) ||
             "no".equals(lcValue) ||
             "off".equals(lcValue) ) {
      flag = Boolean.FALSE;
    }
    // Any word outside the six listed leaves the flag null, so callers must handle a third,
    // unrecognised result.
    return flag;
  }
  
  /**
   * Returns a <code>String</code> which consists of the old string with
   * leading and trailing whitespace removed and each run of whitespace
   * inside it reduced to a single whitespace character.
   * 
   * @param text The string to parse
   * @return The newly formed string
   */
  public static String compressBlanks(String text) {
    // An empty string is returned as is, since there is nothing to compress.
    if (text.length() == 0) {
      return text;
    }
    char array[] = text.toCharArray();
    // Starting as if a blank came before the text drops every leading whitespace character.
    boolean prevWasBlank = true;
    int copyTo = 0;
    for(int i = 0; i < array.length; i++) {
      boolean white = Character.isWhitespace(array[i]);
      // A whitespace character is kept only when the character before it was not whitespace, so
      // each run keeps its first character. For example "  a \t b  " becomes "a b".
      if (!white || !prevWasBlank) {
        // The write index never passes the read index, so the text can be compacted in its own
        // array.
        array[copyTo] = array[i];
        copyTo++;
      }
      // This flag records the raw character just read, not whether it was copied.
      prevWasBlank = white;
    }
    // If the text ended in whitespace, one whitespace character
    // was copied after the last word; drop it. When the original
    // string is all blank, copyTo is zero and nothing is dropped.
    if (prevWasBlank && copyTo > 0) {
      copyTo--;
    }
    return new String(array, 0, copyTo);
  }

  /**
   * Extracts the name of class without the package prefix.
   * MyClass.class would return "MyClass".
   * 
   * @param theClass The class whose name is wanted
   * @return The class name
   */
  public static String getClassName(Class theClass) {
    String s = theClass.getName();
    // A class in the unnamed package has no dot and is returned whole.
    int idx = s.lastIndexOf('.');
    if (idx < 0) {
      return s;
    }
    // Skipping the dot itself, "a.b.MyClass" becomes "MyClass".
    idx++;
    return s.substring(idx);
  }

  /**
   * Extracts the package part from a class name. "MyPackae.MyClass" would
   * return "MyPackae."
   * 
   * @param text The text to process
   * @return The package name
   */
  public static String getPackageName(String text) {
    int idx = text.lastIndexOf(".");
    // The trailing dot is kept, so "a.b.C" gives "a.b.". Text with no dot, or only a leading dot,
    // is returned unchanged.
    if (idx > 0) {
      idx++;
      return text.substring(0, idx);
    } else {
      return text;
    }
  }

  /**
   * Determines if the string is composed of digits and letters.
   * 
   * @param text the string to check
   * @return true if all characters are digits or letters
   */
  public static boolean isAlphaNumeric(String text) {
    // An empty string passes, because no character fails the check.
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isLetterOrDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Similar to isEmpty, with the exception that a string with only
   * one whitespace character will return false.
   * 
   * @param text text to check
   * @return true if the string exists but contains no bytes (the null
   *         string does not count as blank)
   */
  public static boolean isBlank(String text) {
    return text != null && text.length() == 0;
  }

  /**
   * Strip all leading blanks (whitespace) from the string.
   * 
   * @param text The text to process
   * @return The string without any leading blanks.
   */
  public static String stripLeadingBlanks(String text) {
    int len = text.length();
    int i;
    for (i = 0; i < len && Character.isWhitespace(text.charAt(i)); i++)
      ; // loop finds start
    // Text that is all whitespace, or empty, gives "".
    return (i < len) ? text.substring(i, len) : "";
  }

  /**
   * Strip all trailing blanks (whitespace) from the string.
   * 
   * @param text The text to process
   * @return The string without any trailing blanks.
   */
  public static String stripTrailingBlanks(String text) {
    int len = text.length();
    int i;
    for (i = len - 1; i >= 0 && Character.isWhitespace(text.charAt(i)); i--)
      ; // loop finds end
    // i is -1 only when every character was whitespace or the text was empty.
    if (i > -1) {
      return text.substring(0, i + 1);
    } else {
      return "";
    }
  }

  /**
   * Splits a camel-case name into separate words to make it more readable.
   * For example availableSQLTypes becomes "Available SQL Types". Only the
   * part after the last '$' is used, the first character is upper-cased and
   * runs of digits are separated by a space.
   * 
   * @param fieldName The name to parse
   * @return The property name
   */
  public static String parsePropertyName(String fieldName) {
    StringBuffer buffer = new StringBuffer(32);
    boolean firstChar = true;
    boolean lastWasCapital = false;
    boolean lastWasDigit = false;
    // lastIndexOf returns -1 when there is no '$', so the scan then starts at index 0.
    for (int i = fieldName.lastIndexOf('$') + 1; i < fieldName.length(); i++) {
      char c = fieldName.charAt(i);
      if (firstChar) {
        firstChar = false;
        // Treating the first character as a capital stops a space from being added before the
        // following capital letter.
        lastWasCapital = true; // to prevent an extra space at front
        if (Character.isLetter(c) && Character.isLowerCase(c)) {
          c = Character.toUpperCase(c);
        }
      } else if (Character.isLetter(c) && Character.isUpperCase(c)) {
        if (!lastWasCapital) {
          buffer.append(' ');
        }
        lastWasCapital = true;
        lastWasDigit = false;
      } else if (Character.isLetter(c)) {
        // A lower-case letter after a run of capitals starts a new word with the last capital. In
        // "SQLTypes", the space goes in before 'T', giving "SQL Types". The check on the
        // second-last character avoids a double space.
        if (lastWasCapital && buffer.length() > 1
            && buffer.charAt(buffer.length() - 2) != ' ') {
          buffer.insert(buffer.length() - 1, ' ');
        }
        lastWasCapital = false;
        lastWasDigit = false;
      } else if (Character.isDigit(c)) {
        // The first digit of a run is preceded by a space, so "field2" becomes "Field 2". Other
        // characters, such as '_', are copied without a separator.
        if (!lastWasDigit) {
          buffer.append(' ');
        }
        lastWasDigit = true;
        lastWasCapital = false;
      }
      // The character is appended after the branches run, so any space is placed before it.
      buffer.append(c);
    }
    return buffer.toString();

  }

  /**   Localizes a string represented as:
   *    "en_CA|English Text|en|Ingls|fr_CA|French Text" 
   *     
   * This string contains the english and french text for
   * "English text".  The first entry "en_CA" corresponds to the default
   * locale for the original language the text was written in.  It is
   * followed by an optional list of locale,text pairs.  If a locale
   * matches exactly, the value corresponding to the locale is returned
   * (as in the example, where fr_CA text is returned for fr_CA locale).
   * Otherwise the text for the locale's language is returned if present,
   * and failing that the default text (the first value in the list).
   *  
   * Note: If only the text is supplied, we assume that this text
   * is the text in the default language/locale.  i.e.
   * "English Text" == "en_CA|"English Text""
   * 
   * @param  toBeLocalized  The localizable string to be converted
   *                        into a locale specific version.
   * @param  locale         The locale to use.
   * 
   * @return A locale specific version of the localizable string. 
   */
  public static String localizeString(String toBeLocalized, Locale locale  ) {

    String messageText;
    String defaultLocale;
    String defaultText;

    //Trivial case test - null or empty string.
    if (toBeLocalized == null || toBeLocalized.length() == 0) {
      // Null or empty input is reported as a missing element rather than returned.
      throw new NoSuchElementException();
    }

    // Only unilingual - don't need to bother with any of the other stuff.
    if (toBeLocalized.indexOf("|") == -1) {
      return toBeLocalized;
    }
    
    // Break up the encoded String.
    Iterator tok = new StringTokenIterator(toBeLocalized, "|");

    // Store all matches
    Map localizedText = new HashMap();

    // Assume that first locale & text is the default values
    // for when no other entry matches the requested locale.
    defaultLocale = (String)tok.next();
    defaultText = (String) tok.next();
    localizedText.put(defaultLocale, defaultText);

    // Place each locale/text pair into the hashmap.
    while (tok.hasNext()) {
      // Each iteration takes two tokens: a locale key and then its text. A later duplicate key
      // replaces an earlier one.
      localizedText.put(tok.next(), tok.next());
    }

    // Attempt to get the exact locale text.
    messageText = (String)localizedText.get(locale.toString());

    if (messageText != null) {
      return messageText;
    }

    // If there was no exact match try for language only.
    messageText = (String)localizedText.get(locale.getLanguage());

    if (messageText != null) {
      return messageText;
    }
    
    // Ultimately, if we don't get a match - then return
    // the default text at least.
    if (defaultText != null) {
      return defaultText;
    }

    else {
      throw new NoSuchElementException();
    }

  }  //localizeString

  /**
   * Gets the fallback locale for the given locale. For example, for locale
   * "en_US_1" the function will return "en_US". 
   * 
   * For "en_US" will return "en" and for "en" function will return "".
   * 
   * @param locale The locale to use
   * @return The fallback locale for the given input.
   */
  public static String getFallbackLocale(String locale) {

    // Only the last segment is cut off, so "en_US_1" gives "en_US", and "en" gives "".
    int index = locale.lastIndexOf('_');

    if (index > -1) {
      return locale.substring(0, index);
    }
    else {
      return "";  // No default
    }
  }  //getFallbackLocale

  /**
   * Escapes a string with a given escape character using a set of characters 
   * to escape. The escape character itself is always escaped.
   * 
  * @param string The value that will be escaped
  * @param escapeChar The escape character to use
  * @param charsToEscape The characters that will be escaped in the string
  * @return The escaped String
  *
  */
  public static String escapeString(String string, 
                                    char escapeChar, 
                                    String charsToEscape) {

    // Worst case each character has to be escaped, therefore 2 * length.
    int length = string.length();
    // In the worst case every character needs an escape, so each input character can become two.
    char[] outChars = new char[length * 2];
    char c;
    // j tracks destination position.
    int j = 0;

    for (int i = 0; i < length; i++) {
      c = string.charAt(i);

      // The escape character itself is escaped too, so that unescapeString can reverse the result.
      // For example, with '\' as the escape and ";" to escape, "a;b\" becomes "a\;b\\".
      if (c == escapeChar || charsToEscape.indexOf(c) != -1) {
        outChars[j++] = escapeChar;
      }
      outChars[j] = c;
      j++;
    }
    return new String(outChars, 0, j);
  } //escapeString

  /**
  * Unescapes a given string of its escape characters.
  * 
  * @param string The String to unescape (escaped with escapeChar)
  * @param escapeChar The character used to escape other characters in the 
  * string
  * @return The unescaped String
  * 
  */
  public static String unescapeString(String string, char escapeChar) {
    int length = string.length();
    char[] outChars = new char[length];
    int j = 0;
    boolean escapeNext = false;
    char c;

    for (int i = 0; i < length; i++) {
      c = string.charAt(i);
      // The character after an escape is copied literally, even when it is the escape character.
      if (escapeNext || c != escapeChar) {
        escapeNext = false;
        outChars[j++] = c;
      } else {
        escapeNext = true;
      }
    }
    // An escape character at the very end has nothing to escape, so the input is rejected.
    if (escapeNext) {
      throw new IllegalArgumentException(StringUtils.class.getName());
    }
    return new String(outChars, 0, j);
  } //unescapeString

} // end class
