package norvora.util.common;

import norvora.util.common.message.DefaultMessage;
import norvora.util.common.message.Message;
import norvora.util.common.message.MessageBuilder;
import norvora.util.common.message.SimpleMessageBuilder;

import java.util.Locale;

/**
 * 
 * Java Development Environment Exception class
 */
public abstract class JDEException extends Exception implements JDEExceptionType {

  // static fields

  /**
   * The <code>MessageBuilder</code> instance used.
   */
  private static final MessageBuilder JDE_MESSAGE_BUILDER = new SimpleMessageBuilder();

  // fields

  /**
   * The <code>JDEExceptionSupport</code> instance used.
   */
  private JDEExceptionSupport support;

  /**
   * The next <code>JDEException</code> instance.
   */
  private JDEException nextException;

  // constructors

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID.
   * 
   * @param messageID
   *          The message identifier.
   */
  public JDEException(final int messageID) {

    // The String[] cast selects the array overload, because a bare null would match both the
    // String and the String[] constructors.
    this(messageID, (String[]) null, null);
  }

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID and
   * cause.
   * 
   * @param messageID
   *          The message identifier.
   * @param cause
   *          The cause of this <code>JDEException</code>.
   */
  public JDEException(final int messageID, final Throwable cause) {

    this(messageID, (String[]) null, cause);
  }

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID and
   * arguments.
   * 
   * @param messageID
   *          The message identifier of this exception message.
   * @param arguments
   *          An array of arguments to be placed into the message object.
   */

  public JDEException(final int messageID, final String[] arguments) {

    this(messageID, arguments, null);
  }

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID and
   * arguments.
   * 
   * @param messageID
   *          The message identifier of this exception message.
   * @param arguments
   *          An array of arguments to be placed into the message object.
   * @param cause
   *          The cause of this <code>JDEException</code>.
   */
  public JDEException(final int messageID, final String[] arguments, final Throwable cause) {

    super(cause);

    // The localizer and builder come from overridable getters called inside the constructor,
    // before any subclass fields are set. Overrides must therefore return static values, as
    // DomainException does.
    setSupport(new JDEExceptionSupport(new DefaultMessage(messageID, arguments),
      getMessageLocalizer(), getMessageBuilder()));
  }

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID and
   * argument.
   * 
   * @param messageID
   *          The message identifier of this exception message.
   * @param argument
   *          An argument to be placed into the message object.
   */
  public JDEException(final int messageID, final String argument) {

    // A single argument is wrapped in a one-element array, so a null argument becomes {null}, not
    // a null array.
    this(messageID, new String[] { argument }, null);
  }

  /**
   * Constructs a new <code>JDEException</code> with the specified message ID and
   * argument.
   * 
   * @param messageID
   *          The message identifier of this exception message.
   * @param argument
   *          An argument to be placed into the message object.
   * @param cause
   *          The cause of this <code>JDEException</code>.
   */
  public JDEException(final int messageID, final String argument, final Throwable cause) {

    this(messageID, new String[] { argument }, cause);
  }

  // methods

  /**
   * Accesses the error message for the specified locale.
   * 
   * @param locale
   *          The locale in which to retrieve the message where possible.
   * 
   * @return The error message.
   */
  public String getMessage(final Locale locale) {

    return getSupport().getMessage(locale);
  }

  /**
   * Gets the message builder instance that is used to format the message.
   * 
   * @return the message builder instance that is used to format the message.
   */
  public MessageBuilder getMessageBuilder() {

    return JDE_MESSAGE_BUILDER;
  }

  // implemented methods

  /**
   * Accesses the error message for the default locale.
   * 
   * @return The error message.
   */
  public String getLocalizedMessage() {

    return getMessage(Locale.getDefault());
  }

  /**
   * Accesses the error message for the default locale.
   * 
   * @return The error message.
   */
  public String getMessage() {

    // Plain getMessage goes through the default-locale path, so every message is built the same
    // way. A message build failure surfaces here, and from toString, as a RuntimeException.
    return getLocalizedMessage();
  }

  /**
   * Creates and returns a description of this exception in the default locale.
   * 
   * @return A <code>String</code> value containing a description of this
   *         exception.
   */
  public String toString() {

    return toString(Locale.getDefault());
  }

  /**
   * Creates and returns a description of this exception in the specified locale.
   * 
   * @param locale
   *          The locale in which to create the exception description where
   *          possible.
   * 
   * @return A <code>String</code> value containing a description of this
   *         exception.
   */
  public String toString(final Locale locale) {

    // Output is "ClassName: text (id)". A cause adds a newline, two spaces and its own
    // description, rendered in the same locale when it is a JDEExceptionType, so nested causes
    // repeat the pattern.
    String result = new StringBuffer().append(getClass().getName()).append(": ").append(
      getSupport().toString(locale)).toString();

    if (getCause() != null) {

      // If the cause is a JDEException, display using its toString(Locale)
      // method.
      if (getCause() instanceof JDEExceptionType) {

        result = new StringBuffer().append(result).append("\n  ").append(
          ((JDEExceptionType) getCause()).toString(locale)).toString();
      } else {
        // Otherwise use the standard toString() method.
        result = new StringBuffer().append(result).append("\n  ").append(
          getCause().toString()).toString();
      }
    }

    return result;
  }

  /**
   * Accesses the message object represented by this
   * <code>JDEExceptionSupport</code> instance.
   * 
   * @return <code>Message</code> instance.
   */
  public Message getMessageObject() {

    return getSupport().getMessageObject();
  }

  // other methods

  /**
   * Gets the support object for the JDE Exception.
   * 
   * @return Returns the support.
   */
  protected JDEExceptionSupport getSupport() {

    return support;
  }

  /**
   * Sets the support object for the JDE Exception.
   * 
   * @param support
   *          The support to set.
   */
  protected void setSupport(final JDEExceptionSupport support) {

    this.support = support;
  }

  /**
   * Adds the specified <code>JDEException</code> to the chain of
   * <code>JDEException</code>s.
   * 
   * @param e
   *          specified <code>JDEException</code> to add.
   *          <p>
   *          If the specified <code>JDEException</code> is <tt>null</tt>, then
   *          the <code>this</code> object is returned.
   * @return the <code>JDEException</code> added.
   */
  public JDEException addException(final JDEException e) {

    if (e == null) {

      return this;
    }

    // The chain grows at the head: the added exception points back to this one and is returned, so
    // callers must keep the return value. For example a.addException(b) returns b, and
    // b.getNextException() is a. A null argument leaves the chain as it was and returns this.
    e.setNextException(this);

    return e;
  }

  /**
   * Returns the next exception in the chain of exceptions, or <tt>null</tt> if
   * there are no more exceptions in the chain.
   * 
   * @return next exception in the chain.
   */
  public JDEException getNextException() {

    return nextException;
  }

  /**
   * Sets the next exception in the chain of exceptions.
   * 
   * @param nextException
   *          The next exception in this chain.
   */
  protected void setNextException(final JDEException nextException) {

    this.nextException = nextException;
  }

}
