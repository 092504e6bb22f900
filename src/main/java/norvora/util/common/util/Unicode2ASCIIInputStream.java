package norvora.util.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * The Unicode2ASCIIInputStream class is an InputStream which reads from a
 * Reader and converts the characters with Native2ASCII, so that non-ASCII
 * characters in the input appear as ASCII Unicode escape sequences in the
 * output.
 *<pre>
 *
 * Sample Usage :
 *
 * Unicode2ASCIIInputStream in=
 * new Unicode2ASCIIInputStream(
 * new BufferedReader(
 * new FileReader(
 * new File("test.properties"))));
 * int c;
 * while ((c = in.read()) != -1) {
 * System.out.print((char)c);
 * }
 * in.close();
 *</pre>
 */
public class Unicode2ASCIIInputStream extends InputStream {

  // Default buffer size for reading from Reader.
  private static final int IN_BUFFER_SIZE = 4192;

  // Reader to use for data.
  private Reader reader;

  // Buffer for holding converted bytes.
  // 6 times size of original string needed for worst case.
  private char[] outBuffer = new char[IN_BUFFER_SIZE * 6];

  // Buffer for holding raw characters read from Reader.
  private char[] inBuffer = new char[IN_BUFFER_SIZE];

  // Current position in byte to be read from buffer.
  private int position;

  // Number of bytes of data read.
  private int size;

  /**
   * Creates a new Unicode2ASCIIInputStream. Requires a Reader as input.
   */
  public Unicode2ASCIIInputStream(Reader reader) {

    this.reader = reader;
  }

  /**
   * Reads the next byte of data from the input stream.
   */
  public int read() throws IOException {

    if (position < size) {

      return getNextByte();
    }
    else if (position == size) {

      // read(char[]) can return fewer characters than the buffer holds. Only charsRead of them are
      // converted.
      int charsRead = reader.read(inBuffer);

      if (charsRead != -1) {

        // outBuffer is sized at six times the input, so that a full chunk of characters can each
        // expand into a six-character escape.
        size = Native2ASCII.convert(inBuffer, 0, charsRead, outBuffer, 0);
        position = 0;

        return getNextByte();
      }
    }

    return -1;  // Reached end of stream.
  }

  /**
   * Closes the input stream. Must free system resources.
   */
  public void close() throws IOException {

    super.close();

    // Closing the stream also closes the Reader it wraps.
    reader.close();
  }

  /**
   * Gets the next byte to be read and advances the position.
   */
  private int getNextByte() {

    return outBuffer[position++];
  }
}
