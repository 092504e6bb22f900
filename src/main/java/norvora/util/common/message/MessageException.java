package norvora.util.common.message;

import norvora.util.common.JDEException;
import norvora.util.common.message.generated.RuntimeMessages;

/**
 * Class for all exceptions that relate to message handling.
 */
public class MessageException extends JDEException implements RuntimeMessages
{
    
    // -- Method Implementations --------------------------------------------  
  
    /**
     * {@inheritDoc}
     */
    public MessageException(int messageID) {
       super(messageID);
    }
    
    /**
     * {@inheritDoc}
     */
    public MessageException(int messageID, String argument) {
       super(messageID, argument);
    }
    
    /**
     * {@inheritDoc}
     */
    public MessageException(int messageID, String argument, 
     Throwable chainedThrowable) {
        super(messageID, argument, chainedThrowable);
    }
    
    
    /**
     * {@inheritDoc}
     */
    public MessageBuilder getMessageBuilder() {
       // Messages from this class use the simple builder, which appends the first argument rather
       // than expanding % tokens.
       return MESSAGE_BUILDER;
    }
    
    /**
     * {@inheritDoc}
     */
    public MessageLocalizer getMessageLocalizer() {
       return MESSAGE_LOCALIZER;
    }
    
   
    // -- Implementation ----------------------------------------------------

    /** the name of the message catalog used by this class. */
    private static final String MESSAGE_CATALOG = "norvora.util.common.message.generated.RuntimeMessages";
    
    /** the message localizer used by this class.*/
    private static final MessageLocalizer MESSAGE_LOCALIZER = new CatalogMessageLocalizer(MESSAGE_CATALOG);
	
	/** the message-builder used by this class.*/
	private static final MessageBuilder MESSAGE_BUILDER = new InternalMessageBuilder();
}
