package norvora.util.common.util.xml;

import java.io.File;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;

/**
 * A version of {@link SimpleProtocol} that returns
 * empty content in case a source is not found.
 *
 */
public class TolerantProtocol 
  extends SimpleProtocol {

  /**
   * Constructor for objects of this class.
   *
   * @param name The protocol name.
   * @param baseDir The name of the base path.
   * @param ext The name of the extension of the files (if any).
   * @param cache A flag to indicate if the objects being fetched by way of this 
   * protocol should or should not be cached.
   */
  public TolerantProtocol(String name, 
                          String baseDir, 
                          String ext, 
                          boolean cache) {

    super(name, baseDir, ext, cache);
  }

  /**
   * Get the DOMSource instance associated with the given name. If no such
   * file exists then an empty <code>DOMSource</code> is returned.
   *
   * @param sourceName The name of the source to find.
   * @return the source associated with the given name.
   */
  public DOMSource getSource(String sourceName)
    throws TransformerException {
    File file = new File(sourceName);
    
    if (file.exists()) {

        // The existence check is repeated here so that missing files give an empty source instead
        // of an exception. Parse errors still propagate.
        return super.getSource(sourceName);
    }
    else {
      // An empty DOMSource has no node.
      return new DOMSource();
    }
  }

}
