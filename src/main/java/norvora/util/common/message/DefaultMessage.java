package norvora.util.common.message;

/**
 * Default implementation of <code>Message</code>.
 */
public class DefaultMessage implements Message {
  
  /**
   * Creates a DefaultMessage and sets the message ID.
   * 
   * @param messageID The message ID to set for this message.
   */
  public DefaultMessage(final int messageID) {
    
    this.setMessageID(messageID);
  }
  
  /**
   * Creates a DefaultMessage with no properties set.
   */
  public DefaultMessage() {
    
    // empty constructor
  }
  
  /**
   * Creates a DefaultMessage and sets the message ID and arguments.
   * 
   * @param messageID The message ID to set for this message.
   * @param arguments The arguments for this message.
   */
  public DefaultMessage(final int messageID, final String[] arguments) {
    
    this.setMessageID(messageID);
    this.setArguments(arguments);
  }
  
  /**
   * {@inheritDoc}
   */
  public int getMessageID() {
    
    return this.messageID;
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getArguments() {
    
    return this.arguments;
  }
  
  /**
   * {@inheritDoc}
   */
  public String getZeroArgument() {
    
    return this.zeroArgument;
  }
  
  /**
   * Sets the message ID.
   *
   * @param messageID The new message ID.
   */
  public void setMessageID(final int messageID) {
    
    this.messageID = messageID;
  }
  
  /**
   * Sets the replacement values for the message.
   *
   * @param arguments The new replacement arguments.
   */
  public void setArguments(final String[] arguments) {
    
    // Null is replaced by the shared empty array, so getArguments never returns null, as the
    // Message contract requires.
    if (arguments == null) {
      this.arguments = NO_ARGUMENTS;
    } else {
      this.arguments = arguments;
    }
  }
  
  /**
   * Sets the value that will replace the "%0" ("zero" argument) in the
   * message.
   * 
   * @param zeroArgument A replacement value for "%0", or <code>null</code>.
   */
  public void setZeroArgument(final String zeroArgument) {
    
    this.zeroArgument = zeroArgument;
  }
  
  /**
   * {@inheritDoc}
   */
  public String getSeverity() {
    
    return this.severity;
  }
  
  /**
   * {@inheritDoc} 
   */
  public void setSeverity(final String severity) {
    
    this.severity = severity;
  }
  
  /**
   * This zero-length array is shared by every message without arguments; being empty, it cannot be
   * changed.
   */
  protected static final String[] NO_ARGUMENTS = new String[0];
  
  private int messageID;
  
  private String[] arguments = NO_ARGUMENTS;
  
  private String zeroArgument;
  
  /**
   * Messages default to ERROR severity unless set otherwise.
   */
  private String severity = Message.ERROR;
}
