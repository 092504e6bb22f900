package norvora.util.common.message;

import java.util.Locale;

/** 
 * A default implementation of the <code>LocalizedMessage</code> interface.
 */
public class DefaultLocalizedMessage extends DefaultCustomMessage implements
  LocalizedMessage {
  
  public DefaultLocalizedMessage() {
    
    // empty constructor
  }
  
  /**
   * Creates a default localized message.
   * 
   * @param messageID The systemwide message identifier to use.
   * @param message The message text in the specified locale.
   * @param locale The locale in which the message is represented.
   */
  public DefaultLocalizedMessage(final int messageID, final String message,
    final Locale locale) {
    
    super(messageID);
    this.setMessage(message);
    this.setLocale(locale);
  }
  
  /**
   * Creates a default localized message.
   * 
   * @param messageID The systemwide message identifier to use.
   * @param arguments The message arguments to use.
   * @param message The message text in the specified locale.
   * @param locale The locale in which the message is represented.
   */
  public DefaultLocalizedMessage(final int messageID,
    final String[] arguments, final String message, final Locale locale) {
    
    super(messageID, arguments);
    this.setMessage(message);
    this.setLocale(locale);
  }
  
  /**
   * Creates a default localized message from an unlocalized message.
   * 
   * @param unlocalizedMessage
   *   The <code>Message</code> from which to create this message.
   * @param message The message text in the specified locale.
   * @param locale The locale in which the message is represented.
   */
  public DefaultLocalizedMessage(Message unlocalizedMessage, 
    final String message, final Locale locale) {
    
    // The message identifier, arguments, zero argument and severity are copied, so the localized
    // message keeps everything needed for substitution.
    super(unlocalizedMessage.getMessageID(), unlocalizedMessage.getArguments());
    
    this.setZeroArgument(unlocalizedMessage.getZeroArgument());
    
    // A null severity is not copied, so the default ERROR severity stays in place.
    if (unlocalizedMessage.getSeverity() != null) {
      this.setSeverity(unlocalizedMessage.getSeverity());
    }
    
    this.setMessage(message);
    this.setLocale(locale);
    
    // Plain Messages keep a null identifier string and catalog name.
    if (unlocalizedMessage instanceof CustomMessage) {
      this.setMessageIDString(((CustomMessage) unlocalizedMessage).getMessageIDString());
      this.setCatalogName(((CustomMessage) unlocalizedMessage).getCatalogName());
    }
  }
  
  /**
   * Creates a default localized message in the locale of the given message.
   * 
   * @param localizedMessage
   *   The <code>LocalizedMessage</code> on which to base this message.
   * @param message
   *   The localized message to use.
   */
  public DefaultLocalizedMessage(final LocalizedMessage localizedMessage,
    final String message) {
    
    // The locale of the given message is kept; only the text is replaced.
    this(localizedMessage, message, localizedMessage.getLocale());
  }
  
  /**
   * {@inheritDoc}
   */
  public String getMessage() {
    
    return this.message;
  }
  
  /**
   * {@inheritDoc}
   */
  public Locale getLocale() {
    
    return this.locale;
  }
  
  /**
   * Sets the locale of this message.
   * 
   * @param locale The locale.
   */
  public void setLocale(final Locale locale) {
    
    this.locale = locale;
  }
  
  /**
   * Sets the text of this message.
   * 
   * @param message The message text.
   */
  public void setMessage(final String message) {
    
    this.message = message;
  }
  
  /**
   * Checks if the specified object is equal to this message.
   *
   * @param object The object to compare.
   *
   * @return <code>true</code> if the specified object is not <code>null</code>, 
   * and is an instance of <code>LocalizedMessage</code>, and contains the same 
   * information as this message (message identifier, message identifier string,
   * catalog name, locale, and message). <code>false</code> is returned otherwise.
   */
  public boolean equals(Object object) {
    
    if (this == object) {
      return true;
    } else if (object == null || !(object instanceof LocalizedMessage)) {
      return false;
    }
    
    final LocalizedMessage otherMessage = (LocalizedMessage) object;
    
    // Arguments, zero argument and severity are not compared, so messages differing only in them
    // are equal; hashCode uses the same fields to stay consistent.
    return (this.getMessageID() == otherMessage.getMessageID()) &&
      (this.getMessageIDString() == otherMessage.getMessageIDString()
      || (this.getMessageIDString() != null && 
      this.getMessageIDString().equals(otherMessage.getMessageIDString()))) &&
      (this.getCatalogName() == otherMessage.getCatalogName()
      || (this.getCatalogName() != null && 
      this.getCatalogName().equals(otherMessage.getCatalogName()))) &&
      (this.getLocale() == otherMessage.getLocale()
      || (this.getLocale() != null && 
      this.getLocale().equals(otherMessage.getLocale()))) &&
      (this.getMessage() == otherMessage.getMessage()
      || (this.getMessage() != null &&
      this.getMessage().equals(otherMessage.getMessage())));
  }
  
  /**
   * Returns the hash code of the message. The hash code is created by XOR'ing 
   * the hash codes of internal properties of this message. <code>0</code> is
   * used in place of the hash code if a property value is <code>null</code>.
   * 
   * @return The hash code of the message.
   */
  public int hashCode() {
    
    // Null fields contribute 0; XOR makes the result independent of which field holds which value.
    return this.getMessageID()
      ^ (this.getMessageIDString() == null ? 0 : this.getMessageIDString().hashCode())
      ^ (this.getCatalogName() == null ? 0 : this.getCatalogName().hashCode())
      ^ (this.getLocale() == null ? 0 : this.getLocale().hashCode())
      ^ (this.getMessage() == null ? 0 : this.getMessage().hashCode());
  }
  
  /**
   * Returns a string representation of the message. The string is created by
   * concatenating the class name with the text of the message, the message 
   * identifier, and message identifier string, in parentheses.
   * 
   * @return A string representation of the message.
   */
  public String toString() {
    
    return new StringBuffer().append(this.getClass().getName()).append(": ")
      .append(this.getMessage()).append(" (").append(this.getMessageID())
      .append("/").append(this.getMessageIDString()).append(")").toString();
  }
  
  private String message;
  
  private Locale locale;
}
