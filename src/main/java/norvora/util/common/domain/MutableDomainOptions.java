package norvora.util.common.domain;

/**
 * Performs the same role as the DomainOptions class but allows mutability.
 * <p>
 * Enhancing the functionality of the immutable version, it stores and retrieves
 * arbitrary Object(s) (the values) using keys (the option names).
 * 
 */
public interface MutableDomainOptions extends DomainOptions {

  // methods

  /**
   * Sets the value of the specified option name/key.
   * 
   * @param name
   *          the name of the option.
   * @param value
   *          the value of the option.
   */
  public void setOption(String name, Object value);

  /**
   * Inherits all the options from the specified DomainOptions object, if they
   * do not exist in this object.
   * 
   * @param inheritedOptions
   *          the object from which to inherit options.
   */
  public void inheritOptions(DomainOptions inheritedOptions);

}
