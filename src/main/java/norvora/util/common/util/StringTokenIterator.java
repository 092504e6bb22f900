package norvora.util.common.util;

import java.util.NoSuchElementException;

/**
 * Splits on a multi-char delimiter. Empty tokens come back as null, and a null string or empty
 * delimiter yields nothing.
 */
public class StringTokenIterator implements java.util.Iterator {

  private String tokenString;

  private String delimiter;

  private int nextTokenIndex;

  private boolean valid;

  /**
   * Constructs a new string token iterator with the given string and delimiter.
   * 
   * @param tokenString
   *          String to iterate over.
   * @param delimiter
   *          Delimiter separating the tokens.
   */
  public StringTokenIterator(String tokenString, String delimiter) {

    // Valid as long as null and empty delimiters aren't passed in.
    valid =
        (null != tokenString && null != delimiter && delimiter.length() > 0);

    this.delimiter = delimiter;
    this.tokenString = tokenString;
  }

  /*
   * Checks whether there is another token
   */
  public boolean hasNext() {

    // -1 marks that the last token has been returned.
    return (nextTokenIndex != -1 && valid);
  }

  /*
   * Returns next token
   */
  public Object next() {

    int index, delimLen;
    String token;

    if (!hasNext()) {

      throw new NoSuchElementException(getClass().getName());
    }

    // Did reach the end. Return null for the empty string from last delimiter.
    if (nextTokenIndex == tokenString.length()) {

      nextTokenIndex = -1;
      return null;
    }

    // The search starts at the current index, so overlapping delimiters are never matched across a
    // token boundary.
    index = tokenString.indexOf(delimiter, nextTokenIndex);
    delimLen = delimiter.length();

    // Similarly to above, this must be empty, so return null and advance the
    // index.
    if (index == nextTokenIndex) {

      nextTokenIndex += delimLen;
      return null;
    }

    // No more delimiters, so just return the tail as last delimited String.
    if (index == -1) {

      token = tokenString.substring(nextTokenIndex);

      nextTokenIndex = -1;
      return token;
    }

    // Found another delimiter. Return a substring from the last to the index of
    // the next delimited string and advance last index by the delimiter length
    // to remove it.
    token = tokenString.substring(nextTokenIndex, index);
    nextTokenIndex = index + delimLen;

    return token;
  }

  /**
   * Removal is not supported.
   */
  public void remove() {

    throw new java.lang.UnsupportedOperationException(new StringBuffer()
        .append(getClass().getName()).append(".remove()").toString());
  }

}
