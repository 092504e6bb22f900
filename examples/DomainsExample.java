import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.common.domain.DefaultDomainFactory;
import norvora.util.common.domain.DefaultDomainOptionsFactory;
import norvora.util.common.domain.DefaultMutableDomains;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.common.domain.config.DomainsBuilder;
import norvora.util.common.domain.config.DomainsConfigurator;

/**
 * Example: defines value domains from XML, gives one of them a plug-in from a
 * configuration document, and looks them up. Run from the project root after the
 * build: <code>java -cp target/classes examples/DomainsExample.java</code>
 */
public class DomainsExample {

  /**
   * The caller's own plug-in, served to the descendants of the domain it is
   * configured on.
   */
  public static class LabelPlugIn extends AbstractDomainPlugIn {

    /**
     * {@inheritDoc}
     */
    public String getName() {

      // The configuration gives the plug-in's name as well as its class, and a name other than
      // this one fails the parse.
      return "label";
    }
  }

  /**
   * Parses the two documents beside this file and prints what the domains hold.
   * 
   * @param args
   *          not used.
   * @throws Exception
   *           if a document cannot be parsed.
   */
  public static void main(final String[] args) throws Exception {

    // The configurator loads plug-in classes through the context class loader, which under the
    // source launcher does not see this file's classes.
    Thread.currentThread().setContextClassLoader(DomainsExample.class.getClassLoader());

    final DefaultMutableDomains domains = new DefaultMutableDomains();
    final SAXParserFactory factory = SAXParserFactory.newInstance();
    // Only a namespace-aware parser passes namespace URIs to the builder and the configurator.
    factory.setNamespaceAware(true);
    final SAXParser parser = factory.newSAXParser();

    parser.parse(new File("examples/domains-def.xml"), new DomainsBuilder(
      new DefaultDomainFactory(), new DefaultDomainOptionsFactory(), domains));
    // Definitions are parsed first because the configurator skips domains that are not yet
    // defined, so the reverse order would attach no plug-ins.
    parser.parse(new File("examples/domains-config.xml"), new DomainsConfigurator(domains));

    System.out.print(domains);

    final Domain line = domains.getDomain("ADDRESS_LINE");
    System.out.println("max-size of " + line + ": "
      + ((DomainOptions) line.getPlugIn(DomainOptions.PLUG_IN_NAME)).getOption(DomainOptions.MAX_SIZE_OPT));
    System.out.println("label plug-in of " + line + ": " + line.getPlugIn("label").getClass().getName());

    // getDomain throws DomainException, rather than returning null, for a name it does not hold.
    try {
      domains.getDomain("POSTCODE");
    } catch (final DomainException e) {
      System.out.println(e.getMessage());
    }
  }
}
