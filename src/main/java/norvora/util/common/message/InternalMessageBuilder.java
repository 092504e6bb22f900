/*
 * Appends the first message argument to the localized text after one space, instead of replacing
 * placeholders; MessageException uses it as its builder.
 */
package norvora.util.common.message;

/**
 * Substitutes arguments in a message using a simple internal formula.
 */
class InternalMessageBuilder implements MessageBuilder {
  
  /**
   * {@inheritDoc}
   */
  public LocalizedMessage substituteArguments(LocalizedMessage message)
    throws MessageException {
    
    // A null message, no arguments or a null first argument returns the message unchanged; any
    // later arguments are ignored.
    if (message == null || message.getArguments() == null ||
        message.getArguments().length == 0 ||
        message.getArguments()[0] == null) {
      
      return message;
      
    } else {
      
      String messageString;
      
      if (message.getMessage() == null) {
        messageString = message.getArguments()[0];
      } else {
        // For example, text "Not found" with argument "abc" gives "Not found abc".
        messageString = new StringBuffer().append(message.getMessage()).
          append(" ").append(message.getArguments()[0]).toString();
      }
      
      return new DefaultLocalizedMessage(message, messageString);
    }
  }
  
}
