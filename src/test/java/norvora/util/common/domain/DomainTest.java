package norvora.util.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParserFactory;

import norvora.util.common.domain.config.DomainsBuilder;
import norvora.util.common.domain.config.DomainsConfigurator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tests domains defined and configured from XML, their look-ups and merging.
 */
class DomainTest {

  /** Namespace of domain definitions. */
  private static final String DEF_NS = "http://www.curamsoftware.com/norvora/util/common/domain-def";

  /** Namespace of domain configurations. */
  private static final String CONFIG_NS = "http://www.curamsoftware.com/norvora/util/common/domain-config";

  /**
   * A plug-in named "check".
   */
  public static class CheckPlugIn extends AbstractDomainPlugIn {

    /**
     * {@inheritDoc}
     */
    public String getName() {

      return "check";
    }
  }

  /**
   * Parses a document with a namespace-aware parser.
   */
  private static void parse(final InputSource source, final DefaultHandler handler) throws Exception {

    final SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    factory.newSAXParser().parse(source, handler);
  }

  /**
   * Builds domains from a definition document.
   */
  private static DefaultMutableDomains define(final InputSource source) throws Exception {

    final DefaultMutableDomains domains = new DefaultMutableDomains();
    parse(source, new DomainsBuilder(new DefaultDomainFactory(), new DefaultDomainOptionsFactory(), domains));
    return domains;
  }

  /**
   * Builds domains from the body of a definition document.
   */
  private static DefaultMutableDomains build(final String body) throws Exception {

    // The body is wrapped in a root element of the definition namespace, so callers pass only
    // domain elements.
    return define(new InputSource(new StringReader("<domains xmlns='" + DEF_NS + "'>" + body + "</domains>")));
  }

  /**
   * Builds and configures the domains of the two test documents.
   */
  private static DefaultMutableDomains configured() throws Exception {

    // The resource URL serves as the system ID, and getResource resolves the name against this
    // class's package.
    final DefaultMutableDomains domains = define(
      new InputSource(DomainTest.class.getResource("domains-def.xml").toString()));
    parse(new InputSource(DomainTest.class.getResource("domains-config.xml").toString()),
      new DomainsConfigurator(domains));
    return domains;
  }

  /**
   * Returns the ID of the DomainException inside the SAXException that a parse raises.
   */
  private static int failure(final Executable parse) {

    final SAXException e = assertThrows(SAXException.class, parse);
    // The handlers report a DomainException wrapped in the SAXException, which getException
    // unwraps.
    return ((DomainException) e.getException()).getMessageObject().getMessageID();
  }

  /**
   * Returns a domain's option.
   */
  private static String option(final Domain domain, final String name) throws DomainException {

    return ((DomainOptions) domain.getPlugIn(DomainOptions.PLUG_IN_NAME)).getOption(name);
  }

  /**
   * Nested definitions inherit options and override them; option names are
   * read in any case.
   */
  @Test
  void builderDefinesNestedDomainsWithOptions() throws Exception {

    final DefaultMutableDomains domains = configured();
    final Domain leaf = domains.getDomain("LEAF");

    // There is one line per domain, with children indented two spaces under their parent. A
    // domain's toString lists its ancestors in brackets, nearest first.
    assertEquals("ROOT\n  MID\n    LEAF\nOTHER\n", domains.toString());
    assertEquals("LEAF[MID[ROOT]]", leaf.toString());
    assertEquals("10", option(domains.getDomain("ROOT"), DomainOptions.MAX_SIZE_OPT));
    // LEAF's 5 overrides the 10 set on ROOT, and an option set nowhere reads null, as it does for
    // OTHER.
    assertEquals("5", option(leaf, DomainOptions.MAX_SIZE_OPT));
    assertEquals("[a-z]*", option(leaf, DomainOptions.PATTERN_OPT));
    assertNull(option(domains.getDomain("OTHER"), DomainOptions.MAX_SIZE_OPT));
  }

  /**
   * A duplicate or invalid name fails the parse.
   */
  @Test
  void builderRejectsBadNames() {

    // -122014 is a duplicate name, and -122015 is a name that is not a Java identifier, also when
    // nested.
    assertEquals(-122014, failure(() -> build("<domain name='A'/><domain name='A'/>")));
    assertEquals(-122015, failure(() -> build("<domain name='A'><domain name='1B'/></domain>")));
  }

  /**
   * A plug-in is attached by class name and, targeted at descendants, serves
   * children only; an undefined domain is skipped.
   */
  @Test
  void configuratorAttachesPlugIns() throws Exception {

    final DefaultMutableDomains domains = configured();
    final Domain mid = domains.getDomain("MID");

    assertTrue(domains.getDomain("LEAF").getPlugIn("check") instanceof CheckPlugIn);
    // The plug-in is configured on MID for its descendants, so MID serves it only through
    // getHeritablePlugIn, and ROOT, above it, not at all.
    assertNull(mid.getPlugIn("check"));
    assertTrue(mid.getHeritablePlugIn("check") instanceof CheckPlugIn);
    assertNull(domains.getDomain("ROOT").getPlugIn("check"));
  }

  /**
   * A wrong plug-in type, a name mismatch and a missing class fail the parse.
   */
  @Test
  void configuratorRejectsBadPlugIns() throws Exception {

    final DefaultMutableDomains domains = build("<domain name='A'/>");
    final String check = CheckPlugIn.class.getName();

    // Each row holds the expected ID, the plug-in name and the class. -122025 is a class that is
    // no plug-in, -122026 a name other than getName, and -122029 a class that cannot be loaded.
    for (final String[] plugIn : new String[][] { { "-122025", "check", "java.lang.String" },
      { "-122026", "other", check }, { "-122029", "check", "no.such.PlugIn" } }) {
      final String xml = "<domains xmlns='" + CONFIG_NS + "'><domain name='A'><plug-in name='" + plugIn[1]
        + "' class='" + plugIn[2] + "'/></domain></domains>";
      assertEquals(Integer.parseInt(plugIn[0]),
        failure(() -> parse(new InputSource(new StringReader(xml)), new DomainsConfigurator(domains))));
    }
  }

  /**
   * Look-up errors, descent and the root.
   */
  @Test
  void lookUps() throws Exception {

    final DefaultMutableDomains domains = configured();
    final Domain leaf = domains.getDomain("LEAF");
    final Domain root = domains.getDomain("ROOT");

    // The IDs are -122015 for an invalid name, -122016 for the empty name and -122017 for an
    // unknown one.
    assertEquals(-122015, assertThrows(DomainException.class, () -> domains.getDomain("1A"))
      .getMessageObject().getMessageID());
    assertEquals(-122016, assertThrows(DomainException.class, () -> domains.getDomain(""))
      .getMessageObject().getMessageID());
    assertEquals(-122017, assertThrows(DomainException.class, () -> domains.getDomain("NONE"))
      .getMessageObject().getMessageID());

    assertTrue(leaf.isDescendant("ROOT"));
    // A domain counts as its own descendant.
    assertTrue(leaf.isDescendant("LEAF"));
    assertFalse(root.isDescendant("LEAF"));
    assertTrue(leaf.isDescendant(domains.getDomain("MID")));
    assertFalse(leaf.isDescendant(domains.getDomain("OTHER")));
    assertSame(root, leaf.getRootDomain());

    // A duplicate name leaves the registered domain in place.
    assertEquals(-122014, assertThrows(DomainException.class,
      () -> domains.addDomain(new DefaultDomainFactory().createDomain("ROOT", null))).getMessageObject()
        .getMessageID());
    assertSame(root, domains.getDomain("ROOT"));
    // A domain without an options plug-in looks plug-ins up too.
    assertNull(new DefaultDomainFactory().createDomain("PLAIN", null).getPlugIn("check"));
  }

  /**
   * A plug-in gives one instance per locale.
   */
  @Test
  void plugInInstancesPerLocale() throws Exception {

    final Domain leaf = configured().getDomain("LEAF");
    final DomainPlugIn plugIn = leaf.getPlugIn("check");
    final DomainPlugIn us = plugIn.getInstance(Locale.US, leaf);

    assertEquals(Locale.US, us.getLocale());
    assertSame(leaf, us.getDomain());
    // Instances are kept per locale: the same locale gives the same instance, and a null locale
    // gives the plug-in itself.
    assertSame(us, plugIn.getInstance(Locale.US, leaf));
    assertNotSame(us, plugIn.getInstance(Locale.FRANCE, leaf));
    assertSame(plugIn, plugIn.getInstance(null, leaf));
  }

  /**
   * Merging adds new roots, merges children and options, and rejects a name
   * that ends up twice.
   */
  @Test
  void mergeJoinsDomainSets() throws Exception {

    final DefaultMutableDomains domains = build(
      "<domain name='R'><option name='max-size'>1</option><domain name='A'/></domain>");
    // R exists on both sides, so its children are joined and only the missing option is added:
    // max-size stays 1 and minimum gives 0. NEW becomes a root.
    domains.merge(build("<domain name='R'><option name='max-size'>2</option><option name='minimum'>0</option>"
      + "<domain name='B'/></domain><domain name='NEW'/>"));

    assertEquals("R\n  A\n  B\nNEW\n", domains.toString());
    assertSame(domains.getDomain("R"), domains.getDomain("B").getParent());
    assertEquals("1", option(domains.getDomain("R"), DomainOptions.MAX_SIZE_OPT));
    assertEquals("0", option(domains.getDomain("R"), DomainOptions.MIN_VALUE_OPT));

    // A would then sit under both R and S, so the merge fails with -122020.
    assertEquals(-122020, assertThrows(DomainException.class,
      () -> domains.merge(build("<domain name='S'><domain name='A'/></domain>"))).getMessageObject().getMessageID());
  }
}
