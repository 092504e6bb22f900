/*
 * Registers protocols over files in a temporary folder with a CachingURIResolver, runs an XSLT
 * transform whose document() calls are resolved through it, then calls resolve directly to check
 * cached identity, empty sources and error messages. XMLEscaper is checked separately.
 */
package norvora.util.common.util.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests the caching URI resolver with its protocols, and the XML escaper.
 */
class XmlTest {

  /**
   * Writes a file, making its folder.
   */
  private static void write(final Path file, final String text) throws Exception {

    // The folder must exist before writing. Several files share a folder, and createDirectories
    // does not fail when it is already there.
    Files.createDirectories(file.getParent());
    Files.writeString(file, text);
  }

  /**
   * Documents are found through simple and override protocols in a transform;
   * a tolerant protocol gives an empty source for a missing file; only a
   * caching protocol caches.
   */
  @Test
  void resolverServesTransforms(@TempDir final Path dir) throws Exception {

    // The href "std:labels" has no extension, yet the expected "Fine" comes from labels.xml, so
    // the "xml" argument supplies it.
    write(dir.resolve("std/labels.xml"), "<labels><ok>Fine</ok></labels>");
    // shared.xml is in both folders and plain.xml only in default, so the expected "override" and
    // "plain" show the override folder winning, with default as the fallback.
    write(dir.resolve("default/shared.xml"), "<v>default</v>");
    write(dir.resolve("default/plain.xml"), "<v>plain</v>");
    write(dir.resolve("override/shared.xml"), "<v>override</v>");

    final CachingURIResolver resolver = new CachingURIResolver();
    // The final true here and false for ovr line up with the assertSame and assertNotSame checks
    // below.
    resolver.addProtocol(new SimpleProtocol("std", dir.resolve("std").toString(), "xml", true));
    resolver.addProtocol(new OverrideProtocol("ovr", dir.resolve("default").toString(),
      dir.resolve("override").toString(), false));
    resolver.addProtocol(new TolerantProtocol("tol", dir.resolve("std").toString(), "xml", true));

    // Text output makes the result the three values joined by the literal commas, with no XML
    // declaration.
    final Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(
      new StringReader("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
        + "<xsl:output method='text'/><xsl:template match='/'>"
        + "<xsl:value-of select=\"document('std:labels')/labels/ok\"/>,"
        + "<xsl:value-of select=\"document('ovr:shared.xml')/v\"/>,"
        + "<xsl:value-of select=\"document('ovr:plain.xml')/v\"/>"
        + "</xsl:template></xsl:stylesheet>")));
    // The resolver has to be set before transform runs, or document() would not see the custom
    // protocols.
    transformer.setURIResolver(resolver);
    final StringWriter out = new StringWriter();
    transformer.transform(new StreamSource(new StringReader("<in/>")), new StreamResult(out));
    assertEquals("Fine,override,plain", out.toString());

    // A caching protocol returns the identical Source object on the second call.
    assertSame(resolver.resolve("std:labels", null), resolver.resolve("std:labels", null));
    assertNotSame(resolver.resolve("ovr:plain.xml", null), resolver.resolve("ovr:plain.xml", null));
    // A missing file under the tolerant protocol gives a DOMSource with a null node instead of an
    // exception.
    assertNull(((DOMSource) resolver.resolve("tol:missing", null)).getNode());
  }

  /**
   * A bad href format, an unknown protocol and a missing file are errors.
   */
  @Test
  void resolverErrors(@TempDir final Path dir) {

    final CachingURIResolver resolver = new CachingURIResolver();
    resolver.addProtocol(new SimpleProtocol("std", dir.toString(), "xml", true));

    // An href needs a protocol, a colon and a non-empty name. The unknown-protocol message repeats
    // the whole href.
    assertEquals("Invalid URI Format: labels",
      assertThrows(TransformerException.class, () -> resolver.resolve("labels", null)).getMessage());
    assertEquals("Invalid URI Format: std:",
      assertThrows(TransformerException.class, () -> resolver.resolve("std:", null)).getMessage());
    assertEquals("Invalid URI Protocol: web:labels",
      assertThrows(TransformerException.class, () -> resolver.resolve("web:labels", null)).getMessage());
    // Only the prefix is checked, because the rest holds a path under the temporary folder.
    assertTrue(assertThrows(TransformerException.class, () -> resolver.resolve("std:missing", null))
      .getMessage().startsWith("Invalid URI: cannot find "));
  }

  /**
   * The five markup characters become character references.
   */
  @Test
  void xmlEscaper() {

    // Each character becomes a decimal reference: < is 60, " is 34, > is 62, ' is 39 and & is 38.
    assertEquals("&#60;a href=&#34;x&#34;&#62;&#39;&#38;&#39;", XMLEscaper.escapeXML("<a href=\"x\">'&'"));
    assertNull(XMLEscaper.escapeXML(null));
  }
}
