package norvora.util.common.message;

/**
 * Implementation of the <code>MessageBuilder</code> interface modifies
 * text of a message, replacing placeholder arguments with the values
 * specified for the message. 
 */
public interface MessageBuilder {
  
	
  /**
   * Substitutes arguments in a <code>LocalizedMessage</code>.
   * 
   * <p>Takes an unformated message and a set of arguments and substitutes each
   * argument into the text of the message.
   * 
   * @param message A <code>LocalizedMessage</code> that has its message still in
   * unformatted form, as well as a valid set of arguments.
   * 
   * @return A <code>LocalizedMessage</code> that is identical to
   * <code>message</code>, but with the message text formatted.
   * <code>message</code> may be returned unchanged if there is nothing
   * to substitute.
   * 
   * @throws MessageException
   *   Thrown if a formatting error occurs.
   */
  public LocalizedMessage substituteArguments(LocalizedMessage message)
    throws MessageException;
}
