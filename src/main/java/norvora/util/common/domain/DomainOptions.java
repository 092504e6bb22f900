package norvora.util.common.domain;

import java.util.Set;

/**
 * DomainOptions contain information about the Domain in which they reside.
 * These Options are the configurable attributes of a Value Domain.
 * <p>
 * The well-known option names which are recognized or used by the default
 * Domain implementation are listed below.
 * 
 */
public interface DomainOptions extends DomainPlugIn {

  // constants
  /** code-table-name (string) */
  public static final String CODE_TABLE_NAME_OPT = "code-table-name";

  /** code-table-root (string) */
  public static final String CODE_TABLE_ROOT_OPT = "code-table-root";

  /** min-size (long) */
  public static final String MIN_SIZE_OPT = "min-size";

  /** max-size (long) */
  public static final String MAX_SIZE_OPT = "max-size";

  /** minimum (long|float) */
  public static final String MIN_VALUE_OPT = "minimum";

  /** maximum (long|float) */
  public static final String MAX_VALUE_OPT = "maximum";

  /** The default value which any Domain instance will be initialized to (String).
   */
  public static final String DEFAULT_OPT = "default";

  /** A pattern that the Domains value must match (String). */
  public static final String PATTERN_OPT = "pattern";

  /** Indicates whether any leading whitespace will be removed (boolean) */
  public static final String TRIM_LEADING_OPT = "trim-leading";

  /** Indicates whether trailing whitespace will be removed (boolean) */
  public static final String TRIM_TRAILING_OPT = "trim-trailing";

  /** Indicates whether whitespace will be compressed (boolean) */
  public static final String COMPRESS_OPT = "compress";

  /** Indicates whether any lowercase letters will be converted to uppercase
   * (boolean). Note this is only valid in the <code>NONE</code> whitespace
   * mode.
   */
  public static final String UPPER_CASE_OPT = "to-upper";

  /** The name of the method used to validate the value - in event for where
   * custom
   * validation is required (String). */
  public static final String CUSTOM_METHOD_OPT = "custom-method";

  /** This option controls which Domains the specified Domain can be used by. If
   * the option is set to <code>descendant</code> then Domains with the
   * current Domain as a parent can retrieve it. If the option is set to
   * <code>descendant-or-self</code>, then all descendants, plus the Domain
   * itself can use it. The default value is <code>descendant-or-self</code>. */
  public static final String PLUG_IN_TARGET_OPT = "plug-in-target";

  /** The name of the options plug-in. */
  public static final String PLUG_IN_NAME = "options";

  // methods

  /**
   * Gets the value of the specified option name/key.
   * 
   * @param optionName
   *          the name of the option.
   * @return the value of the specified option. That is, the value for that
   *         specific type of option, for example "minimum".
   */
  public String getOption(String optionName);

  /**
   * Gets an immutable Set of option names contained in this object. If there
   * are no options specified an empty set is returned.
   * 
   * @return an immutable set containing the names of options or is empty.
   */
  public Set getOptionNames();

}
