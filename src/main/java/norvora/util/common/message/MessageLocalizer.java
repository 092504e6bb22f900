package norvora.util.common.message;

import java.util.Locale;

/**
 * Translates a message into a text message in a specific locale, using
 * a potentially system-specific method (such as reading files, for example).
 */
public interface MessageLocalizer {

 /**
  * Localizes a message into text appropriate for the specified locale.
  *
  * <p>While similar to <code>MessageBuilder</code>, this interface ignores 
  * arguments and only converts a message to an internationalized form.
  * 
  * <p>Parameter substitution, if needed, is performed by a
  * {@link MessageBuilder} instead.
  * 
  * @param message A non-localized {@link Message}.
  * @param locale The <code>Locale</code> for which a particular implementation of
  * <code>MessageLocalizer</code> must present results.
  * 
  * @return A <code>LocalizedMessage</code> that is created by adding message 
  * and locale information to the <code>message</code> given to the method.
  * 
  * @throws MessageException Thrown when the implementation's facilities cannot
  * localize the message.
  */
  public LocalizedMessage localizeMessage(Message message, Locale locale) 
   throws MessageException;
}
