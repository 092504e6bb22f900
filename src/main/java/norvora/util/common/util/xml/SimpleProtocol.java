package norvora.util.common.util.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;

/**
 * This protocol maps resource names to XML files under one base directory, optionally with an
 * extension added, and parses them into a DOM.
 */
public class SimpleProtocol implements Protocol {

  private String protocolName;
  private String baseDirectory;
  private String fileExtension;
  private boolean cached = true;

  /**
   * Constructor for objects of this class.
   *
   * @param name The protocol name.
   * @param baseDir The name of the base path.
   * @param ext The name of the extension of the files (if any).
   * @param cache A flag to indicate if the objects being fetched by way of this 
   * protocol should or should not be cached.
   */
  public SimpleProtocol(String name, 
                        String baseDir, 
                        String ext, 
                        boolean cache) {
    setProtocolName(name);
    setFileExtension(ext);
    setCached(cache);

    // Add trailing slash if required
    if (!baseDir.endsWith(File.separator)) {
      setBaseDirectory(baseDir + File.separator);
    }
    else {
      setBaseDirectory(baseDir);
    }

  }

  /**
   * Builds an absolute pathname for a file stored accessible by this protocol.
   *
   * @param name The name of the resource (relative to the protocol base dir).
   * @return The absolute pathname for the given name.
   */
  public String resolveResource(String name) {
    // Construct the absolute pathname for the file accessed by this protocol.
    return getBaseDirectory() +
            (name.startsWith(File.separator) ? name.substring(1) : name) +
            (getFileExtension() == null ? "" : "." + getFileExtension());
  }


  /**
   * Should the object loaded by this protocol be cached or not?
   *
   * @return Whether the get methods of this protocol should be cached or not .
   */
  public boolean isCached() {
    return cached;
  }

  /**
   * Get the name of the protocol.
   *
   * @return the protocol name.
   */
  public String getProtocolName() {
    return protocolName;
  }

  /**
   * Get the name of the base directory.
   *
   * @return the base directory name.
   */
  protected String getBaseDirectory() {
    return baseDirectory;
  }

  /**
   * Get the name of the file extension used by this protocol.
   *
   * @return the file extension.
   */
  protected String getFileExtension() {
    return fileExtension;
  }


  /**
   * Set the name of the baseDirectory.
   *
   * @param baseDirectory the base directory name to set.
   */
  protected void setBaseDirectory(String baseDirectory) {
    this.baseDirectory = baseDirectory;
  }


  /**
   * Set the cached flag.
   *
   * @param cached Indicates if the objects should be cached or not.
   */
  protected void setCached(boolean cached) {
    this.cached = cached;
  }

  /**
   * Set the name of the extension.
   *
   * @param fileExtension The file name extension to set.
   */
  protected void setFileExtension(String fileExtension) {
    this.fileExtension = fileExtension;
  }

  /**
   * Set the name of the protocol.
   *
   * @param protocolName the protocol name to set.
   */
  protected void setProtocolName(String protocolName) {
    this.protocolName = protocolName;
  }


  /**
   * Get the DOMSource instance associated with the given name. If no such
   * file exists, or it cannot be parsed, a TransformerException is thrown.
   *
   * @param sourceName The name of the source to find.
   * @return the source associated with the given name.
   */
  public DOMSource getSource(String sourceName)
    throws TransformerException {
    File file = new File(sourceName);
    
    if (file.exists()) {

      try {
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          // Namespace awareness is turned on so that namespaced elements keep their URIs in the
          // DOM.
          factory.setNamespaceAware(true);
          // Do not resolve external entities.
          factory.setFeature(
              "http://xml.org/sax/features/external-general-entities", false);
          factory.setFeature(
              "http://xml.org/sax/features/external-parameter-entities", false);
          DocumentBuilder builder =
                     factory.newDocumentBuilder();
          return new DOMSource(builder.parse(file));
      }
      catch (Exception e) {
        // The cause is folded into the message text, not chained as an exception.
        throw new TransformerException("Error loading " + sourceName + ". "
            + e.getMessage());
      } 
    }
    else {
      throw new TransformerException(
          "Invalid URI: cannot find " + sourceName);
    }
  }
   
}
