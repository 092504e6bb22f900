package norvora.util.common.message;

import norvora.util.common.message.generated.RuntimeMessages;

import java.util.Locale;

/**
 * Retrieves a single text message from a localized message catalog.
 * 
 * <p>This message localizer works with the <code>CustomMessage</code>
 * interface, and localizes messages based on their catalog name and
 * text-based (custom) identifiers.
 */
public class CustomMessageLocalizer extends CatalogMessageLocalizer {
  
  /**
   * Constructor.
   */
  public CustomMessageLocalizer() {
    
    // empty constructor
  }
  
  /**
   * 
   * {@inheritDoc}
   */
  public LocalizedMessage localizeMessage(final Message message,
    final Locale locale) throws MessageException {
    
    if (message instanceof CustomMessage) {
      // The catalog name is stored on this shared instance, so concurrent calls with different
      // catalogs can interfere, and the catalog cache key depends on it.
      this.setCatalogName(((CustomMessage) message).getCatalogName());
      return new DefaultLocalizedMessage(message, this.getMessage(
        ((CustomMessage) message).getMessageIDString(), locale), locale);
    } else {
      // Only CustomMessage instances can be localized; others fail with the numeric identifier as
      // argument.
      throw new MessageException(RuntimeMessages.ERR_MSG_NOT_CUSTOM_MESSAGE,
        String.valueOf(message.getMessageID()));
    }
  }
  
}
