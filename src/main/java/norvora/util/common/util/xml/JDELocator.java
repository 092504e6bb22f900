package norvora.util.common.util.xml;

import javax.xml.transform.SourceLocator;

import org.xml.sax.Locator;

/**
 * JDE-specific implementation of the SourceLocator and/or Locator interface.
 * JDE utility methods can pick up on the bits of information they require.
 */
public class JDELocator implements Locator, SourceLocator {

  private String publicID;
  private String systemID;
  private int lineNumber;
  private int columnNumber;
  // the following are only set by the string-based constructor
  private String elementName;
  private String attributeName;

  /**
   * Constructs a JDELocator based on the <code>SourceLocator</code> interface.
   * <br>
   * <br>- The elementName and attributeName will not be set.
   * 
   * @param locator the underlying locator
   */
  public JDELocator(SourceLocator locator) {
    this.publicID = locator.getPublicId();
    this.systemID = locator.getSystemId();
    this.lineNumber = locator.getLineNumber();
    this.columnNumber = locator.getColumnNumber();
  }

  /**
   * Constructs a JDELocator based on the <code>Locator</code> interface.
   * <br>
   * <br>- The elementName and attributeName will not be set.
   * 
   * @param locator the underlying locator
   */
  public JDELocator(Locator locator) {
    this.publicID = locator.getPublicId();
    this.systemID = locator.getSystemId();
    this.lineNumber = locator.getLineNumber();
    this.columnNumber = locator.getColumnNumber();
  }

  /**
   * Constructs a JDELocator based on a combination of parameters.
   * <br>
   * <br>- All arguments can be null; a null line or column number
   * is taken as 0.

   * @param publicID the location or reference that brings us back to this
   * document. Set to null if not applicable.
   * @param systemID the physical location where the system ID can be
   * accessed. Set to null if not applicable.
   * @param lineNumber the line number where applicable (null if not).
   * @param columnNumber the column number of the lineNumber, where applicable
   * (null if not).
   * @param elementName the element name of where the locator is currently
   * tracking, Set to null if not applicable.
   * @param attributeName the name of the attribute to get context from, Set to
   * null if not applicable.
   * 
   */
  public JDELocator(String publicID, String systemID, String lineNumber,
      String columnNumber, String elementName, String attributeName) {
    this.publicID = publicID;
    this.systemID = systemID;
    // Non-numeric text throws NumberFormatException. Null is taken as 0.
    this.lineNumber = (lineNumber == null) ? 0 : Integer.parseInt(lineNumber);
    this.columnNumber = (columnNumber == null) ? 0 : Integer
        .parseInt(columnNumber);
    this.elementName = elementName;
    this.attributeName = attributeName;
  }

  /**
   * Constructs a JDELocator in preparation for possible
   * output to a source handler
   * 
   * @param publicID the location or reference that brings us back to this
   * document. Set to null if not applicable.
   * @param systemID the physical location where the system ID can be
   * accessed. Set to null if not applicable.
   * @param lineNumber the line number where applicable (0 if not).
   * @param columnNumber the column number of the lineNumber, where applicable
   * (0 if not).
   */
  public JDELocator(String publicID, String systemID, int lineNumber,
      int columnNumber) {
    this.publicID = publicID;
    this.systemID = systemID;
    this.lineNumber = lineNumber;
    this.columnNumber = columnNumber;
  }

  /**
   * {@inheritDoc}
   */
  public String getPublicId() {
    return this.publicID;
  }

  /**
   * {@inheritDoc}
   */
  public String getSystemId() {
    return this.systemID;
  }

  /**
   * {@inheritDoc}
   */
  public int getLineNumber() {
    return this.lineNumber;
  }

  /**
   * {@inheritDoc}
   */
  public int getColumnNumber() {
    return this.columnNumber;
  }
  
  /**
   * Gets the attribute name for the locator 
   * @return the attributeName
   */
  public String getAttributeName() {
    return attributeName;
  }
  
  /**
   * Gets the element name for the locator
   * @return the elementName
   */
  public String getElementName() {
    return elementName;
  }


}
