package norvora.util.common.domain.config;

import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;
import norvora.util.common.domain.DomainFactory;
import norvora.util.common.domain.DomainOptions;
import norvora.util.common.domain.DomainOptionsFactory;
import norvora.util.common.domain.MutableDomain;
import norvora.util.common.domain.MutableDomainOptions;
import norvora.util.common.domain.MutableDomains;
import norvora.util.common.message.generated.RuntimeMessages;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Custom <code>DefaultHandler</code> implementation for domain definition
 * documents.
 * <p>
 * This implementation creates domain objects from the domain definition
 * data in the XML document.
 */
public class DomainsBuilder extends AbstractDomainsParser {
  
  // XML document's namespace URI
  private static final String DOMAIN_DEF_NS = "http://www.curamsoftware.com/norvora/util/common/domain-def";
  
  // XML document element names
  private static final String DOMAIN_LN = "domain";
  private static final String OPTION_LN = "option";
  
  /**
   * Class constructor.
   * 
   * @param domainFactory <code>DomainFactory</code> reference to use when
   * constructing domain objects; cannot be <code>null</code>.
   * @param domainOptionsFactory <code>DomainOptionsFactory</code> reference
   * to use when creating domain options plug-in objects; can be
   * <code>null</code> to inhibit option processing.
   * @param domains <code>MutableDomains</code> reference to use when
   * creating new domain objects.
   * 
   * @throws DomainException if <code>factory</code> or <code>domains</code>
   * is <code>null</code>.
   */
  public DomainsBuilder(
      DomainFactory domainFactory,
       DomainOptionsFactory domainOptionsFactory,
      MutableDomains domains)
    throws DomainException {
    
    // The factory is checked first, so a null factory is reported even when domains is also null.
    if (domainFactory != null) {
      setDomainFactory(domainFactory);
    } else {
      // domain factory cannot be null
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_DOMAIN_FACTORY);
    }
    // A null options factory is accepted here and disables all option handling in startElement and
    // endElement.
    setDomainOptionsFactory(domainOptionsFactory);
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
  public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
      throws SAXException {
    
    Domain parentDomain;
    DomainOptions parentOptions = null;
    
    // Elements outside the domain-definition namespace are ignored, which requires the parser to
    // report namespace URIs and local names.
    if (DOMAIN_DEF_NS.equals(namespaceURI)) {
      
      // we process element content in the domain definition document schema
      if (DOMAIN_LN.equals(localName)) {
        
        try {
            
          // create domain object
          setCurrentDomain(
              getDomainFactory().createDomain(
                  attributes.getValue("name"), getCurrentDomain()));
          // The new domain is created with the enclosing current domain as its parent, so nested
          // domain elements build a parent chain that endElement later unwinds.
          getDomains().addDomain(getCurrentDomain());
          if (getDomainOptionsFactory() != null) {
            
            // add domain options plug-in object
            parentDomain = getCurrentDomain().getParent();
            // A top-level domain has no parent, so its options plug-in is created with null parent
            // options.
            if (parentDomain != null) {
              // The parent is expected to carry a plug-in named "options" of type DomainOptions;
              // any other type there raises ClassCastException.
              parentOptions = (DomainOptions)
                parentDomain.getPlugIn(DomainOptions.PLUG_IN_NAME);
            }
            getCurrentDomain().addPlugIn(
                getDomainOptionsFactory().createDomainOptions(parentOptions));
          }
        } catch (DomainException e) {
          // SAX callbacks can only throw SAXException, so the DomainException is wrapped to reach
          // the caller of the parse.
          throw new SAXException(e);
        }
        
      } else if (OPTION_LN.equals(localName)) {
        
        // retrieve the option name attribute
        setCurrentOptionName(attributes.getValue("name"));
        
        // reset text buffer as the option's value will be stored within
        // that buffer
        resetText();
      }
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
   * @throws SAXException wraps any <code>DomainException</code> error condition.
   */
  public void endElement(String namespaceURI, String localName, String qName)
      throws SAXException {
    
    MutableDomainOptions options;
    
    if (DOMAIN_DEF_NS.equals(namespaceURI)) {
      
      // we process element content in the domain definition document schema
      if (DOMAIN_LN.equals(localName)) {
        
        // set the parent domain as the new current domain
        setCurrentDomain((MutableDomain) getCurrentDomain().getParent());
        
      } else if (
          getDomainOptionsFactory() != null &&
          OPTION_LN.equals(localName)) {
        
        try {
          
          // insert the option text into the current domain options plug-in
          options = (MutableDomainOptions)
            getCurrentDomain().getPlugIn(DomainOptions.PLUG_IN_NAME);
          // The option value is all character data collected since the option element started,
          // including any whitespace around it.
          options.setOption(getCurrentOptionName(), getText().toString());
          
          // reset option name
          setCurrentOptionName(null);
          
        } catch (DomainException e) {
          throw new SAXException(e);
        }
      }
    }
    // The buffer is cleared after every element in this namespace or any other, so text from one
    // element never leaks into the next option value.
    resetText();
  }
  
  /**
   * Receives notification of character data inside an element.
   * 
   * @param chars <code>char[]</code> containing characters
   * from the XML document.
   * @param start <code>int</code> start position in the array.
   * @param length <code>int</code> number of characters to read
   * from the array.
   * 
   * @throws SAXException not thrown by this method; applications may throw
   * this exception to end the current parse.
   */
  public void characters(char[] chars, int start, int length)
      throws SAXException {
    
    // append the given character data to the end of the buffer
    getText().append(chars, start, length);
  }
  
  /**
   * Returns the domain options factory that is used to construct
   * domain options plug-in objects.
   * 
   * @return <code>DomainOptionsFactory</code>.
   */
  protected DomainOptionsFactory getDomainOptionsFactory() {
    return domainOptionsFactory;
  }
  
  /**
   * Specifies the domain options factory used to construct any domain
   * options plug-in objects.
   * 
   * @param domainOptionsFactory <code>DomainOptionsFactory</code> to use;
   * can be <code>null</code>.
   */
  protected void setDomainOptionsFactory(
      DomainOptionsFactory domainOptionsFactory) {
    this.domainOptionsFactory = domainOptionsFactory;
  }
  
  /**
   * Returns the name of the current option's name.
   * 
   * @return <code>String</code>, can be <code>null</code> if no option
   * is being populated.
   */
  protected String getCurrentOptionName() {
    return currentOptionName;
  }
  
  /**
   * Updates the name of the current option that is being populated.
   * 
   * @param currentOptionName <code>String</code> name to set as current
   * option name; can be <code>null</code>.
   */
  protected void setCurrentOptionName(String currentOptionName) {
    this.currentOptionName = currentOptionName;
  }

  
  // -- Implementation ----------------------------------------------------

  /** Domain options factory (see {@link DomainOptionsFactory}). */
  private DomainOptionsFactory domainOptionsFactory;
  
  /** Current domain option name. */
  private String currentOptionName;
  
}
