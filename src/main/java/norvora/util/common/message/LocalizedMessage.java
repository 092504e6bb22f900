package norvora.util.common.message;

import java.util.Locale;

/**
 * A collection of information regarding a message.
 * 
 * <p>In addition to the message identifiers and optional arguments, objects
 * of this type contain the text of the message in the localized form and
 * the locale of that text (see also {@link CustomMessage}).
 */
public interface LocalizedMessage extends CustomMessage {
  
  /**
   * Returns the message itself, as text. Note that in objects that were
   * constructed externally, this text may already have some or all of the
   * parameter substitions performed. Otherwise clients must call 
   * <code>MessageBuilder.substituteArguments(LocalizedMessage)</code> to
   * perform the substitutions.
   * 
   * @return The localized message.
   */
  public String getMessage();
  
  /**
   * Returns a locale associated with this message.
   * 
   * @return The locale associated with this message.
   */
  public Locale getLocale();
}
