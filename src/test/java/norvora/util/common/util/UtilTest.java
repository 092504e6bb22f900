/*
 * Checks the util helpers one at a time, each with fixed inputs and expected outputs. The areas
 * covered are string tests and trimming, locale-keyed strings, escaping and token splitting, and
 * JavaScript escaping. Native2ASCII conversion is checked over files, readers, writers, arrays and
 * streams. The rest covers packing bytes into a string, day counts, code items and file checksums.
 * File tests write only into a JUnit temporary directory.
 */
package norvora.util.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tests the string, token, escaping, Native2ASCII, blob, calendar, code and file helpers.
 */
class UtilTest {

  /** Text with two non-ASCII characters. */
  private static final String NATIVE = "caf\u00e9 \u20ac";

  /** NATIVE converted to ASCII. */
  private static final String ASCII = "caf\\u00e9 \\u20ac";

  /**
   * Identifiers, flags, blanks, class and package names.
   */
  @Test
  void stringChecksAndTrims() {

    assertTrue(StringUtils.isJavaIdentifier("_a1$"));
    assertFalse(StringUtils.isJavaIdentifier("1a"));
    assertFalse(StringUtils.isJavaIdentifier("a b"));
    // Empty and null input both give false instead of throwing.
    assertFalse(StringUtils.isJavaIdentifier(""));
    assertFalse(StringUtils.isJavaIdentifier((String) null));

    // Flag words match without regard to case; a word that is neither a true nor a false word
    // gives null, not a default.
    assertEquals(Boolean.TRUE, StringUtils.evaluateFlag("Yes"));
    assertEquals(Boolean.FALSE, StringUtils.evaluateFlag("OFF"));
    assertNull(StringUtils.evaluateFlag("maybe"));

    // Leading and trailing blanks are removed, and each inner run keeps only its first character:
    // the two spaces give one space, and the tab and newline give the tab.
    assertEquals("a b\tc", StringUtils.compressBlanks(" \t a  b\t\nc  "));
    assertEquals("", StringUtils.compressBlanks("   "));
    assertEquals("UtilTest", StringUtils.getClassName(UtilTest.class));
    // The package name keeps its trailing dot; a name with no dot comes back whole.
    assertEquals("a.b.", StringUtils.getPackageName("a.b.C"));
    assertEquals("C", StringUtils.getPackageName("C"));
    assertTrue(StringUtils.isAlphaNumeric("abc123"));
    assertFalse(StringUtils.isAlphaNumeric("abc-123"));
    // Only the empty string counts as blank here; a single space and null do not.
    assertTrue(StringUtils.isBlank(""));
    assertFalse(StringUtils.isBlank(" "));
    assertFalse(StringUtils.isBlank(null));
    // Tabs are stripped as well as spaces.
    assertEquals("a b ", StringUtils.stripLeadingBlanks(" \ta b "));
    assertEquals(" a b", StringUtils.stripTrailingBlanks(" a b\t "));
    assertEquals("", StringUtils.stripTrailingBlanks("  "));
  }

  /**
   * Property names, localized strings and fallback locales.
   */
  @Test
  void stringNamesAndLocales() {

    // A run of capitals stays one word up to its last capital, which starts the next word when a
    // lowercase letter follows.
    assertEquals("Available SQL Types", StringUtils.parsePropertyName("availableSQLTypes"));
    // The part before the dollar sign is dropped, and digits form their own word.
    assertEquals("Field 12 Name", StringUtils.parsePropertyName("Outer$field12Name"));

    // Locales and strings alternate, all separated by bars.
    final String text = "en_CA|Colour|fr|Couleur|fr_CA|Teinte";
    // fr_CA matches exactly, fr_FR has no entry and falls back to fr, and de_DE matches nothing
    // and gets the first string. Text with no bar is returned as it is.
    assertEquals("Teinte", StringUtils.localizeString(text, Locale.CANADA_FRENCH));
    assertEquals("Couleur", StringUtils.localizeString(text, Locale.FRANCE));
    assertEquals("Colour", StringUtils.localizeString(text, Locale.GERMANY));
    assertEquals("Plain", StringUtils.localizeString("Plain", Locale.FRANCE));

    // The fallback drops the last underscore part; a bare language leaves nothing.
    assertEquals("en_US", StringUtils.getFallbackLocale("en_US_1"));
    assertEquals("", StringUtils.getFallbackLocale("en"));
  }

  /**
   * Escaping round trip, and a trailing lone escape.
   */
  @Test
  void escapeAndUnescapeString() {

    // Both the delimiter and the escape character itself get escaped, so the backslash becomes
    // two.
    final String escaped = StringUtils.escapeString("a;b\\c", '\\', ";");
    assertEquals("a\\;b\\\\c", escaped);
    assertEquals("a;b\\c", StringUtils.unescapeString(escaped, '\\'));
    // An escape at the very end has nothing to escape and is rejected.
    assertThrows(IllegalArgumentException.class, () -> StringUtils.unescapeString("ab\\", '\\'));
  }

  /**
   * Lists what an iterator returns.
   */
  private static List tokens(final Iterator iterator) {

    final List tokens = new ArrayList();
    while (iterator.hasNext()) {
      tokens.add(iterator.next());
    }
    return tokens;
  }

  /**
   * Token iterators give empty tokens as null, and keep or drop escapes.
   */
  @Test
  void tokenIterators() {

    // An empty token, including the one after a trailing delimiter, comes back as null.
    assertEquals(Arrays.asList("a", null, "b", null), tokens(new StringTokenIterator("a||b|", "|")));
    // The delimiter may be several characters long, and a space inside a token is kept.
    assertEquals(Arrays.asList("a", "b c"), tokens(new StringTokenIterator("a::b c", "::")));
    // An empty delimiter yields no tokens at all.
    assertFalse(new StringTokenIterator("a", "").hasNext());

    // The backslash is the default escape; it is removed, and the escaped bar stays in the token.
    assertEquals(Arrays.asList("a|b", null, "c"), tokens(new EscapedStringTokenIterator("a\\|b||c", '|')));
    // The true flag keeps the escape characters in the tokens.
    assertEquals(Arrays.asList("a\\|b", "c"), tokens(new EscapedStringTokenIterator("a\\|b|c", '|', true)));
    // The caller can choose both the delimiter and the escape character; the trailing delimiter
    // again gives a null token.
    assertEquals(Arrays.asList("a", null), tokens(new EscapedStringTokenIterator("a#", '#', '!')));
    // A lone trailing escape fails here too.
    assertThrows(IllegalArgumentException.class, () -> tokens(new EscapedStringTokenIterator("a\\", '|')));
  }

  /**
   * JavaScript escaping.
   */
  @Test
  void javaScriptEscaper() {

    // Both kinds of quote, and the backslash, get a backslash in front of them.
    assertEquals("it\\'s \\\"x\\\" \\\\", JavaScriptEscaper.escapeText("it's \"x\" \\"));
    // Line breaks become their two-character escapes.
    assertEquals("a\\nb\\rc", JavaScriptEscaper.escapeText("a\nb\rc"));
    assertNull(JavaScriptEscaper.escapeText(null));
  }

  /**
   * Native2ASCII over files, a list of files, streams and arrays.
   */
  @Test
  void native2ascii(@TempDir final Path dir) throws Exception {

    final File first = Files.writeString(dir.resolve("first.txt"), NATIVE, StandardCharsets.UTF_8).toFile();
    // This file is written in ISO-8859-1, so the converter must be given that charset to read it
    // correctly.
    final File second = Files.writeString(dir.resolve("second.txt"), "x\u00ff", StandardCharsets.ISO_8859_1).toFile();
    final File out = dir.resolve("out.txt").toFile();

    Native2ASCII.convert(first, out, "UTF-8");
    assertEquals(ASCII, Files.readString(out.toPath()));
    // With true, each file's text is followed by a newline in the output; with false, the files
    // are joined directly.
    Native2ASCII.convert(Arrays.asList(first, first), out, "UTF-8", true);
    assertEquals(ASCII + "\n" + ASCII + "\n", Files.readString(out.toPath()));
    Native2ASCII.convert(Arrays.asList(second, second), out, "ISO-8859-1", false);
    assertEquals("x\\u00ffx\\u00ff", Files.readString(out.toPath()));

    final StringWriter writer = new StringWriter();
    Native2ASCII.convert(new StringReader(NATIVE), writer);
    assertEquals(ASCII, writer.toString());

    final char[] output = new char[20];
    // Offset 1 and length 2 take only é and x. é becomes the six-character escape and x stays as
    // it is, so seven characters are written from output index 1, and that count is returned.
    assertEquals(7, Native2ASCII.convert("-\u00e9x-".toCharArray(), 1, 2, output, 1));
    assertEquals("\\u00e9x", new String(output, 1, 7));

    final StringWriter filtered = new StringWriter();
    try (Writer filter = new Native2ASCIIFilterWriter(filtered)) {
      // All three write methods escape: the char array, the string and the single character.
      filter.write(NATIVE.toCharArray());
      filter.write(NATIVE);
      filter.write('\u00e9');
    }
    assertEquals(ASCII + ASCII + "\\u00e9", filtered.toString());

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The stream reads characters from the reader and delivers their escaped form as ASCII bytes.
    try (InputStream in = new Unicode2ASCIIInputStream(new StringReader(NATIVE))) {
      in.transferTo(bytes);
    }
    assertEquals(ASCII, bytes.toString(StandardCharsets.US_ASCII));
  }

  /**
   * Blobs survive the round trip through a string.
   */
  @Test
  void blobRoundTrip() {

    for (final byte[] blob : new byte[][] { {}, { 1, -2 }, { 1, -2, 127, -128, 0 } }) {
      final String text = BlobUtils.blob2String(blob);
      // Two bytes go into each character, plus one extra character: the five-byte blob gives 2 + 1
      // + 1 = 4 characters, and the empty blob gives 1.
      assertEquals(blob.length / 2 + blob.length % 2 + 1, text.length());
      assertArrayEquals(blob, BlobUtils.string2Blob(text));
    }
    // Null input gives an empty string, and a null string gives an empty array, instead of
    // throwing.
    assertEquals("", BlobUtils.blob2String(null));
    assertArrayEquals(new byte[0], BlobUtils.string2Blob(null));
  }

  /**
   * Julian days of known dates.
   */
  @Test
  void julianDay() {

    // GregorianCalendar counts months from zero, so 10 is the eleventh month; the first date is
    // day 0 and the second is 51544 days after it.
    assertEquals(0, CalendarUtils.getJulianDay(new GregorianCalendar(1858, 10, 17).getTime()));
    assertEquals(51544, CalendarUtils.getJulianDay(new GregorianCalendar(2000, 0, 1).getTime()));
  }

  /**
   * Code items are equal on code and locale, clone, and write XML.
   */
  @Test
  void codeItem() throws Exception {

    final CodeItem item = new CodeItem("M", "Male", Locale.US, 2, false);
    // Equality and the hash code depend only on the code and the locale; description, sort order
    // and the enabled flag are ignored.
    assertEquals(item, new CodeItem("M", "Masculine", Locale.US, 9, true));
    assertEquals(item.hashCode(), new CodeItem("M", "Masculine", Locale.US, 9, true).hashCode());
    assertNotEquals(item, new CodeItem("M", "Male", Locale.FRANCE, 2, false));
    assertNotEquals(item, new CodeItem("F", "Male", Locale.US, 2, false));
    // Two items built with the default constructor also hash alike.
    assertEquals(new CodeItem().hashCode(), new CodeItem().hashCode());

    // The clone is a separate object with the same description.
    final CodeItem clone = (CodeItem) item.clone();
    assertNotSame(item, clone);
    assertEquals("Male", clone.getDescription());

    final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    final Element node = (Element) item.toNode(document);
    // The description element is the item element's first child, and it carries the sort order as
    // well as the text.
    final Element description = (Element) node.getFirstChild();
    assertEquals("item", node.getTagName());
    assertEquals("M", node.getAttribute("code"));
    assertEquals("false", node.getAttribute("enabled"));
    assertEquals("description", description.getTagName());
    assertEquals("2", description.getAttribute("sort-order"));
    assertEquals("Male", description.getTextContent());
  }

  /**
   * Adler-32 checksum of a file, and 0 for one that cannot be read.
   */
  @Test
  void checksum(@TempDir final Path dir) throws Exception {

    final File file = Files.writeString(dir.resolve("w.txt"), "Wikipedia").toFile();
    // This is the standard Adler-32 checksum of that text.
    assertEquals(0x11E60398L, FileUtils.getChecksum(file));
    // A missing file gives 0 instead of an exception.
    assertEquals(0, FileUtils.getChecksum(dir.resolve("missing").toFile()));
  }
}
