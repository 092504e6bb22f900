package norvora.util.common;

import norvora.util.common.message.Message;
import norvora.util.common.message.MessageBuilder;
import norvora.util.common.message.MessageException;
import norvora.util.common.message.MessageLocalizer;

import java.util.Locale;

/**
 * Java Development Environment Exception Support class
 */
public class JDEExceptionSupport implements JDEExceptionType {

  // fields

  /**
   * The <code>MessageLocalizer</code> instance to use.
   */
  private MessageLocalizer localizer;

  /**
   * The <code>MessageBuilder</code> instance to use.
   */
  private MessageBuilder builder;

  /**
   * The <code>Message</code> instance represented.
   */
  private Message messageObject;

  // Constructors

  /**
   * Constructs a new <code>JDEExceptionSupport</code> with the specified
   * <code>Message</code>, <code>MessageLocalizer</code>, and
   * <code>MessageBuilder</code> instances.
   * 
   * @param messageObject
   *          <code>Message</code> instance to represent.
   * @param localizer
   *          <code>MessageLocalizer</code> instance to use.
   * @param builder
   *          <code>MessageBuilder</code> instance to use.
   */
  public JDEExceptionSupport(final Message messageObject, final MessageLocalizer localizer,
    final MessageBuilder builder) {

    // Set fields
    setMessageObject(messageObject);
    setMessageBuilder(builder);
    setMessageLocalizer(localizer);
  }

  // methods

  /**
   * Gets the message builder instance that is used to format the message.
   * 
   * @return the message builder instance that is used to format the message.
   */
  public MessageBuilder getMessageBuilder() {

    return builder;
  }

  /**
   * Gets the message localizer instance that is used to localize the message.
   * 
   * @return the message localizer instance that is used to localize the message.
   */
  public MessageLocalizer getMessageLocalizer() {

    return localizer;
  }

  // implemented methods

  /**
   * Accesses the error message for the given <code>Locale</code>.
   * 
   * @param locale
   *          The locale in which to retrieve the message where possible.
   * 
   * @return The error message.
   */
  public String getMessage(final Locale locale) {

    // The message is localized first and its arguments substituted second. A MessageException is
    // wrapped unchecked so getMessage and toString declare no checked exceptions.
    try {

      // Build the message with the localized and unlocalized arguments
      return getMessageBuilder().substituteArguments(
        getMessageLocalizer().localizeMessage(getMessageObject(), locale))
        .getMessage();

    } catch (final MessageException e) {
      // Wrap a message failure in a runtime exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * Creates and returns a description of this exception in the specified locale.
   * 
   * @param locale
   *          The locale in which to create the exception description where
   *          possible.
   * 
   * @return The description of this exception.
   */
  public String toString(final Locale locale) {

    final String message = getMessage(locale);

    // A null message gives an empty string, without the ID suffix.
    if (message != null) {

      // The message ID follows the text in parentheses, so each description names its catalog
      // entry.
      return new StringBuffer().append(message).append(" (").append(
        messageObject.getMessageID()).append(")").toString();
    }

    return "";
  }

  /**
   * Creates and returns a description of this exception in the default locale.
   * 
   * @return The description of this exception.
   */
  public String toString() {

    return toString(Locale.getDefault());
  }

  /**
   * Sets the message builder with the specified <code>MessageBuilder</code>
   * instance.
   * 
   * @param builder
   *          The <code>MessageBuilder</code> instance to set.
   */
  public void setMessageBuilder(final MessageBuilder builder) {

    this.builder = builder;
  }

  /**
   * Sets the message localizer with the specified <code>MessageLocalizer</code>
   * instance.
   * 
   * @param localizer
   *          The <code>MessageLocalizer</code> instance to set.
   */
  public void setMessageLocalizer(final MessageLocalizer localizer) {

    this.localizer = localizer;
  }

  /**
   * Accesses the message object represented by this
   * <code>JDEExceptionSupport</code> instance.
   * 
   * @return <code>Message</code> instance.
   */
  public Message getMessageObject() {

    return messageObject;
  }

  /**
   * Sets the message object represented by this <code>JDEExceptionSupport</code>
   * instance.
   * 
   * @param messageObject
   *          <code>Message</code> instance to set.
   */
  public void setMessageObject(final Message messageObject) {

    this.messageObject = messageObject;
  }

}
