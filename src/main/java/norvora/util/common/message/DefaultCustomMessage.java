package norvora.util.common.message;

/**
 * Default implementation of <code>CustomMessage</code>.
 */
public class DefaultCustomMessage extends DefaultMessage implements
  CustomMessage {
  
  /**
   * Creates a <code>DefaultCustomMessage<code> with no properties set.
   */
  protected DefaultCustomMessage() {
    
    // empty constructor
  }
  
  /**
   * Creates a default implementation of <code>CustomMessage</code>.
   *
   * @param catalogName The name of the catalog to use.
   * @param messageIDString The custom message identifier to use.
   */
  public DefaultCustomMessage(final String catalogName,
    final String messageIDString) {
    
    // The null argument array becomes an empty array in setArguments.
    this(catalogName, messageIDString, null);
  }
  
  /**
   * Creates a default implementation of <code>CustomMessage</code> with the
   * specified arguments.
   *
   * @param catalogName The name of the catalog to use.
   * @param messageIDString The custom message identifier to use.
   * @param arguments The arguments to use.
   */
  public DefaultCustomMessage(final String catalogName,
    final String messageIDString, final String[] arguments) {
    
    this.setCatalogName(catalogName);
    this.setMessageIDString(messageIDString);
    this.setArguments(arguments);
  }
  
  /**
   * Creates a default implementation of <code>CustomMessage</code>.
   *
   * @param messageID The message identifier to use (as an integer).
   */
  protected DefaultCustomMessage(final int messageID) {
    
    // Integer-identified messages leave the catalog name and identifier string null.
    super(messageID);
  }
  
  /**
   * Creates a default implementation of <code>CustomMessage</code> with the
   * specified arguments.
   *
   * @param messageID The message identifier to use (as an integer).
   * @param arguments The arguments to use.
   */
  protected DefaultCustomMessage(final int messageID, final String[] arguments) {
    
    super(messageID, arguments);
  }
  
  /**
   * {@inheritDoc}
   */
  public String getCatalogName() {
    
    return this.catalogName;
  }
  
  /**
   * {@inheritDoc}
   */
  public String getMessageIDString() {
    
    return this.messageIDString;
  }
  
  /**
   * Sets the name of the catalog this message belongs to.
   *
   * @param catalogName The name of the catalog.
   */
  protected void setCatalogName(final String catalogName) {
    
    this.catalogName = catalogName;
  }
  
  /**
   * Sets the custom identifier of the message.
   *
   * @param messageIDString The custom message identifier.
   */
  protected void setMessageIDString(final String messageIDString) {
    
    this.messageIDString = messageIDString;
  }
  
  private String catalogName;
  
  private String messageIDString;
}
