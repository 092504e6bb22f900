package norvora.util.common.domain;

/**
 * Default Domain names.
 * 
 */
public interface DomainNames {

  /**
   * Class representing the domains for the Norvora Development Utilities 
   * (Norvora Common code). These domains should be used when it makes sense to consider XML-defined types in Norvora Common. 
   * 
   */
  public static interface Root {
    /** svr Boolean Domain */
    public static final String SVR_BOOLEAN = "SVR_BOOLEAN";

    /** svr Char Domain */
    public static final String SVR_CHAR = "SVR_CHAR";

    /** svr Blob Domain */
    public static final String SVR_BLOB = "SVR_BLOB";

    /** svr Double Domain */
    public static final String SVR_DOUBLE = "SVR_DOUBLE";

    /** Float Domain */
    public static final String SVR_FLOAT = "SVR_FLOAT";

    /** Int8 Domain */
    public static final String SVR_INT8 = "SVR_INT8";

    /** Int16 Domain */
    public static final String SVR_INT16 = "SVR_INT16";

    /** Int32 Domain */
    public static final String SVR_INT32 = "SVR_INT32";

    /** Int64 Domain */
    public static final String SVR_INT64 = "SVR_INT64";

    /** String Domain */
    public static final String SVR_STRING = "SVR_STRING";

    /** Unbounded String Domain */
    public static final String SVR_UNBOUNDED_STRING = "SVR_UNBOUNDED_STRING";

    /** Date Domain */
    public static final String SVR_DATE = "SVR_DATE";

    /** DateTime Domain */
    public static final String SVR_DATETIME = "SVR_DATETIME";

    /** Money Domain */
    public static final String SVR_MONEY = "SVR_MONEY";

  }
  
    /** Class representing the domains for the standard Norvora configuration. */  
  public static interface Core extends Root {
    /** CodeTable-coded Domain */
    public static final String CODETABLE_CODE = "CODETABLE_CODE";

    /** Address Domain */
    public static final String ADDRESS_DATA = "ADDRESS_DATA";

    /** Frequency/Pattern Domain */
    public static final String FREQUENCY_PATTERN = "FREQUENCY_PATTERN";

    /** Time Domain */
    public static final String NORVORA_TIME = "NORVORA_TIME";

  }
}
