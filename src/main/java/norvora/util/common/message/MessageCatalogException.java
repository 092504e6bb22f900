package norvora.util.common.message;

import java.util.Locale;

/**
 * Class for all exceptions that relate to message catalog handling.
 * 
 */
public class MessageCatalogException extends MessageException {
  
  /**
   * {@inheritDoc}
   */
  public MessageCatalogException(int messageID, String messageArgument) {
    super(messageID, messageArgument);
  }
  
  /**
   * {@inheritDoc}
   */
  public MessageLocalizer getMessageLocalizer() {
    // Catalog errors are localized from the message system's own catalog, not the runtime catalog
    // used by MessageException.
    return MESSAGE_SYSTEM_LOCALIZER;
  }
  
  /**
   * {@inheritDoc}
   */
  public String getMessage(Locale locale) {
    
    try {
      // The message's own identifier is appended in parentheses, as toString does.
      return new StringBuffer().append(
       this.getMessageBuilder().substituteArguments(
        this.getMessageLocalizer().localizeMessage(
         this.getMessageObject(), locale))
          .getMessage()).append(" (").append(getMessageObject().getMessageID())
          .append(")").toString();
      
    } catch (MessageException e) {
     
      // If the message system's own catalog cannot be used, a built-in English text is substituted
      // and thrown as a RuntimeException instead of being returned.
      try {
        String message = new StringBuffer().append(
         this.getMessageBuilder().substituteArguments(
          new DefaultLocalizedMessage(ERR_DEF_CAT_NOT_FOUND, null,
              STR_ERR_DEF_CAT_NOT_FOUND, locale))
            .getMessage()).append(" (").append(ERR_DEF_CAT_NOT_FOUND)
            .append(")").toString();
        throw new RuntimeException(message);
      
      } catch (MessageException ex) {
  
        // Last fallback when even substitution fails: plain concatenation that cannot throw a
        // MessageException.
        String message = STR_ERR_DEF_CAT_NOT_FOUND + " (" + ERR_DEF_CAT_NOT_FOUND + ")";
        throw new RuntimeException(message);
      }
    }
  }
  
  /** the name of the message catalog used by this class. */
  private static final String MESSAGE_SYSTEM_CATALOG = "norvora.util.common.message.CatalogMessageLocalizer";
  
  // a default message localizer for use internally by the message system
  private static final MessageLocalizer MESSAGE_SYSTEM_LOCALIZER = new CatalogMessageLocalizer(MESSAGE_SYSTEM_CATALOG);
  
  /** A specific message identifier to indicate an inability to load a
   * message catalog. */
  protected static final int ERR_CAT_NOT_FOUND = -100001;
  
  /** A specific message identifier to indicate a failure to locate a message
   * in a message catalog. */
  protected static final int ERR_MSG_NOT_FOUND = -100002;
  
  /** The message identifier used if the message system cannot find the
   * catalog that is containing its own message. */
  private static final int ERR_DEF_CAT_NOT_FOUND = -100000;
  
  /** String literal of the message that pertains to ERR_DEF_CAT_NOT_FOUND. */
  private static final String STR_ERR_DEF_CAT_NOT_FOUND = "ERROR: The message system cannot find its own messages.";
}
