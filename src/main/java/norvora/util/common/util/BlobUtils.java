package norvora.util.common.util;

/**
 * Packs a byte array into a String, two bytes per char, and unpacks it again; blob2String and
 * string2Blob are inverses.
 */
public final class BlobUtils {

  private BlobUtils() {

  }

  /**
   * Converts a blob to a string.
   * 
   * @param blob
   *          Array of bytes containing data from a blob.
   */
  public static java.lang.String blob2String(byte[] blob) {

    if (blob == null) {
      return "";
    }

    // We will convert pairs of bytes to characters, so the number of
    // characters we will have will be at most the number of
    // pairs+1(if there was a byte left)+1 (to store the odd byte indicator).
    int numBytePairs = blob.length / 2;
    // Holds 1 for an odd length and 0 for an even one. For 5 bytes this gives 2 pairs, so the
    // array has 2+1+1 = 4 chars.
    char oddByteInd = (char) (blob.length % 2);
    char[] c = new char[numBytePairs + oddByteInd + 1];
    // The first char records whether the last byte is padded, so string2Blob can drop the pad
    // byte.
    c[0] = oddByteInd;
    int byteCount = 0;

    for (int ii = 1; ii <= numBytePairs; ii++) {

      // Take a byte shift it by 8 and generate a character out of this with the
      // byte value ANDed with 00ff to take off the sign bits.
      c[ii] =
          (char) (((blob[byteCount++] << 8) & 0x0000ffff) | (blob[byteCount++] & 0x00ff));
    }

    // The odd byte goes into the high half of the final char, and the low half stays zero.
    if (oddByteInd > 0) {

      // More manipulation if we have an odd byte
      c[numBytePairs + 1] = (char) ((blob[byteCount++] << 8) & 0x0000ffff);
    }
    return new String(c);
  }

  /**
   * Converts a string to a blob. Note: if the string contained bytes which are
   * copied to the char array, blob2String and then string2Blob on the resulting
   * string will produce the same array-of-bytes.
   * 
   * @param strBlob
   *          String produced by blob2String.
   */
  public static byte[] string2Blob(String strBlob) {

    if (strBlob == null || strBlob.length() == 0) {
      return new byte[0];
    }

    int numChars = strBlob.length();
    char[] c = new char[numChars];
    strBlob.getChars(0, numChars, c, 0);

    // Number of chars-1(indicator char)*2 bytes per char minus
    // 1(if we have padding).
    byte[] blob = new byte[((numChars - 1) * 2) - c[0]];
    int byteCount = 0;

    // We don't include the indicator char or pad byte.
    int mainLoopNumChars = numChars - c[0];

    // Each char from index 1 yields its high byte, then its low byte, in the order blob2String
    // packed them.
    for (int ii = 1; ii < mainLoopNumChars; ii++) {

      // The unsigned right shift leads to more sensible looking bytes.
      blob[byteCount++] = (byte) (c[ii] >>> 8);
      blob[byteCount++] = (byte) (c[ii] & 0x00ff);
    }

    // Still need to deal with the odd byte
    // if it's been used.
    if (mainLoopNumChars < numChars) {
      // Only the high half of the last char holds data, and its low half is padding.
      blob[byteCount++] = (byte) (c[numChars - 1] >>> 8);
    }
    return blob;
  }
}
