package norvora.util.common.util;

import java.util.NoSuchElementException;

/**
 * A state machine that splits a char array on one delimiter. An escape char makes the next char
 * literal. Empty tokens come back as null.
 */
public class EscapedStringTokenIterator implements java.util.Iterator {

  /**
   * States are ordered. next() keeps collecting while the state is below END_TOKEN, and hasNext()
   * stays true while it is below FULL_END.
   */
  protected static final int COLLECT_TOKEN = 1;
  protected static final int ESCAPE = 2;
  protected static final int END_TOKEN = 3;
  protected static final int FULL_END = 4;

  private char chars[];
  private final char delimiter;

  private final char escapeCharacter;

  private final boolean preserveEscaping;

  private int currentIndex;

  private int currentState = COLLECT_TOKEN;

  /**
   * Constructs a new escaped string token iterator with the given string and
   * delimiter with the default escape character of '\\'.
   * 
   * @param tokenString
   *          String to iterate over. If null, no tokens will be returned.
   * @param delimiter
   *          Delimiter separating the tokens.
   */
  public EscapedStringTokenIterator(String tokenString, char delimiter) {
    this(tokenString, delimiter, false);
  }

  /**
   * Constructs a new escaped string token iterator with the given string and
   * delimiter with the default escape character of '\\'.
   * 
   * @param tokenString
   *          String to iterate over. If null, no tokens will be returned.
   * @param delimiter
   *          Delimiter separating the tokens.
   * @param preserveEscaping
   *          {@code true} if the escape characters (e.g. "\" and "\\") will be
   *          included as part of the token (e.g. "a\|b" will return "a\|b" if
   *          this flag is {@code true}). So escaped tokens (e.g. "\|", "\\")
   *          will be returned with their "\" and will need to be subsequently
   *          unescaped. Otherwise the escape character will not be included
   *          (e.g. "a|b").
   */
  public EscapedStringTokenIterator(String tokenString, char delimiter,
      boolean preserveEscaping) {
    this(tokenString, delimiter, '\\', preserveEscaping);
  }

  /**
   * Constructs a new escaped string token iterator with the given string,
   * delimiter and escape character.
   * 
   * @param tokenString
   *          String to iterate over. If null, no tokens will be returned.
   * @param delimiter
   *          Delimiter separating the tokens.
   * @param escapeCharacter
   *          Character used to escape the delimiter characters.
   */
  public EscapedStringTokenIterator(String tokenString, char delimiter,
      char escapeCharacter) {
    this(tokenString, delimiter, escapeCharacter, false);
  }

  /**
   * Constructs a new escaped string token iterator with the given string,
   * delimiter and escape character.
   * 
   * @param tokenString
   *          String to iterate over. If null, no tokens will be returned.
   * @param delimiter
   *          Delimiter separating the tokens.
   * @param escapeCharacter
   *          Character used to escape the delimiter characters.
   * @param preserveEscaping
   *          {@code true} if the escape character (e.g. "\") will be included
   *          as part of the token (e.g. "a\|b" will return "a\|b" if this flag
   *          is {@code true}), so escaped tokens (e.g. "\|") will be returned
   *          with their "\" and will need to be subsequently unescaped.
   *          Otherwise the escape character will not be included (e.g. "a|b").
   */
  public EscapedStringTokenIterator(String tokenString, char delimiter,
      char escapeCharacter, boolean preserveEscaping) {

    this.preserveEscaping = preserveEscaping;

    this.escapeCharacter = escapeCharacter;
    this.delimiter = delimiter;

    if (null != tokenString) {
      chars = tokenString.toCharArray();
    }
  }

  /*
   * Checks whether there is another token
   */
  public boolean hasNext() {

    // A null input string yields no tokens at all.
    return (null != chars && currentState < FULL_END);
  }

  /*
   * Returns next token
   */
  public Object next() {

    StringBuffer resultBuf = new StringBuffer(80);

    if (!hasNext()) {

      throw new NoSuchElementException(getClass().getName());
    }

    // Each pass consumes one char. The index also moves past the delimiter that ends the token.
    while (currentState < END_TOKEN) {

      getToken(resultBuf);
      currentIndex++;
    }

    // The state resets after each token, unless the input is exhausted.
    currentState = (currentState == FULL_END) ? FULL_END : COLLECT_TOKEN;

    // We return a null object instead of an empty string.
    return resultBuf.toString().equals("") ? null : resultBuf.toString();
  }

  private void getToken(StringBuffer buffer) {

    char c;

    try {

      // The read past the end is expected. It is how the last token ends.
      c = chars[currentIndex];

    } catch (ArrayIndexOutOfBoundsException e) {

      // Now at end of string. An unfinished escape sequence is an error,
      // otherwise the final token is complete.
      c = (char) 0;

      // A trailing lone escape char, such as "a\", is rejected with IllegalArgumentException.
      if (currentState == ESCAPE) {

        throw new java.lang.IllegalArgumentException(getClass().getName());
      }

      // Reaching the end completes the final token. So "a|" yields "a" then null, and an empty
      // string yields a single null.
      currentState = FULL_END;
    }

    switch (currentState) {

      case COLLECT_TOKEN:

        if (c == escapeCharacter) {

          // The current character is an escape character, so we are
          // reading in an escape sequence. The escape character is only
          // kept if escaping is preserved.
          currentState = ESCAPE;
          if (preserveEscaping) {
            buffer.append(c);
          }

        } else {

          // An unescaped delimiter signifies the end of the token.
          currentState = (c == delimiter) ? END_TOKEN : COLLECT_TOKEN;

          if (currentState == COLLECT_TOKEN) {

            buffer.append(c);
          }
        }

        break;

      case ESCAPE:

        // The escaped character is taken literally.
        currentState = COLLECT_TOKEN;
        buffer.append(c);
        break;

    }
  }

  /**
   * Removal is not supported.
   */
  public void remove() {

    throw new java.lang.UnsupportedOperationException(new StringBuffer()
        .append(getClass().getName()).append(".remove()").toString());
  }

}
