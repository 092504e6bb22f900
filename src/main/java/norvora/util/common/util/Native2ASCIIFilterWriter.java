package norvora.util.common.util;

/**
 * A writer that escapes non-ASCII chars as it writes them through to the wrapped writer.
 */
public class Native2ASCIIFilterWriter extends java.io.FilterWriter {

  private char[] asciiBuffer;

  /**
   * Creates a new Native2ASCIIFilterWriter with the decorated object as its
   * parameter.
   * 
   * @param out
   *          The writer to decorate.
   */
  public Native2ASCIIFilterWriter(java.io.Writer out) {

    super(out);
  }

  /**
   * Writes a portion of an array to this character stream, converting native
   * code to ASCII.
   * 
   * @param cbuf
   *          array of chars to write
   * @param off
   *          offset from which to start writing chars
   * @param len
   *          number of chars to write
   */
  public void write(char[] cbuf, int off, int len) throws java.io.IOException {

    // We need at least 6* the number characters copied to cbuf for the
    // conversion.
    if (null == asciiBuffer || asciiBuffer.length < (len * 6)) {

      // The buffer only grows, and it is reused across calls. An instance is therefore not
      // thread-safe.
      asciiBuffer = new char[len * 6];
    }

    // Perform conversion, copying array into asciiBuffer with the length
    // being the return result of the convert method.
    int outLength = Native2ASCII.convert(cbuf, off, len, asciiBuffer, 0);
    super.write(asciiBuffer, 0, outLength);
  }

  /**
   * Writes a single character, converting native code to ASCII.
   * 
   * @param c
   *          the character to write
   */
  public void write(int c) throws java.io.IOException {

    write(new char[] { (char) c }, 0, 1);
  }

  /**
   * Writes a portion of a string, converting native code to ASCII.
   * 
   * @param str
   *          the string to write
   * @param off
   *          offset from which to start writing chars
   * @param len
   *          number of chars to write
   */
  public void write(String str, int off, int len) throws java.io.IOException {

    write(str.toCharArray(), off, len);
  }

}
