/*
 * Checks how the library's exceptions render their text. The message ID picks a catalog entry, the
 * arguments fill it, and toString puts the class name first and the ID in parentheses last. A
 * cause is printed on an indented line that follows. addException links exceptions into a chain
 * whose newest entry is the head.
 */
package norvora.util.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;

import norvora.util.common.domain.DefaultMutableDomains;
import norvora.util.common.domain.DomainException;
import norvora.util.common.message.CatalogMessageLocalizer;
import norvora.util.common.message.DefaultMessage;
import norvora.util.common.message.MessageCatalogException;
import norvora.util.common.message.MessageException;
import norvora.util.common.message.PackedMessage;

import org.junit.jupiter.api.Test;

/**
 * Tests the exception texts that come from the message catalogs.
 */
class ExceptionTest {

  /**
   * Domain, message and catalog exceptions give their catalog text with the
   * arguments, and the ID in toString.
   */
  @Test
  void textsComeFromTheCatalogs() {

    final DomainException domain = assertThrows(DomainException.class,
      () -> new DefaultMutableDomains().getDomain("NOPE"));
    // The single argument NOPE fills the entry that -122017 picks.
    assertEquals("The domain NOPE cannot be found.", domain.getMessage());
    // toString puts the class name before the message and the ID in parentheses after it.
    assertEquals("norvora.util.common.domain.DomainException: The domain NOPE cannot be found. (-122017)",
      domain.toString());
    // An array of arguments fills the entry's placeholders in order, A first and B second.
    assertEquals("The domain A cannot be merged with the domain B.",
      new DomainException(-122019, new String[] { "A", "B" }).getMessage(Locale.US));

    final MessageException packed = assertThrows(MessageException.class, () -> new PackedMessage("a:b"));
    assertEquals("norvora.util.common.message.MessageException: The packed message is not well formed: a:b (-130000)",
      packed.toString());

    final MessageCatalogException missing = assertThrows(MessageCatalogException.class,
      () -> new CatalogMessageLocalizer("norvora.util.common.message.TestMessages").localizeMessage(
        new DefaultMessage(-2), Locale.ROOT));
    // Unlike the domain exception, the catalog exception's getMessage already ends with its ID, so
    // toString is expected to add only the class name in front.
    assertEquals("The message cannot be found in the catalog: norvora.util.common.message.TestMessages_ -2 (-100002)",
      missing.getMessage());
    assertEquals("norvora.util.common.message.MessageCatalogException: " + missing.getMessage(),
      missing.toString());
  }

  /**
   * A cause follows on its own line, a JDE cause in its own format.
   */
  @Test
  void causeFollowsOnItsOwnLine() {

    final DomainException inner = new DomainException(-122017, "B");
    // The cause goes on a new line, indented by two spaces, in the same class, message and ID
    // format as the outer exception.
    assertEquals("norvora.util.common.domain.DomainException: The domain A cannot be merged. (-122018)\n"
      + "  norvora.util.common.domain.DomainException: The domain B cannot be found. (-122017)",
      new DomainException(-122018, "A", inner).toString());
    // A cause that is not a library exception prints as its own toString, with no ID.
    assertEquals("norvora.util.common.domain.DomainException: The domain A cannot be merged. (-122018)\n"
      + "  java.lang.IllegalStateException: x",
      new DomainException(-122018, "A", new IllegalStateException("x")).toString());
  }

  /**
   * An added exception is returned and points back; null leaves the chain.
   */
  @Test
  void addExceptionChainsAtTheHead() {

    final JDEException first = new DomainException(-122016);
    final JDEException second = new DomainException(-122012);

    // addException returns the added exception, which becomes the head of the chain and links back
    // to the receiver.
    assertSame(second, first.addException(second));
    assertSame(first, second.getNextException());
    assertNull(first.getNextException());
    // Adding null changes nothing and returns the receiver.
    assertSame(first, first.addException(null));
  }
}
