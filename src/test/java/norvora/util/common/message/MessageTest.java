/*
 * Exercises the message pipeline. A localizer turns a message into a template from a catalog, and
 * SimpleMessageBuilder then substitutes the arguments into it. PackedMessage and MessageUtil turn
 * message parts into one colon-separated string and back. Failures are checked by the numeric ID
 * of the thrown exception's message object, not by its text.
 */
package norvora.util.common.message;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import norvora.util.common.util.MessageUtil;

import org.junit.jupiter.api.Test;

/**
 * Tests argument substitution, localizing and packed messages.
 */
class MessageTest {

  /** The caller's catalog under src/test/resources. */
  private static final String CATALOG = "norvora.util.common.message.TestMessages";

  /**
   * Substitutes a template with SimpleMessageBuilder.
   */
  private static String build(final String template, final String[] arguments)
    throws MessageException {

    // The ID 1 only fills the constructor; the template is passed in directly, so no catalog is
    // read.
    final DefaultLocalizedMessage message = new DefaultLocalizedMessage(1, arguments, template, Locale.US);
    // Fills %0s, which no numbered argument covers.
    message.setZeroArgument("Z");
    return new SimpleMessageBuilder().substituteArguments(message).getMessage();
  }

  /**
   * Returns the ID of the MessageException that a template raises, and that of its cause.
   */
  private static String failure(final String template) {

    final MessageException e = assertThrows(MessageException.class, () -> build(template, new String[] { "a" }));
    // Yields, for example, "-131001 -131002", or "-131001 null" when the error has no cause.
    return e.getMessageObject().getMessageID() + " "
      + (e.getCause() == null ? null : ((MessageException) e.getCause()).getMessageObject().getMessageID());
  }

  /**
   * Numbered, zero and null arguments, and escapes.
   */
  @Test
  void simpleBuilderSubstitutesArguments() throws MessageException {

    // Traced: %1s gives x, %2s takes the null second argument as empty, %0s gives Z,
    // backslash-percent gives a plain percent sign, and a doubled backslash gives one backslash.
    assertEquals("a=x, b=, zero=Z, 100% \\", build("a=%1s, b=%2s, zero=%0s, 100\\% \\\\", new String[] { "x", null }));
  }

  /**
   * Errors inside the template surface as -131001 with the inner error as cause.
   */
  @Test
  void simpleBuilderRejectsBadTemplates() {

    // The outer ID is the same for every bad template; only the cause tells which fault was hit.
    assertEquals("-131001 -131002", failure("bad %x"));
    // Only one argument is passed, so %2s points past the end.
    assertEquals("-131001 -131004", failure("past %2s"));
    assertEquals("-131001 -131005", failure("type %1d"));
    // A template that ends right after the argument number raises the outer error with no cause.
    assertEquals("-131001 null", failure("abc%1"));
  }

  /**
   * Catalog and custom localizers, and their errors.
   */
  @Test
  void localizersReadCatalogs() throws MessageException {

    // The localizer only fetches the template; %1s stays in place until a builder substitutes it.
    assertEquals("Numbered message for %1s.",
      new CatalogMessageLocalizer(CATALOG).localizeMessage(new DefaultMessage(-1), Locale.US).getMessage());

    final CustomMessageLocalizer custom = new CustomMessageLocalizer();
    // The custom localizer finds the entry by the catalog name and string key that the message
    // carries.
    final LocalizedMessage localized = custom.localizeMessage(
      new DefaultCustomMessage(CATALOG, "FIELD_TOO_LONG", new String[] { "Name", "5" }), Locale.US);
    assertEquals("The field Name is longer than 5 characters.",
      new SimpleMessageBuilder().substituteArguments(localized).getMessage());

    assertEquals(-100001, assertThrows(MessageCatalogException.class, () -> custom.localizeMessage(
      new DefaultCustomMessage("no.such.Catalog", "X"), Locale.US)).getMessageObject().getMessageID());
    assertEquals(-100002, assertThrows(MessageCatalogException.class, () -> custom.localizeMessage(
      new DefaultCustomMessage(CATALOG, "NO_SUCH_KEY"), Locale.US)).getMessageObject().getMessageID());
    // A plain numbered message carries no catalog name or key, so the custom localizer rejects it.
    assertEquals(-131006, assertThrows(MessageException.class, () -> custom.localizeMessage(
      new DefaultMessage(-1), Locale.US)).getMessageObject().getMessageID());
  }

  /**
   * Packing and unpacking keep values that hold the structural characters.
   */
  @Test
  void packAndUnpackRoundTrip() {

    // The catalog and the ID are joined by colons, and the arguments follow in parentheses,
    // separated by bars.
    assertEquals("Cat:ENTRY:(a|b)", MessageUtil.packMessage("Cat", "ENTRY", Arrays.asList("a", "b")));

    final List details = Arrays.asList("1", "fi:eld", "Cat(x)");
    // Each value holds a character that the packed form uses as structure. The round trip passes
    // only if packing escapes these characters and unpacking removes the escapes.
    final List arguments = Arrays.asList("a:b", "c|d", "(e)", "f\\g");
    final List unpackedDetails = new ArrayList();
    final List unpackedArguments = new ArrayList();
    MessageUtil.unpackMessage(MessageUtil.packMessage(details, arguments), unpackedDetails, unpackedArguments);
    assertEquals(details, unpackedDetails);
    assertEquals(arguments, unpackedArguments);
  }

  /**
   * A packed message gives its parts and renders from its catalog.
   */
  @Test
  void packedMessageRenders() throws MessageException {

    // The parts are severity, field name, catalog, ID and argument list; severity 2 is read as
    // informational.
    final PackedMessage message = new PackedMessage("2:surname:" + CATALOG + ":FIELD_TOO_LONG:(Surname|30)");
    assertEquals(Message.INFORMATIONAL, message.getSeverity());
    assertEquals("surname", message.getFieldName());
    assertEquals(CATALOG, message.getCatalogName());
    assertEquals("FIELD_TOO_LONG", message.getMessageIDString());
    assertArrayEquals(new String[] { "Surname", "30" }, message.getArguments());
    assertEquals("The field Surname is longer than 30 characters.", new SimpleMessageBuilder().substituteArguments(
      new CustomMessageLocalizer().localizeMessage(message, Locale.US)).getMessage());
    // Empty parentheses give an empty array, not null.
    assertEquals(0, new PackedMessage("1:f:Cat:ID:()").getArguments().length);
  }

  /**
   * Malformed packed strings give -130000.
   */
  @Test
  void packedMessageRejectsMalformedStrings() {

    // In order: the ID part is missing, text follows the closing parenthesis, the argument list is
    // missing, and the catalog name is empty.
    for (final String packed : new String[] { "1:f:Cat:(a)", "1:f:Cat:ID:(a)x", "1:f:Cat:ID:", "1:f::ID:(a)" }) {
      assertEquals(-130000, assertThrows(MessageException.class, () -> new PackedMessage(packed))
        .getMessageObject().getMessageID(), packed);
    }
  }
}
