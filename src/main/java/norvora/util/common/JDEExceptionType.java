package norvora.util.common;

import norvora.util.common.message.Message;
import norvora.util.common.message.MessageBuilder;
import norvora.util.common.message.MessageLocalizer;

import java.util.Locale;

/**
 * Interface that unifies the interface for all JDE exceptions, for marking that
 * an exception is a JDE exception, and for listing the methods a JDE exception
 * class needs to implement.
 * 
 */
public interface JDEExceptionType {

  /**
   * Accesses the localized message from the specified <code>Locale</code>.
   * 
   * @param locale
   *          The locale for retrieving the message.
   * 
   * @return The localized message.
   */
  public String getMessage(Locale locale);

  /**
   * Accesses the message object represented by the specific
   * <code>JDEExceptionType</code> instance.
   * 
   * @return <code>Message</code> instance.
   */
  public Message getMessageObject();

  /**
   * Creates and returns the string description of the exception for the
   * specified <code>Locale</code>.
   * 
   * @param locale
   *          The locale for retrieving the description.
   * 
   * @return The string description of the exception for the specified
   *         <code>Locale</code>.
   */
  public String toString(Locale locale);

  /**
   * Gets the message localizer instance that is used to localize the message.
   * 
   * @return the message localizer instance that is used to localize the message.
   */
  public MessageLocalizer getMessageLocalizer();

  /**
   * Gets the message builder instance that is used to format the message.
   * 
   * @return the message builder instance that is used to format the message.
   */
  public MessageBuilder getMessageBuilder();

}
