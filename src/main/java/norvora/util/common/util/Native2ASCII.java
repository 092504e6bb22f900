package norvora.util.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.List;

public final class Native2ASCII {

  private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
      '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

  private static final char HEX_MASK = 0x0f;

  /**
   * Prevent object instantiation
   */
  private Native2ASCII() {

  }

  /**
   * Convert a file from the specified encoding into ASCII.
   * 
   * @param inputFile
   *          The file containing text in a named encoding to convert.
   * @param outputFile
   *          The file to which to output the ASCII format.
   * @param encoding
   *          The name of the character encoding of the input file.
   */
  public static void convert(File inputFile, File outputFile, String encoding)
      throws UnsupportedEncodingException, IOException {

    // A null encoding falls back to the platform default charset. The output is written with
    // FileWriter's default charset, which is safe because the output is pure ASCII.
    FileInputStream in = new FileInputStream(inputFile);
    Reader reader;
    Writer writer;
    try {
      if (encoding != null) {
        reader = new InputStreamReader(in, encoding);
      } else {
        reader = new InputStreamReader(in);
      }
      writer = new FileWriter(outputFile);
    } catch (IOException e) {

      // An unknown encoding or an output file that cannot be created closes the input file.
      in.close();
      throw e;
    }

    try {
      convert(reader, writer);

    } finally {

      reader.close();
      writer.close();
    }

  }

  /**
   * Convert files from the specified encoding into ASCII and concatenate
   * into a single file.
   * 
   * @param inputFiles
   *          List of File objects containing text in a named encoding to
   *          convert.
   * @param outputFile
   *          The file to which to output the ASCII format.
   * @param encoding
   *          The name of the character encoding of the input file.
   * @param addNewlines
   *          Indicates whether to add new lines between file resources.
   */
  public static void convert(List inputFiles, File outputFile,
      String encoding, boolean addNewlines)
      throws UnsupportedEncodingException, IOException {

    int numFiles = inputFiles.size();
    Reader reader = null;
    Writer writer = new FileWriter(outputFile);

    try {

      // Convert each input file to ASCII and write to the output file
      for (int i = 0; i < numFiles; i++) {

        File file = (File) inputFiles.get(i);

        FileInputStream in = new FileInputStream(file);
        try {
          if (encoding != null) {

            reader = new InputStreamReader(in, encoding);

          } else {

            reader = new InputStreamReader(in);
          }
        } catch (UnsupportedEncodingException e) {

          // An unknown encoding closes the file just opened.
          in.close();
          throw e;
        }

        convert(reader, writer);
        // The reader is closed per file. The finally block then closes the last reader again.
        reader.close();

        if (addNewlines) {

          // The newline is written after every file, including the last one.
          writer.write('\n');
        }
      }

    } finally {

      if (null != reader) {

        reader.close();
      }

      writer.close();
    }

  }

  /**
   * Convert to ASCII format by reading from a java.io.Reader and writing to a
   * java.io.Writer.
   * 
   * @param input
   *          java.io.Reader from which to read.
   * @param output
   *          java.io.Writer to which to write.
   */
  public static void convert(Reader input, Writer output) throws IOException {

    final int bufferSize = 8192;
    char[] inBuffer = new char[bufferSize];
    // Each input char can expand to 6 output chars, so this size holds a full input buffer in the
    // worst case.
    char[] outBuffer = new char[6 * bufferSize];
    int inLength, outLength;

    while ((inLength = input.read(inBuffer)) != -1) {

      outLength = convert(inBuffer, 0, inLength, outBuffer, 0);
      output.write(outBuffer, 0, outLength);

    }
  }

  /**
   * Convert to ASCII format the chars from inChars[offset] to
   * inChars[offset+length-1], writing the result to outChars starting at
   * outChars[outOffset]. Each non-ASCII char takes 6 chars in the output, so
   * the output must have room for up to 6*length chars.
   * 
   * @param inChars
   *          char[] starting from this char array contains the unicode chars
   *          being converted.
   * @param offset
   *          int the start point in the input data array.
   * @param length
   *          int indicating the number of chars to convert.
   * @param outChars
   *          char[] starting from this char array will contain result (ASCII).
   * @param outOffset
   *          int the start point in the out put data array.
   * 
   * @return int the length of conversion result.
   */
  public static int convert(char[] inChars, int offset, int length,
      char[] outChars, int outOffset) {

    int c;
    int i, o, inputEnd;

    inputEnd = offset + length;

    // The loop also increments o once per input char. Inside the escape branch, o advances by 5
    // more, for 6 chars in total.
    for (i = offset, o = outOffset; i < inputEnd; i++, o++) {

      c = inChars[i];

      // Every char above 0x7F is escaped, including surrogates, which are escaped one half at a
      // time.
      if (c > 0x7F) {

        // Not an ASCII character. Write it as a \\uXXXX escape.
        outChars[o++] = '\\';
        outChars[o++] = 'u';

        // Write the 4 hex digits of the unicode character.
        outChars[o++] = HEX_DIGITS[(c >>> 12) & HEX_MASK];
        outChars[o++] = HEX_DIGITS[(c >>> 8) & HEX_MASK];
        outChars[o++] = HEX_DIGITS[(c >>> 4) & HEX_MASK];
        outChars[o] = HEX_DIGITS[c & HEX_MASK];

      } else { // ASCII character, so just write it.

        outChars[o] = (char) c;
      }
    }

    // Returns the number of chars written. The caller's output array must have room for 6*length
    // chars.
    return (o - outOffset);

  }

}
