package norvora.util.common.message;

import norvora.util.common.message.generated.RuntimeMessages;

import java.util.Locale;

/**
 * Base implementation for <code>MessageBuilder</code> classes.
 */
public abstract class AbstractMessageBuilder implements MessageBuilder {
  
  
  // -- Constants ---------------------------------------------------------
  
  /** Finite state machine state constant: copying text. */
  private static final int MSG_COPY = 1;

  /** Finite state machine state constant: copying escaped character. */
  private static final int MSG_COPY_ESCAPE = 2;

  /** Finite state machine state constant: start of new substitution token. */
  private static final int MSG_START_INDEX = 3;

  /** Finite state machine state constant: 
   * copying the index to be used in a substitution token. */
  private static final int MSG_COPY_INDEX = 4;

  
  // -- Method Implementations --------------------------------------------
  
  /**
   * {@inheritDoc}
   */
  public LocalizedMessage substituteArguments(LocalizedMessage message)
    throws MessageException {
    
    // A null or empty message is returned as is, with no substitution and no error.
    if (message != null && message.getMessage() != null &&
        message.getMessage().length() != 0) {
      
      StringBuffer result = new StringBuffer(256);
      StringBuffer indexString = new StringBuffer(5);
      char[] messageChars = message.getMessage().toCharArray();
      // Format: "\x" copies x literally, "%" is followed by one or more digits and then a
      // type-code character. For example, "%12s" formats argument 12 with type code 's'.
      int state = MSG_COPY;
      
      try {
        for (int i = 0; i < messageChars.length; i++) {
          char c = messageChars[i];
          switch (state) {
          case MSG_COPY:
            switch (c) {
            case '\\': state = MSG_COPY_ESCAPE; break;
            case '%': state = MSG_START_INDEX; break;
            default: result.append(c); break;
            }
            break;
          case MSG_COPY_ESCAPE:
            result.append(c);
            state = MSG_COPY;
            break;
          case MSG_START_INDEX:
            if (Character.isDigit(c)) {
              indexString.delete(0, indexString.length());
              indexString.append(c);
              state = MSG_COPY_INDEX;
            } else {
              throw new MessageException(
                  RuntimeMessages.ERR_MSG_INVALID_PLACEHOLDER,
                  String.valueOf(c));
            }
            break;
          case MSG_COPY_INDEX:
            if (Character.isDigit(c)) {
              indexString.append(c);
            } else {
              // The character that ends the index is used as the type code and is not copied to
              // the output.
              result.append(formatArgument(message, indexString.toString(), c));
              state = MSG_COPY;
            }
          }
        }
      } catch (MessageException e) {
        // Any parse or format error is rethrown with the whole message text, so the failing
        // template can be identified.
        throw new MessageException(
            RuntimeMessages.ERR_MSG_INVALID,
            message.getMessage(), e);
      }
      // A template that ends in the middle of an escape or a token, such as "abc%" or "abc%1" with
      // no type code, is rejected.
      if (state != MSG_COPY) {
           throw new MessageException(
             RuntimeMessages.ERR_MSG_INVALID, message.getMessage()); 
      }
      
      return new DefaultLocalizedMessage(message, result.toString());
      
    } else {
      
      return message;
      
    }
  }

  /**
   * Formats the specified argument.
   *
   * @param message The message with the arguments to be formatted.
   * @param indexString The index of the argument to format, as a string.
   * @param typeCode The type-code of the argument.
   *
   * @return The formatted argument.
   *
   * @throws MessageException if an error occurs while formatting
   * 
   * <p>This method is called by
   * <code>substituteArguments(LocalizedMessage)</code>. If
   * <code>indexString</code> is <code>"0"</code>, then the zeroArgument
   * is formatted.
   */
  private String formatArgument(LocalizedMessage message, String indexString,
      char typeCode) throws MessageException {
    
    try {
      // Index "0" selects the zero argument; index n greater than 0 selects arguments[n - 1], so
      // "%1" is the first array element.
      int index = Integer.parseInt(indexString);
      if (index > 0) {
        return formatArgument(
            message.getArguments()[index - 1],
            message.getLocale(), typeCode);
      } else if (index == 0) {
        return formatArgument(
            message.getZeroArgument(), message.getLocale(), typeCode);
      } else {
        // A negative index is reported the same way as a non-numeric one.
        throw new NumberFormatException();
      }
    } catch (NullPointerException e) {
      throw new MessageException(RuntimeMessages.ERR_MSG_NO_ARGUMENTS);
    } catch (NumberFormatException e) {
      throw new MessageException(
          RuntimeMessages.ERR_MSG_INVALID_INDEX, indexString);
    } catch (IndexOutOfBoundsException e) {
      throw new MessageException(
          RuntimeMessages.ERR_MSG_INVALID_INDEX, indexString);
    }
  }
  
  /**
   * Formats a single argument for a given locale.
   * 
   * @param argument
   *   The argument that needs to be formatted.
   * @param locale
   *   The <code>Locale</code> for which the argument must be formatted.
   * @param typeCode
   *   The type-code of the argument.
   * @return <code>argument</code> formatted for <code>locale</code>.
   * @throws MessageException if an error occurs while formatting
   */
  protected abstract String formatArgument(
      String argument, Locale locale, char typeCode)
    throws MessageException;
  
}
