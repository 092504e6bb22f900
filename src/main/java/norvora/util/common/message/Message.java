package norvora.util.common.message;

/**
 * Contains a basic information regarding a message.
 * 
 * <p>A <code>Message</code> is a reference to a message defined in a message
 * catalog, identified by a number.
 * 
 */
public interface Message {
  
  
  /**
   * Indicates an error condition that prevents system progress.
   */
  public static final String FATAL = "0";
  
  /**
   * Indicates a recoverable error condition.
   */
  public static final String ERROR = "1";
  
  /**
   * Indicates a "soft" error; although this scenario has triggered a message, 
   * the processing proceeds normally.
   */
  public static final String INFORMATIONAL = "2";
  
  
  /**
   * Retrieves the systemwide identifier associated with the message.
   * 
   * @return
   *   The numeric identifier associated with this message.
   */
  public int getMessageID();
  
  
  /**
   * Retrieves the replacement parameters stored under the message.
   *  
   * <p>These arguments are placed in lieu of "%" parameters found in the 
   * message.
   * 
   * @return The string array of message replacement parameters. If no 
   * arguments were defined, then this method must return an empty
   * (not null) array.
   */
  public String[] getArguments();
  
  /**
   * Returns a replacement value for the "%0" substitution String.
   * 
   * <p>The returned string is not necessarily localized.
   * 
   * @return A replacement value for <code>"%0"</code>, or <code>null</code> if 
   * none was set.
   */
  public String getZeroArgument();
  
  
  /**
   * Sets the replacement value for the "%0" argument.
   * 
   * @param zeroArgument The replacement value for "%0".
   */
  public void setZeroArgument(String zeroArgument);
  
  
  /**
   * This returns the defined severity of the message. The severities that can be 
   * returned by this method are <code>Message.FATAL</code>,
   * <code>Message.ERROR</code>, and <code>Message.INFORMATIONAL</code>. 
   * 
   * @return The severity of the error.
   */
  public String getSeverity();
  
  
  /**
   * Sets the severity code of the message.
   * 
   * @param severity The severity code.
   */
  public void setSeverity (String severity);
}
