package norvora.util.common.message;

import norvora.util.common.message.generated.RuntimeMessages;

import java.util.Locale;

/**
 * Message builder class that accepts only string type arguments. The
 * application is responsible for all L10N. A null argument is formatted as an
 * empty string.
 */

public class SimpleMessageBuilder extends AbstractMessageBuilder {

  /**
   * @param anArgument The argument.
   * @param    locale  The locale
   * @param    typeCode The type code
   * @return An empty string if the argument value is null, else the argument
   * itself.
   *
   * @throws MessageException Thrown when the type code is not 's'.
   */
  @Override
  protected String formatArgument(String anArgument, Locale locale,
    char typeCode) throws MessageException {

    // Only 's' is accepted. Any other code, including the numeric or date codes a richer builder
    // might handle, fails with ERR_MSG_INVALID_TYPE_CODE carrying the code as text.
    if (typeCode != 's') {
      throw new MessageException(RuntimeMessages.ERR_MSG_INVALID_TYPE_CODE,
        String.valueOf(typeCode));
    }

    // A null argument becomes an empty string, so a placeholder for it prints as nothing.
    if (anArgument == null) {
      return "";
    }

    return anArgument;
  }
}
