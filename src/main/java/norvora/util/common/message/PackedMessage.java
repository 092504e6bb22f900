package norvora.util.common.message;

import norvora.util.common.message.generated.RuntimeMessages;
import norvora.util.common.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a packed CDE format message. The packed form holds the severity,
 * field name, catalog name, message ID and the message arguments.
 */
public class PackedMessage extends DefaultCustomMessage {

  /** Name of the field with which this message is associated. */
  private String fieldName;

  /**
   * Parses the given packed message and categorizes its constituent parts.
   *
   * @param packedMessage
   *          Packed message to be parsed.
   */
  public PackedMessage(String packedMessage) throws MessageException {

    // parseMessage is overridable and runs here, so a subclass override executes before that
    // subclass's own field initialisers have run.
    parseMessage(packedMessage);
  }

  /**
   * {@inheritDoc}
   */
  protected void parseMessage(String packedMessage) throws MessageException {

    // parse the string to recover the segments
    List<String> details = new ArrayList<String>(4);
    List<String> arguments = new ArrayList<String>();

    // Any failure in this block is reported as ERR_BAD_SVR_MSG_FORMAT with the raw packed string,
    // and the original exception is dropped. That includes an IndexOutOfBoundsException when
    // unpacking yields fewer than four details.
    try {
      MessageUtil.unpackMessage(packedMessage, details, arguments);

      // The indexes 0 to 3 must follow the order in which unpackMessage fills the details:
      // severity, field name, catalog name, message ID.
      setSeverity(details.get(0));
      setFieldName(details.get(1));
      setCatalogName(details.get(2));
      setMessageIDString(details.get(3));

      // A message with no arguments gets the shared NO_ARGUMENTS value instead of a fresh
      // zero-length array.
      if (arguments.isEmpty()) {
        setArguments(NO_ARGUMENTS);
      } else {
        setArguments(arguments.toArray(new String[arguments.size()]));
      }
    } catch (Exception e) {
      // all problems are signalled as a bad format no matter what the problem
      throw new MessageException(RuntimeMessages.ERR_BAD_SVR_MSG_FORMAT,
        packedMessage);
    }

    // Check that catalog name and ID are both present.
    if (getCatalogName() == null || getCatalogName().equals("")
      || getMessageIDString() == null || getMessageIDString().equals("")) {
      // This check sits outside the try so it sees the values already set. Catalog name and
      // message ID must be neither null nor empty. Severity and field name are not checked here.
      throw new MessageException(RuntimeMessages.ERR_BAD_SVR_MSG_FORMAT,
        packedMessage);
    }
  }

  /**
   * @return Returns the fieldName.
   */
  public String getFieldName() {

    return fieldName;
  }

  /**
   * @param fieldName
   *          fieldName to be used to set the value of this message.
   */
  public void setFieldName(String fieldName) {

    this.fieldName = fieldName;
  }

}
