package norvora.util.common.util.xml;

import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

/**
 * This resolver looks up XSLT hrefs of the form "protocol:resource" through registered Protocol
 * handlers, optionally caching the loaded sources.
 */
public class CachingURIResolver implements URIResolver {

  /**
   * Cache of source file.  Maps unique identifier to Source.
   */
  private Map cache = new HashMap();
  
  /**
   * Set of protocol handlers. Maps protocol name to resolver.
   */
  private Map protocols = new HashMap();

  /**
   * Constructor
   *
   *
   */
  public CachingURIResolver() {
  }

  /**
   * Add a protocol handler instance
   *
   * @param protocol the protocol instance
   */
  public void addProtocol(Protocol protocol) {
    // A second protocol registered under the same name replaces the first.
    protocols.put(protocol.getProtocolName(), protocol);
  }

  /**
   * Resolves an href of the form 'protocol:resource'. The protocol part
   * selects one of the registered protocol handlers, which resolves the
   * resource part to a file and loads it as a DOM instance. Sources loaded
   * through a caching protocol are cached by href.
   *
   * A href such as 'name:foo/foo1' will be resolved by the protocol
   * registered as 'name', relative to its directory + foo/foo1
   *
   *
   * @param href the URI format 'protocol:path'.
   * @param base the base URI (not used).
   * @return the DOMSource instance resolved to a DOM instance.
   *
   */
  public Source resolve(String href, String base)
    throws TransformerException {
    String protocolName = null;
    String resource = null;
    Source source = null;
    Protocol protocol = null;
 
    // A cached href is returned before any parsing, so a cache hit skips the protocol lookup
    // entirely.
    source = (Source) cache.get(href);
    if (source != null) {
      return source;
    }
    int iColon = href.indexOf(':');
    // A colon at index 0 leaves protocolName null, as does a missing colon. Both cases are
    // reported as an invalid format.
    if (iColon > 0) {
      protocolName = href.substring(0, iColon);
      // A trailing colon, as in "name:", leaves the resource null.
      if (iColon < href.length() - 1) {
        resource = href.substring(iColon + 1);
      }
    }
    if (protocolName != null && resource != null) {
      protocol = (Protocol) protocols.get(protocolName);
      if (protocol != null) {
        source = protocol.getSource(protocol.resolveResource(resource));
        if (source != null && protocol.isCached()) {
          // Only non-null sources from protocols whose isCached() returns true are stored.
          cache.put(href, source);
        }

        if (source == null) {
          throw new TransformerException("Invalid URI Resource: " + href);
        }
        return source;
      } else {
      
        throw new TransformerException("Invalid URI Protocol: " + href);
      }
    } else {
    
      throw new TransformerException("Invalid URI Format: " + href);
    }
  }


}
