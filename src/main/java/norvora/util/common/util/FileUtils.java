package norvora.util.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Adler32;
import java.util.zip.Checksum;

public final class FileUtils {

  /**
   * Prevent object instantiation.
   */
  private FileUtils() {

  }

  /**
   * Returns the Adler32 checksum for a file, or 0 if the file cannot be read.
   * 
   * @param file
   *          The file being checksummed.
   * 
   */
  public static long getChecksum(File file) {

    // The buffer size only affects how many reads are made, not the checksum value.
    Checksum crc = new Adler32();
    byte[] buf = new byte[8192];
    InputStream is = null;

    try {

      is = new FileInputStream(file);
      int bytesRead;

      while ((bytesRead = is.read(buf)) != -1) {

        crc.update(buf, 0, bytesRead);
      }

    } catch (IOException e) {

      // A checksum of 0 for a read failure cannot be told apart from a real checksum of 0.
      return 0;

    } finally {

      if (null != is) {

        try {

          is.close();

        } catch (IOException ignore) {
        }
      }
    }

    return crc.getValue();
  }
}
