package norvora.util.common.util.xml;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;

/**
 * Interface for a 'protocol' class for which a Protocol's Extension may
 * be controlled either by the Protocol itself or maybe on-the-fly.
 *
 * For an underlying implementation, the actual <code>protocol</code> itself
 * may be <code>http</code>, <code>ftp</code>, etc. Implementers of this
 * protocol can effectively add their own instances at will, each registered
 * under its own protocol name.
 *
 */
public interface Protocol {

  /**
   * Get the name of the protocol implemented by this instance.
   *
   * @return the protocol name.
   */
  String getProtocolName();


  /**
   * Builds an absolute pathname for a file stored accessible by this protocol.
   *
   * @param name The name of the resource (relative to the protocol base dir).
   * @return The absolute pathname for the given name.
   */
  String resolveResource(String name);


  /**
   * Get the Source instance associated with the given name.
   *
   * @param sourceName The name of the source to find.
   * @return the source associated with the given name.
   */
  DOMSource getSource(String sourceName) throws TransformerException;

  /**
   * Should the object loaded by this protocol be cached or not?
   *
   * @return Whether the get methods of this protocol should be cached or not .
   */
  boolean isCached();

}
