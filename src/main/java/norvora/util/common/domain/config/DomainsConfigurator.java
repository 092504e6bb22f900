package norvora.util.common.domain.config;

import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainOptions;
import norvora.util.common.domain.DomainPlugIn;
import norvora.util.common.domain.MutableDomain;
import norvora.util.common.domain.MutableDomainOptions;
import norvora.util.common.domain.MutableDomains;
import norvora.util.common.message.generated.RuntimeMessages;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Custom <code>DefaultHandler</code> implementation for domain configuration
 * documents for performing plug-in configuration.
 */
public class DomainsConfigurator extends AbstractDomainsParser {
  
  
  // -- Constants ---------------------------------------------------------
  
  // the XML document's namespace URI
  private static final String DOMAIN_CONFIG_NS = "http://www.curamsoftware.com/norvora/util/common/domain-config";
  
  // XML document element names
  private static final String DOMAIN_LN = "domain";
  private static final String PLUG_IN_LN = "plug-in";
  
  /**
   * Class constructor.
   * 
   * @param domains <code>MutableDomains</code> object being configured.
   * 
   * @throws DomainException if <code>domains</code> is <code>null</code>.
   */
  public DomainsConfigurator(MutableDomains domains)
    throws DomainException {
    
    // Unlike DomainsBuilder, no domain factory is set here, because this handler only looks up
    // existing domains.
    if (domains != null) {
      setDomains(domains);
    } else {
      // domains object cannot be null
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_DOMAINS);
    }
  }
  
  /**
   * Intercepts the start of an XML element.
   * 
   * @param namespaceURI <code>String</code> namespace URI.
   * @param localName <code>String</code> local name.
   * @param qName <code>String</code> qualified name (includes any XML
   * namespace prefix). Caution: this is only guaranteed when the parser
   * has namespace support enabled.
   * @param attributes <code>Attributes</code> object that contains
   * implementation-specific attributes bound to the element. Use this object
   * to obtain attribute values.
   * 
   * @throws SAXException wraps any <code>DomainException</code> error
   * condition.
   */
  public void startElement(String namespaceURI, String localName, String qName,
      Attributes attributes) throws SAXException {
    
    Domain domain = null;
    
    try {
    
      if (DOMAIN_CONFIG_NS.equals(namespaceURI)) {
        
        // we process element content in the domain configuration document
        // schema we are interested in
        if (DOMAIN_LN.equals(localName)) {
          
          // retrieve domain object from the domains object
          try {
            // A domain named in the configuration but not defined leaves domain null, so its
            // plug-in elements are skipped instead of failing the parse.
            domain = getDomains().getDomain(attributes.getValue("name"));
          } catch (DomainException e) {
            
            // if unknown domain error, then we are not interested
            if (e.getMessageObject().getMessageID() != RuntimeMessages.ERR_DOMAIN_NOT_FOUND) {
              // we rethrow all other exceptions
              throw e;
            }
          }
          // Only mutable domains can take plug-ins, so a read-only domain aborts the parse.
          if (domain != null && !(domain instanceof MutableDomain)) {
            // we only configure mutable domain objects
            throw new SAXException(
                new DomainException(
                    RuntimeMessages.ERR_DOMAIN_NOT_CONFIGURABLE,
                    domain.getName()));
          }
          
          // check for plug-in targeting and update domain options accordingly
          if (domain != null && attributes.getValue("plug-in-target") != null) {
            // update the domain options plug-in object with targeting information
            ((MutableDomainOptions)
                domain.getPlugIn(DomainOptions.PLUG_IN_NAME)).
            setOption(
                DomainOptions.PLUG_IN_TARGET_OPT,
                attributes.getValue("plug-in-target"));
          }
          
          // save reference to current domain object
          setCurrentDomain((MutableDomain) domain);
          
        } else if (PLUG_IN_LN.equals(localName) && getCurrentDomain() != null) {
          
          // instantiate the plug-in object and add it to the current domain as
          // plug-in class-name and name are for a domain we are interested in
          getCurrentDomain().addPlugIn(
              getPlugIn(
                  attributes.getValue("name"),
                  attributes.getValue("class")));
        }
      }
      
    } catch (DomainException e) {
      throw new SAXException(e);
    }
  }
  
  /**
   * Intercepts the end of an XML element.
   * 
   * @param namespaceURI <code>String</code> namespace URI.
   * @param localName <code>String</code> local name.
   * @param qName <code>String</code> qualified name such as, for example:
   * "sp:regs".
   * 
   * @throws SAXException not throw by this method; applications may throw this
   * exception to end the current parse.
   */
  public void endElement(String namespaceURI, String localName, String qName)
      throws SAXException {
    
    if (DOMAIN_CONFIG_NS.equals(namespaceURI)) {
      
      // we process element content in the domain configuration document
      // schema we are interested in
      if (DOMAIN_LN.equals(localName)) {
        
        // close the current domain that we configured
        setCurrentDomain(null);
      }
    }
  }
  
  /**
   * Returns a plug-in object instance corresponding to the given plug-in name
   * and class name.
   * 
   * @param plugInName <code>String</code> plug-in name to use; cannot be
   * <code>null</code>.
   * @param className <code>String</code> plug-in class-name of plug-in object
   * instance to be returned; cannot be <code>null</code>.
   * 
   * @return <code>DomainPlugIn</code> object instance corresponding to the
   * given class-name.
   * 
   * @throws DomainException indicating a null argument, a failed attempt to
   * create an instance of a domain plug-in object, or a mis-configuration
   * error in the domain definitions.
   */
  protected DomainPlugIn getPlugIn(String plugInName, String className)
    throws DomainException {
    
    ClassLoader threadCtxLoader;
    Class classObject;
    DomainPlugIn plugIn;
    
    // An empty or missing plug-in name is rejected before any class is loaded.
    if (plugInName != null && !"".equals(plugInName)) {
      try {
        // The thread context class loader is preferred so plug-in classes visible only to the
        // application can be found; the defining loader of this class is the fallback.
        threadCtxLoader = Thread.currentThread().getContextClassLoader();
        if (threadCtxLoader != null) {
          classObject = Class.forName(className, true, threadCtxLoader);
        } else {
          classObject = Class.forName(className);
        }
        if (!DomainPlugIn.class.isAssignableFrom(classObject)) {
          throw new DomainException(
              RuntimeMessages.ERR_DOMAIN_PLUG_IN_WRONG_TYPE,
              new String[] { getCurrentDomain().getName(), className});
        }
        // The plug-in class needs an accessible no-argument constructor; otherwise an
        // IllegalAccessException or InstantiationException is raised and mapped below.
        plugIn = (DomainPlugIn) classObject.newInstance();
        // the configured plug-in name must match the name the plug-in reports
        if (!plugInName.equals(plugIn.getName())) {
          throw new DomainException(
              RuntimeMessages.ERR_DOMAIN_PLUG_IN_MISMATCH,
              new String[] { getCurrentDomain().getName(), plugInName});
        }
        return plugIn;
      } catch (IllegalAccessException e) {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_INACCESSIBLE,
            new String[] {
                getCurrentDomain().getName(), className}, e);
      } catch (InstantiationException e) {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_ABSTRACT,
                new String[] {
                    getCurrentDomain().getName(), className}, e);
      } catch (ClassNotFoundException e) {
        throw new DomainException(
            RuntimeMessages.ERR_DOMAIN_PLUG_IN_NOT_FOUND,
            new String[] { getCurrentDomain().getName(), className}, e);
      }
    } else {
      // plug-in name cannot be null
      throw new DomainException(
          RuntimeMessages.ERR_DOMAIN_PLUG_IN_UNNAMED,
          getCurrentDomain().getName());
    }
  }
  
}
