/*
 * Defines the negative int message IDs for errors raised at run time. Code passes one of these IDs
 * with an argument string to MessageException, as PackedMessage.parseMessage and
 * SimpleMessageBuilder.formatArgument do. As interface fields they are implicitly public static
 * final compile-time constants, so each class that uses one holds a copy of the value and must be
 * recompiled when it changes. The IDs span -110000 to -133001 and are laid out mostly in blocks of
 * one thousand per area. Within a block the numbers are mostly consecutive, with some gaps.
 */
package norvora.util.common.message.generated;

/**
 * Message IDs of the errors reported at run time.
 */


public interface RuntimeMessages {

  /**
   * The TXTHLP block starts at -110000. The values -110006 and -110009 are skipped before the
   * block ends at -110012, so the constants cannot be used as a dense index.
   */
  public static final int ERR_TXTHLP_NO_NAME = -110000;

  public static final int ERR_TXTHLP_NOT_FOUND = -110001;

  public static final int ERR_TXTHLP_FIELD_ACCESS = -110002;

  public static final int ERR_TXTHLP_MULTIPLE_ASSIGN = -110003;

  public static final int ERR_TXTHLP_NO_CLASS = -110004;

  public static final int ERR_TXTHLP_NEW_INST_FAIL = -110005;

  public static final int ERR_TXTHLP_FIELD_NOT_FOUND = -110007;

  public static final int ERR_TXTHLP_MANDATORY_FIELD_EMPTY = -110008;

  public static final int ERR_TXTHLP_BAD_LIST_FIELD_ACCESS = -110010;

  public static final int ERR_TXTHLP_UNRECOGNISED_FORMAT = -110011;

  public static final int ERR_TXTHLP_BAD_SINGLE_FIELD_ACCESS = -110012;

  /**
   * The TAG block starts at -111000. It skips -111026 and -111027 before ERR_TAG_NO_CONFIG and
   * ends at -111032.
   */
  public static final int ERR_TAG_NO_SRC_BF = -111000;

  public static final int ERR_TAG_NO_SEL_SRC_BF = -111001;

  public static final int ERR_TAG_NO_TRG_BF = -111002;

  public static final int ERR_TAG_NOT_ENCLOSED = -111003;

  public static final int ERR_TAG_BAD_LOOP_IND = -111004;

  public static final int ERR_TAG_BAD_SCOPE = -111005;

  public static final int ERR_TAG_NO_NAME = -111006;

  public static final int ERR_TAG_RESOURCE_ACCESS = -111007;

  public static final int ERR_TAG_NO_URL = -111008;

  public static final int ERR_TAG_BAD_DATA_FORMAT = -111009;

  public static final int ERR_TAG_NO_SRC = -111010;

  public static final int ERR_TAG_SRC_NULL = -111011;

  public static final int ERR_TAG_WITH_NAME_NOT_ENCLOSED = -111012;

  public static final int ERR_TAG_UNKNOWN = -111013;

  public static final int ERR_TAG_INTERNAL = -111014;

  public static final int ERR_TAG_NO_SRC_PARAM = -111015;

  public static final int ERR_TAG_MISSING_ATTRIB = -111016;

  public static final int ERR_TAG_NO_SORTFIELD = -111017;

  /**
   * This ID has no TAG prefix but takes -111018 inside the TAG block, between two TAG IDs.
   */
  public static final int ERR_NO_PAGE_LOCALE = -111018;

  public static final int ERR_TAG_NO_CONTENT_BF = -111019;

  public static final int ERR_TAG_NO_META_DATA_BF = -111020;

  public static final int ERR_TAG_NO_DETAILS_BF = -111021;

  public static final int ERR_TAG_IMAGE_MAP = -111022;

  public static final int ERR_TAG_IMAGE_MAP_NO_DOMAIN = -111023;

  public static final int ERR_TAG_IMAGE_MAP_NO_LOCALE = -111024;

  public static final int ERR_TAG_IMAGE_MAP_NO_MAPPING = -111025;

  public static final int ERR_TAG_NO_CONFIG = -111028;

  public static final int ERR_TAG_PH_INVALID_OP = -111029;

  public static final int ERR_TAG_CAL_NO_TYPE_ATTR = -111030;

  public static final int ERR_TAG_CAL_BAD_TYPE_ATTR = -111031;

  public static final int ERR_TAG_CAL_PARSE_FAILED = -111032;

  /**
   * The SEC block starts at -112001 rather than at -112000, and it skips -112004.
   */
  public static final int ERR_SEC_AR_CACHE_NOT_FOUND = -112001;

  public static final int ERR_SEC_NO_ACCESS_RIGHTS = -112002;

  public static final int ERR_SEC_NO_USERNAME = -112003;

  public static final int ERR_SEC_AR_NO_CLASS_NAME = -112005;

  /**
   * The FLOW block jumps to -115000, so no ID here uses -113xxx or -114xxx.
   */
  public static final int ERR_FLOW_NO_LINK_TAG = -115000;

  public static final int ERR_FLOW_NO_LOOP_SIZE = -115001;

  public static final int ERR_FLOW_BAD_LOOP_SIZE = -115002;

  /**
   * The SVR block starts at -116001 and skips -116003 to -116005 and -116009.
   */
  public static final int ERR_SVR_DOMAIN_INIT_FAILED = -116001;

  public static final int ERR_SVR_DOMAIN_INIT_FAILED_UNKNOWN = -116002;

  public static final int ERR_SVR_NO_CONNECTION_SPECIFIED = -116006;

  public static final int ERR_SVR_BAD_CONNECTION_TYPE = -116007;

  public static final int ERR_SVR_CONNECTION_CLASS_FAIL = -116008;

  public static final int ERR_SVR_GET_PROXY_FAIL = -116010;

  /**
   * The widget IDs start at -117001, and the TREE IDs continue in the same thousand up to -117014.
   */
  public static final int ERR_WDGT_POPUP_RM_NO_TRG = -117001;

  public static final int ERR_WDGT_ASSESS_BAD_PARAMS = -117005;

  public static final int ERR_WDGT_UNKNOWN_NODE_TYPE = -117006;

  public static final int ERR_WDGT_CONFIG_NOT_FOUND = -117007;

  public static final int ERR_WDGT_WRONG_DATA = -117008;

  public static final int ERR_BAD_TREE_DATA = -117009;

  public static final int ERR_BAD_TREE_STRUCT = -117010;

  public static final int ERR_TREE_INCOMPLETE = -117011;

  public static final int ERR_TREE_DUPLICATED_PARAMS = -117012;

  public static final int ERR_TREE_MISSING_TYPES = -117013;

  public static final int ERR_BAD_TREE_CONFIG = -117014;

  /**
   * The REQUEST IDs share the -117 thousand with the widget and tree IDs. They start halfway, at
   * -117500, and run without gaps to -117519.
   */
  public static final int ERR_REQUEST_UNKNOWN = -117500;

  public static final int ERR_REQUEST_MERGE_PARAM = -117501;

  public static final int ERR_REQUEST_ITEM_CREATION_FAILED = -117502;

  public static final int ERR_REQUEST_HANDLING_FAILED = -117503;

  public static final int ERR_REQUEST_WRONG_ITEM_CLASS = -117504;

  public static final int ERR_REQUEST_PARAMETER_BAD_NAME = -117505;

  public static final int ERR_REQUEST_TH_NO_INSTANCE_NAME = -117506;

  public static final int ERR_REQUEST_EXPIRED = -117507;

  public static final int ERR_REQUEST_UNKNOWN_ACTION = -117508;

  public static final int ERR_REQUEST_UNKNOWN_TYPE = -117509;

  public static final int ERR_REQUEST_FU_BAD_MAX_SIZE = -117510;

  public static final int ERR_REQUEST_FU_BAD_THRESHOLD_SIZE = -117511;

  public static final int ERR_REQUEST_FU_BAD_PATH = -117512;

  public static final int ERR_REQUEST_MERGE_FIELDS = -117513;

  public static final int ERR_REQUEST_MISSING_CONTEXT = -117514;

  public static final int ERR_REQUEST_BASE_64_DECODE = -117515;

  public static final int ERR_REQUEST_BAD_COMPOSITE_TYPE = -117516;

  public static final int ERR_REQUEST_VALIDATION_FAILED = -117517;

  public static final int ERR_REQUEST_NO_PH_RETURN_PARAM = -117518;

  public static final int ERR_REQUEST_ENCODING_NOT_SUPPORTED = -117519;

  public static final int ERR_DOC_XML_LOAD_FAILED = -118000;

  public static final int ERR_DOC_XSL_LOAD_FAILED = -118001;

  /**
   * The EJB block runs from -119000 to -119004.
   */
  public static final int ERR_EJB_CONN_PROPERTY_MISSING = -119000;

  public static final int ERR_EJB_NAMING_EXCEPTION = -119001;

  public static final int ERR_EJB_NAMING_COMM_EXCEPTION = -119002;

  public static final int ERR_EJB_REMOTE_EXCEPTION = -119003;

  public static final int ERR_EJB_NO_CALLBACK_OBJECT = -119004;

  /**
   * The -120000 thousand holds only this ID and ERR_REQUIRED_PARAM_MISSING.
   */
  public static final int ERR_CANNOT_READ_CONFIG_FILE = -120000;

  public static final int ERR_REQUIRED_PARAM_MISSING = -120001;

  public static final int ERR_CT_LOAD_NO_CT_NAME = -121000;

  public static final int ERR_CT_LOAD_NO_LOCALE = -121001;

  public static final int ERR_CT_CODE_NOT_FOUND = -121002;

  /**
   * The DOMAIN block starts at -122001 and runs to -122030, skipping -122006 to -122009.
   */
  public static final int ERR_DOMAIN_NO_CONVERTER = -122001;

  public static final int ERR_DOMAIN_NO_COMPARATOR = -122002;

  public static final int ERR_DOMAIN_NO_DEFAULT = -122003;

  public static final int ERR_DOMAIN_NULL_DEFAULT = -122004;

  public static final int ERR_DOMAIN_OPTION_INVALID_VALUE = -122005;

  public static final int ERR_DOMAIN_NO_DOMAIN_FACTORY = -122010;

  public static final int ERR_DOMAIN_NO_OPTIONS = -122011;

  public static final int ERR_DOMAIN_NO_DOMAINS = -122012;

  public static final int ERR_DOMAIN_NO_DOMAIN = -122013;

  public static final int ERR_DOMAIN_DUPLICATE = -122014;

  public static final int ERR_DOMAIN_INVALID_NAME = -122015;

  public static final int ERR_DOMAIN_NO_NAME = -122016;

  public static final int ERR_DOMAIN_NOT_FOUND = -122017;

  public static final int ERR_DOMAIN_MERGE_FAILED = -122018;

  public static final int ERR_DOMAIN_MERGE_INCOMPATIBLE = -122019;

  public static final int ERR_DOMAIN_MERGE_INCONSISTENT = -122020;

  public static final int ERR_DOMAIN_NOT_CONFIGURABLE = -122021;

  public static final int ERR_DOMAIN_NO_PLUG_IN = -122022;

  public static final int ERR_DOMAIN_PLUG_IN_UNNAMED = -122023;

  public static final int ERR_DOMAIN_PLUG_IN_NO_NAME = -122024;

  public static final int ERR_DOMAIN_PLUG_IN_WRONG_TYPE = -122025;

  public static final int ERR_DOMAIN_PLUG_IN_MISMATCH = -122026;

  public static final int ERR_DOMAIN_PLUG_IN_INACCESSIBLE = -122027;

  public static final int ERR_DOMAIN_PLUG_IN_ABSTRACT = -122028;

  public static final int ERR_DOMAIN_PLUG_IN_NOT_FOUND = -122029;

  public static final int ERR_DOMAIN_PLUG_IN_FAILURE = -122030;

  /**
   * The conversion IDs sit in the -122100s and -122200s of the DOMAIN thousand. Parse failures
   * start at -122101, range and size checks start at -122121, and generic parse, formatting and
   * custom-method failures start at -122202.
   */
  public static final int ERR_CONV_PARSE_FAILED = -122101;

  public static final int ERR_CONV_PARSE_FAILED_DATE = -122102;

  public static final int ERR_CONV_PARSE_FAILED_DATE_TIME = -122103;

  public static final int ERR_CONV_PARSE_FAILED_TIME = -122104;

  public static final int ERR_CONV_PARSE_FAILED_MONEY = -122105;

  public static final int ERR_CONV_PARSE_FAILED_CHAR = -122106;

  public static final int ERR_CONV_PARSE_FAILED_INT = -122107;

  public static final int ERR_CONV_PARSE_FAILED_FLOAT = -122108;

  public static final int ERR_CONV_PARSE_FAILED_BOOL = -122109;

  public static final int ERR_CONV_PARSE_FAILED_CT = -122110;

  public static final int ERR_CONV_PARSE_FAILED_BLOB = -122111;

  public static final int ERR_CONV_OVERFLOW = -122121;

  public static final int ERR_CONV_OUT_OF_RANGE = -122122;

  public static final int ERR_CONV_TOO_HIGH = -122123;

  public static final int ERR_CONV_TOO_LOW = -122124;

  public static final int ERR_CONV_WRONG_SIZE = -122125;

  public static final int ERR_CONV_TOO_SHORT = -122126;

  public static final int ERR_CONV_TOO_LONG = -122127;

  public static final int ERR_CONV_NO_MATCH = -122128;

  public static final int ERR_CONV_GENERIC_PARSE_FAILED = -122202;

  public static final int ERR_CONV_MESSAGE_L10N_FAILURE = -122203;

  public static final int ERR_CONV_FMT_WRONG_TYPE = -122204;

  public static final int ERR_CONV_FMT_NULL_VALUE = -122205;

  public static final int ERR_CONV_FMT_FAILED = -122206;

  public static final int ERR_CONV_CUSTOM_METHOD_FATAL = -122207;

  public static final int ERR_CONV_CUSTOM_METHOD_FAILED = -122208;

  /**
   * PackedMessage.parseMessage throws a MessageException with this ID and the whole packed string
   * when unpacking fails for any reason. For example, fewer than four detail segments make
   * details.get(3) throw. It throws the same ID again when the catalog name or message ID ends up
   * null or empty.
   */
  public static final int ERR_BAD_SVR_MSG_FORMAT = -130000;

  public static final int ERR_SVR_EXCEPTION = -130002;

  public static final int ERR_DECISION_ID_CONFIG = -130003;

  public static final int ERR_MSG_INVALID = -131001;

  public static final int ERR_MSG_INVALID_PLACEHOLDER = -131002;

  public static final int ERR_MSG_NO_ARGUMENTS = -131003;

  public static final int ERR_MSG_INVALID_INDEX = -131004;

  /**
   * SimpleMessageBuilder.formatArgument throws a MessageException with this ID for any type code
   * other than 's'. The offending code is passed as a one-character string, so a code of 'd'
   * yields the argument "d".
   */
  public static final int ERR_MSG_INVALID_TYPE_CODE = -131005;

  public static final int ERR_MSG_NOT_CUSTOM_MESSAGE = -131006;

  public static final int ERR_MSG_NOT_UIM_VALIDATION_MESSAGE = -131007;

  public static final int ERR_MSG_BAD_UIM_VALIDATION_FORMAT = -131008;

  public static final int ERR_MSG_INVALID_ERROR_NAME = -131009;

  /**
   * This is the only ID in the -132 thousand.
   */
  public static final int ERR_UNKNOWN = -132000;

  /**
   * The APP_CONFIG IDs, -133000 and -133001, are the highest in this interface.
   */
  public static final int ERR_APP_CONFIG_PARAM_MISSING = -133000;

  public static final int ERR_APP_CONFIG_VERSION_ERROR = -133001;

}
