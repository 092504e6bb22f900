package norvora.util.common.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The default implementation of a DomainOptions, which stores options as a Map.
 * <p>
 * Convenience methods are also provided for inheriting options.
 * 
 */
public class DefaultMutableDomainOptions
  extends AbstractDomainPlugIn implements MutableDomainOptions {

  // fields

  /**
   * The Map in which the options are stored. The map key is the option name (or
   * type) while the value is the actual value.
   */
  private Map options;

  // constructors

  /**
   * Creates the object with an empty set of options.
   */
  public DefaultMutableDomainOptions() {

    // The map is created here, so the options map is never null.
    setOptions(new HashMap(20));
  }

  // methods

  /**
   * {@inheritDoc}
   */
  public void inheritOptions(final DomainOptions inheritedOptions) {

    if (inheritedOptions != null) {
      for (final Iterator i = inheritedOptions.getOptionNames().iterator(); i
        .hasNext();) {

        final String optionName = (String) i.next();

        if (!(getOptions().containsKey(optionName))) {
          // Only missing names are copied; values already set here win. Values are later read back
          // cast to String.
          setOption(optionName, inheritedOptions.getOption(optionName));
        }
      }
    }

  }

  // implemented methods

  /**
   * {@inheritDoc}
   */
  public String getName() {

    return PLUG_IN_NAME;
  }

  /**
   * {@inheritDoc}
   */
  public String getOption(final String optionName) {

    if (optionName != null) {
      // Option names are stored and looked up in lowercase.
      return (String) getOptions().get(optionName.toLowerCase());
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public Set getOptionNames() {

    return Collections.unmodifiableSet(getOptions().keySet());
  }

  /**
   * Sets the value of the specified option.
   * 
   * @param optionName
   *          the name of the option.
   * @param optionValue
   *          the value of the option.
   */
  public void setOption(final String optionName, final Object optionValue) {

    getOptions().put(optionName == null ? null : optionName.toLowerCase(), optionValue);
  }

  // other methods
  /**
   * @param options
   *          the map used to store the options.
   */
  protected void setOptions(final Map options) {

    this.options = options;
  }

  /**
   * @return the map containing the options.
   */
  protected Map getOptions() {

    return options;
  }

  /**
   * Creates and returns a description of the options in this object. The format
   * of the output is:
   * 
   * <pre>
   * name=value, name=value  
   * </pre>
   * 
   * with the options being listed in an arbitrary and undefined order.
   * 
   * @return the description of these options.
   */
  public String toString() {

    String name;
    final Iterator i = getOptionNames().iterator();
    final StringBuffer buffer = new StringBuffer(128);

    while (i.hasNext()) {

      name = (String) i.next();
      // The order follows HashMap iteration and is not stable.
      buffer.append(name).append("=").append(getOption(name));

      if (i.hasNext()) {
        buffer.append(", ");
      }
    }
    return buffer.toString();
  }
}
