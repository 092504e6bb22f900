package norvora.util.common.message;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Retrieves a single text message from a localized message catalog.
 * 
 */
public class CatalogMessageLocalizer implements MessageLocalizer {
  
  /**
   * Constructor.
   * 
   * @param catalogName Name of the message catalog.
   */
  public CatalogMessageLocalizer(final String catalogName) {
    
    this.setCatalogName(catalogName);
  }
  
  /**
   * 
   * Constructor.
   * 
   */
  protected CatalogMessageLocalizer() {
    
    // empty constructor
  }
  
  /**
   * {@inheritDoc}
   */
  public LocalizedMessage localizeMessage(final Message message,
    final Locale locale) throws MessageException {
    
    return new DefaultLocalizedMessage(message, this.getMessage(
      message.getMessageID(), locale), locale);
  }
  
  /**
   * Returns a <code>ResourceBundle</code> corresponding to the internal
   * catalog name and the specified locale.
   * 
   * <p>This method uses an internal cache to prevent <code>ResourceBundle</code>
   * to be loaded more than once for a given locale.
   * 
   * @param locale The <code>Locale</code> for which to return a
   * <code>ResourceBundle</code>.
   * 
   * @return A suitable <code>ResourceBundle</code>.
   * 
   * @throws MessageCatalogException Thrown when no catalog can be found with
   * the specified name and locale.
   */
  protected ResourceBundle getCatalog(final Locale locale)
    throws MessageCatalogException {
    
    // The cache key joins the catalog name and the locale, for example "Msgs_en_US", so each
    // locale of each catalog is loaded once.
    final String key = new StringBuffer().append(this.getCatalogName()).append(
      "_").append(locale.toString()).toString();
    
    // The cache is a plain HashMap with no synchronization, so concurrent use of one localizer
    // needs outside locking.
    ResourceBundle bundle =
      (ResourceBundle) this.getCatalogCache().get(key);
    
    if (bundle == null) {
      try {
        
        // ResourceBundle falls back to more general locales, so the bundle cached under a specific
        // key can be a parent locale's bundle.
        bundle = ResourceBundle.getBundle(this.getCatalogName(), locale);
        this.getCatalogCache().put(key, bundle);
        
      } catch (MissingResourceException ex) {
        throw new MessageCatalogException(
          MessageCatalogException.ERR_CAT_NOT_FOUND, key);
      }
    }
    return bundle;
  }
  
  /**
   * Retrieves the specified message in the specified locale.
   * 
   * <p>This method is identical to 
   * <code>getMessage(int, Locale)</code> except that the message is specified
   * as a string instead of an integer.
   * 
   * @param messageIDString The message to retrieve, as a string.
   * @param locale The <code>Locale</code> for which the message must be
   * retrieved.
   * 
   * @return The message, as text.
   * @throws MessageCatalogException Thrown when the catalog or the message
   * cannot be found.
   */
  protected String getMessage(final String messageIDString, final Locale locale)
    throws MessageCatalogException {
    
    try {
      return this.getCatalog(locale).getString(messageIDString);
    } catch (MissingResourceException e) {
      // The error text names the catalog, the locale and the missing key, separated by "_" and a
      // space.
      throw new MessageCatalogException(MessageCatalogException.ERR_MSG_NOT_FOUND,
        new StringBuffer().append(this.getCatalogName()).append("_").append(
          locale.toString()).append(" ").append(messageIDString).toString());
    }
  }
  
  /**
   * Retrieves the specified message in the specified locale.
   * 
   * @param messageID The identifier of the message to retrieve.
   * @param locale The <code>Locale</code> for which the message must be
   * retrieved.
   * @return The message, as text.
   * @throws MessageCatalogException Thrown when the catalog or the message
   * cannot be found.
   */
  protected String getMessage(final int messageID, final Locale locale)
    throws MessageCatalogException {
    
    // Numeric identifiers are looked up by their decimal text, so -100001 uses the key "-100001".
    return this.getMessage(String.valueOf(messageID), locale);
  }
  
  /**
   * Returns the catalog name.
   * 
   * @return The catalog name.
   */
  protected String getCatalogName() {
    
    return this.catalogName;
  }
  
  /**
   * Sets the catalog name.
   * 
   * @param catalogName
   *   The catalog name to use.
   */
  protected void setCatalogName(final String catalogName) {
    
    this.catalogName = catalogName;
  }
  
  /**
   * Returns the catalog cache (a <code>Map</code> used internally).
   * 
   * @return The catalog cache.
   */
  protected Map getCatalogCache() {
    
    return this.catalogCache;
  }
  
  /**
   * Sets the catalog cache (a <code>Map</code> reference used internally).
   * 
   * @param catalogCache The catalog cache to use.
   */
  protected void setCatalogCache(final Map catalogCache) {
    
    this.catalogCache = catalogCache;
  }
  
  private String catalogName;
  
  private Map catalogCache = new HashMap();
}
