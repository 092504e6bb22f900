package norvora.util.common.util;

import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Equality and hashing use only code and locale. Description, sort order and enabled are ignored,
 * so items with different text still compare equal.
 */
public class CodeItem implements java.lang.Cloneable {

  /**
   * Creates a CodeItem with default values for all properties.
   */
  public CodeItem() {

    // Set defaults. Empty strings are used in place of null for the code and
    // description. A null Locale is used.
    setCode("");
    setDescription("");
    setLocale(null);
    setSortOrder(0);

    // Enabled by default
    setEnabled(true);
  }

  /**
   * Creates a CodeItem with the provided values set for the item's attributes.
   */
  public CodeItem(String code, String description, Locale locale, int sortOrder,
      boolean enabled) {
    setCode(code);
    setDescription(description);
    setLocale(locale);
    setSortOrder(sortOrder);
    setEnabled(enabled);
  }

  private String code;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  private String description;

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  private boolean enabled;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private int sortOrder;

  public int getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  private Locale locale;

  public Locale getLocale() {
    return locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  /**
   * Two null codes or two null locales count as matching.
   */
  public boolean equals(Object codeItem) {

    if (null != codeItem && codeItem instanceof CodeItem) {
      CodeItem other = (CodeItem) codeItem;
      return (((this.getCode() == null && other.getCode() == null) || (this
          .getCode() != null && this.getCode().equals(other.getCode()))) && ((this
          .getLocale() == null && other.getLocale() == null) || (this
          .getLocale() != null && this.getLocale().equals(other.getLocale()))));
    } else {
      return false;
    }
  }

  public int hashCode() {

    int hash = 0;

    if (this.getCode() != null) {
      hash ^= this.getCode().hashCode();
    }

    if (this.getLocale() != null) {
      hash ^= this.getLocale().hashCode();
    }

    return hash;
  }

  /**
   * The clone is shallow. It shares the same String and Locale instances.
   */
  public Object clone() throws CloneNotSupportedException {

    return super.clone();
  }

  /**
   * Converts the code item to a DOM Node.
   * 
   * @param document
   *          The DOM document to use when creating XML elements/text nodes.
   * @return The newly created item element.
   */
  public Node toNode(Document document) {

    Element root = document.createElement("item");
    Element description = document.createElement("description");

    // A null code would be passed straight to setAttribute.
    root.setAttribute("code", getCode());
    root.setAttribute("enabled", String.valueOf(isEnabled()));

    // The sort order goes on the description element, not on the item element.
    description.setAttribute("sort-order", String.valueOf(getSortOrder()));
    description.appendChild(document.createTextNode(getDescription()));
    root.appendChild(description);

    return root;
  }
}
