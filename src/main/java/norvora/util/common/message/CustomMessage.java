package norvora.util.common.message;

/**
 * A message identifier that uses a message-catalog.
 */
public interface CustomMessage extends Message {
  
  /**
   * Returns the identifier of the message.
   *
   * @return The message identifier.
   */
  public String getMessageIDString();
  
  /**
   * Returns the name of the catalog this message belongs to.
   *
   * @return The name of the catalog.
   */
  public String getCatalogName();
}
