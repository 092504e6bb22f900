package norvora.util.common.domain.config;

import norvora.util.common.domain.DomainFactory;
import norvora.util.common.domain.MutableDomain;
import norvora.util.common.domain.MutableDomains;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Provides base implementation for custom <code>DefaultHandler</code>
 * implementations that define content handlers for domains-related documents.
 * <p>
 * This class provides access to document data relevant to derived classes
 * via protected property accessors described below. These properties allow
 * inherited access to document state by derived classes.
 */
public class AbstractDomainsParser extends DefaultHandler {
  
  
  /**
   * Returns the current mutable domain object.
   * 
   * @return <code>MutableDomain</code>, or <code>null</code> if not yet
   * defined.
   */
  protected MutableDomain getCurrentDomain() {
    return currentDomain;
  }
  
  /**
   * Specifies the current mutable domain object.
   * 
   * @param currentDomain <code>MutableDomain</code> to set as the current
   * domain; can be <code>null</code>.
   */
  protected void setCurrentDomain(MutableDomain currentDomain) {
    // Passing null clears the current domain; DomainsConfigurator relies on this to mark that no
    // domain is being configured.
    this.currentDomain = currentDomain;
  }

  /**
   * Returns the mutable domains object being built.
   * @return <code>MutableDomains</code>.
   */
  protected MutableDomains getDomains() {
    return domains;
  }

  /**
   * Specifies the mutable domains object being built.
   * @param domains <code>MutableDomains</code>.
   */
  protected void setDomains(MutableDomains domains) {
    this.domains = domains;
  }

  /**
   * Returns the domain factory used to construct domain instances.
   * 
   * @return <code>DomainFactory</code>.
   */
  protected DomainFactory getDomainFactory() {
    return domainFactory;
  }

  /**
   * Specifies the domain factory to use for constructing domain instances.
   * 
   * @param domainFactory <code>DomainFactory</code> to use; cannot be
   * <code>null</code>.
   */
  protected void setDomainFactory(DomainFactory domainFactory) {
    this.domainFactory = domainFactory;
  }

  /**
   * Returns the text character buffer used during XML document parsing.
   * 
   * @return <code>StringBuffer</code>, never <code>null</code>.
   */
  protected StringBuffer getText() {
    // The buffer is created lazily, so callers always get a usable buffer even before any
    // character data arrived.
    if (text == null) {
      // initialize buffer on demand
      text = new StringBuffer();
    }
    return text;
  }
  
  /**
   * Resets the existing character buffer to empty.
   */
  protected void resetText()  {
    // Clearing keeps the same buffer instance, so a reference taken earlier from getText() sees
    // the emptied contents.
    if (text != null) {
      // avoid initializing the buffer if it hasn't been used yet
      text.setLength(0);
    }
  }
  
  // -- Implementation ----------------------------------------------------
  
  /** Current mutable domain object (see {@link MutableDomain}). */
  private MutableDomain currentDomain;
  
  /** Text character buffer used during document parsing. */
  private StringBuffer text;
  

  /** Mutable domains object (see {@link MutableDomains}) being built. */
  private MutableDomains domains;
  
  /** Domain factory object (see {@link DomainFactory}). */
  private DomainFactory domainFactory;
  
}
