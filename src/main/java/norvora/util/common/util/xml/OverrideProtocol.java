package norvora.util.common.util.xml;

import java.io.File;

/**
 * A version of SimpleProtocol for which there is an override directory object.
 * This is considered to be itself an extension of the protocol, although the 
 * two directories are taken as one by the calling code, which is only aware of  
 * the protocol object which adheres to the generic Protocol interface/class.
 *
 */
public class OverrideProtocol extends SimpleProtocol {

  private String overrideDirectory;

  /**
   * Constructor for objects of this class.
   *
   * @param name The protocol name.
   * @param defaultDir The name of the path of the default version.
   * @param overrideDir The name of the path of the overriden version.
   * @param cache A flag to indicate if the objects being fetched by way of this 
   * protocol should or should not be cached.
   */
  public OverrideProtocol(String name, 
                          String defaultDir, 
                          String overrideDir, 
                          boolean cache) {
                            
    // Get the base directory and place in superclass.
    super(name, defaultDir, null, cache);

    // Add trailing slash to override directory if required
    if (!overrideDir.endsWith(File.separator)) {
      setOverrideDirectory(overrideDir + File.separator);
    }
    else {
      setOverrideDirectory(overrideDir);
    }
  }

  /**
   * Get the name of the override directory.
   *
   * @return the override directory name.
   */
  protected String getOverrideDirectory() {
    return overrideDirectory;
  }

  /**
   * Set the name of the override directory.
   *
   * @param overrideDirectory the override directory name to set.
   */
  protected void setOverrideDirectory(String overrideDirectory) {
    this.overrideDirectory = overrideDirectory;
  }

  /**
   * Builds an absolute pathname for a file stored accessible by this protocol.
   *
   * @param name The name of the resource (relative to the protocol base dir).
   * @return The absolute pathname for the given name.
   */ 
  public String resolveResource(String name) {
    // Construct the absolute pathname for the file accessed by this protocol.
    File overrideFile = 
        new File(getOverrideDirectory()
            + (name.startsWith(File.separator) ? name.substring(1) : name));
    
    // If the override exists, return it, otherwise return the default
    if (overrideFile.exists()) {
      return overrideFile.getAbsolutePath();
    }
    else
      return getBaseDirectory()
        + (name.startsWith(File.separator) ? name.substring(1) : name);
  } //resolveResource

}
