package norvora.util.common.domain;

import norvora.util.common.JDEException;
import norvora.util.common.message.CatalogMessageLocalizer;
import norvora.util.common.message.MessageLocalizer;
import norvora.util.common.message.generated.RuntimeMessages;

/**
 * Exception object representing a problem in the domain subsystem.
 * 
 */
public class DomainException extends JDEException implements
  RuntimeMessages {

  // static fields

  /**
   * Constant representing the name of the runtime message catalog.
   */
  private static final String DOMAIN_MESSAGE_CATALOG = "norvora.util.common.message.generated.RuntimeMessages";

  /**
   * The <code>MessageLocalizer</code> instance to use.
   */
  private static final MessageLocalizer DOMAIN_MESSAGE_LOCALIZER = new CatalogMessageLocalizer(
    DomainException.DOMAIN_MESSAGE_CATALOG);

  // constructors

  /**
   * Constructs an instance with a message ID.
   * 
   * @param messageID
   *          message identifier for message.
   */
  public DomainException(final int messageID) {

    // All constructors pass straight through; the only difference from JDEException is the
    // localizer.
    super(messageID);
  }

  /**
   * Constructs an instance with an exception cause.
   * 
   * @param messageID
   *          message identifier for message.
   * @param cause
   *          The exception that caused this <code>DomainException</code>.
   */
  public DomainException(final int messageID, final Throwable cause) {

    super(messageID, cause);
  }

  /**
   * Constructs an instance with a message ID and message arguments.
   * 
   * @param messageID
   *          message identifier for message.
   * @param messageArgs
   *          array of message parameters.
   */
  public DomainException(final int messageID, final String[] messageArgs) {

    super(messageID, messageArgs);
  }

  /**
   * Constructs an instance with a message ID, message arguments, and exception
   * cause.
   * 
   * @param messageID
   *          message identifier for message.
   * @param messageArgs
   *          array of message parameters.
   * @param cause
   *          The exception that caused this <code>DomainException</code>.
   */
  public DomainException(final int messageID, final String[] messageArgs,
    final Throwable cause) {

    super(messageID, messageArgs, cause);
  }

  /**
   * Constructs an instance with a message ID and a message argument.
   * 
   * @param messageID
   *          message identifier for message.
   * @param messageArg
   *          message parameter.
   */
  public DomainException(final int messageID, final String messageArg) {

    super(messageID, messageArg);
  }

  /**
   * Constructs an instance with a message ID, message argument, and cause
   * exception.
   * 
   * @param messageID
   *          message identifier for message.
   * @param messageArg
   *          message parameter.
   * @param cause
   *          the cause exception.
   */
  public DomainException(final int messageID, final String messageArg,
    final Throwable cause) {

    super(messageID, messageArg, cause);
  }

  // methods

  /**
   * Gets the message localizer instance that is used to localize the message.
   * 
   * @return the message localizer instance that is used to localize the message.
   */
  public MessageLocalizer getMessageLocalizer() {

    // JDEException's constructor calls this getter, so a static field is used because it is ready
    // before subclass initialization. Message IDs resolve against the RuntimeMessages catalog.
    return DOMAIN_MESSAGE_LOCALIZER;
  }

}
