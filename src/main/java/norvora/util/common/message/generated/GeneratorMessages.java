/*
 * Holds the negative int message IDs that generator errors are reported with. Because they are
 * interface fields, each is implicitly public, static and final, and each is a compile-time
 * constant. A class can refer to them by qualified name or inherit them by implementing the
 * interface. Since each value is copied into every class that uses it, a changed value only
 * reaches those classes when they are recompiled. The IDs run from -120001 to -120501 and are
 * mostly grouped by name prefix into blocks, with unused numbers between the blocks.
 */
package norvora.util.common.message.generated;

/**
 * Message IDs of the errors reported by the generator.
 */
public interface GeneratorMessages {

  /**
   * First of the ACTCTL block, which runs from -120001 to -120008. The next ID is -120025, so a
   * new ACTCTL ID can take a value in between without clashing with another block.
   */
  public static final int ERR_ACTCTL_SUBMIT_NO_ACTION = -120001;

  public static final int ERR_ACTCTL_INVALID_CHILD = -120002;

  public static final int ERR_ACTCTL_INVALID_DEFAULT = -120003;

  public static final int ERR_ACTCTL_MULTIPLE_SUBMITS = -120004;

  public static final int ERR_ACTCTL_INVALID_LINK = -120005;

  public static final int ERR_ACTCTL_CLIP_MISSING_ATT = -120006;

  public static final int ERR_ACTCTL_CLIP_MULTIPLE_SOURCES = -120007;

  public static final int ERR_ACTCTL_INVALID_SUBMIT = -120008;

  /**
   * Only the ADDRESS prefix uses -120025, and nothing else falls in the -120020s.
   */
  public static final int ERR_ADDRESS_FORMAT_NOT_FOUND = -120025;

  public static final int ERR_ATTRIBUTE_INVALID_VALUE = -120030;

  public static final int ERR_ATTRIBUTE_UNKNOWN = -120031;

  public static final int ERR_BEAN_META_PROP_DIR = -120040;

  public static final int ERR_BEAN_NOT_EXIST = -120041;

  public static final int ERR_CLUSTER_INVALID_ACTSET = -120050;

  /**
   * The CONNECT block takes the most consecutive values in this interface, -120060 to -120080. It
   * runs past the tens boundaries where other prefixes start a new block.
   */
  public static final int ERR_CONNECT_INVALID_NAME = -120060;

  public static final int ERR_CONNECT_INVALID_TARGET = -120061;

  public static final int ERR_CONNECT_MULTIPLE_SOURCES = -120062;

  public static final int ERR_CONNECT_MULTIPLE_TARGETS = -120063;

  public static final int ERR_CONNECT_MULTIPLE_INITIALS = -120064;

  public static final int ERR_CONNECT_UNDECLARED_NAME = -120065;

  public static final int ERR_CONNECT_INVALID_NUM_FIELDS = -120066;

  public static final int ERR_CONNECT_FLD_ONE_EP = -120067;

  public static final int ERR_CONNECT_INVALID_PAGE_PARAM = -120068;

  public static final int ERR_CONNECT_INCOMPATIBLE_LIST = -120069;

  public static final int ERR_CONNECT_PAGE_PARAM_AND_TARGET = -120070;

  public static final int ERR_CONNECT_MISSING_ENDPOINT = -120071;

  public static final int ERR_CONNECT_INVALID_CHILD = -120072;

  public static final int ERR_CONNECT_INVALID_EP = -120073;

  public static final int ERR_CONNECT_UNKNOWN_PROP = -120074;

  public static final int ERR_CONNECT_AMBIGUOUS_PROP = -120075;

  public static final int ERR_CONNECT_WIDGET_PARAM_NUM_CONNS = -120076;

  public static final int ERR_CONNECT_WIDGET_PARAM_ONE_EP = -120077;

  public static final int ERR_CONNECT_WIDGET_PARAM_NO_EP = -120078;

  public static final int ERR_CONNECT_WIDGET_PARAM_INVALID_EP = -120079;

  public static final int ERR_CONNECT_WIDGET_PARAM_NO_CONNS = -120080;

  public static final int ERR_DOMAIN_EXPANSION_FAILED = -120090;

  /**
   * The DUPLICATE block starts at -120100 and runs to -120103, and -120104 directly follows it
   * under a different prefix.
   */
  public static final int ERR_DUPLICATE_PAGE_ID = -120100;

  public static final int ERR_DUPLICATE_GROUP_ID = -120101;

  public static final int ERR_DUPLICATE_PARAM_NAME = -120102;

  public static final int ERR_DUPLICATE_BEAN_NAME = -120103;

  /**
   * A name prefix does not always match its block. This HIERARCHY ID sits among the DUPLICATE IDs,
   * and -120203 and -120204 sit among the MENU IDs, so the number, not the name, places an ID.
   */
  public static final int ERR_HIERARCHY_MISSING_PARAM = -120104;

  public static final int ERR_ELEMENT_UNKNOWN = -120110;

  public static final int ERR_ELEMENT_NOT_EMPTY = -120111;

  public static final int ERR_ELEMENT_MISSING_CHILD = -120112;

  public static final int ERR_ELEMENT_EMPTY = -120113;

  public static final int ERR_ELEMENT_MISSING_ATTRIBUTE = -120114;

  public static final int ERR_ELEMENT_INVALID_ATT = -120115;

  public static final int ERR_ELEMENT_UNEXPECTED_CHILD = -120116;

  public static final int ERR_FIELD_HOME_INVALID_SOURCE = -120130;

  public static final int ERR_FIELD_INVALID_LINK = -120131;

  public static final int ERR_FIELD_MULTIPLE_LINKS = -120132;

  public static final int ERR_FIELD_MULTIPLE_SOURCES = -120133;

  public static final int ERR_FIELD_MULTIPLE_TARGETS = -120134;

  public static final int ERR_FIELD_MULTIPLE_INITIALS = -120135;

  public static final int ERR_INFORMATIONAL_INVALID_SOURCE = -120140;

  /**
   * This block starts at -120151 rather than -120150. It mixes the INVALID and GEN_INVALID
   * prefixes up to -120155.
   */
  public static final int ERR_INVALID_XML = -120151;

  public static final int ERR_GEN_INVALID_XSL = -120152;

  public static final int ERR_GEN_INVALID_XSL_DETAILED = -120153;

  public static final int ERR_INVALID_NAME = -120154;

  public static final int ERR_GEN_INVALID_UIM = -120155;

  public static final int ERR_LINK_INVALID_ATT = -120160;

  public static final int ERR_LINK_INVALID_SOURCE = -120161;

  public static final int ERR_LINK_INVALID_CONNS = -120162;

  public static final int ERR_LINK_NO_CONNS = -120163;

  public static final int ERR_LINK_NO_ATTRIBUTES = -120164;

  public static final int ERR_LINK_MISSING_SOURCE_ATT = -120165;

  /**
   * The LIST block uses only -120180 and -120181, leaving -120182 to -120199 free before the MENU
   * block.
   */
  public static final int ERR_LIST_EMPTY = -120180;

  public static final int ERR_LIST_MULTIPLE_ACTSETS = -120181;

  public static final int ERR_MENU_INVALID_CHILD = -120200;

  public static final int ERR_MENU_DYN_INVALID_CHILD = -120201;

  public static final int ERR_MENU_INVALID_SOURCE = -120202;

  public static final int ERR_FIELD_ADDRESS_CLUSTER = -120203;

  public static final int ERR_FIELD_DUPLICATE_FOCUS = -120204;

  /**
   * The PAGE block runs from -120220 to -120228. The IDs for page references, page groups and page
   * titles follow at -120240, -120250 and -120260.
   */
  public static final int ERR_PAGE_MISSING_SUBMIT = -120220;

  public static final int ERR_PAGE_INVALID_ACTSET = -120221;

  public static final int ERR_PAGE_INVALID_TITLE = -120222;

  public static final int ERR_PAGE_INVALID_SHORTCUT = -120223;

  public static final int ERR_PAGE_MISSING_PAGE_TITLE = -120224;

  public static final int ERR_PAGE_MISSING_SCRIPT_FILE = -120225;

  public static final int ERR_PAGE_MULTIPLE_INFORMATIONALS = -120226;

  public static final int ERR_PAGE_ID_FILENAME = -120227;

  public static final int ERR_PAGE_ID_REQUIRED = -120228;

  public static final int ERR_PAGE_REF_MISSING_ATT = -120240;

  public static final int ERR_PAGE_REF_INVALID_VISIBLE = -120241;

  public static final int ERR_PAGE_GROUP_INVALID_PARENT = -120250;

  public static final int ERR_PAGE_TITLE_INVALID_CONN = -120260;

  public static final int ERR_PAGE_TITLE_MISSING_SOURCE = -120261;

  public static final int ERR_PROP_NOT_LIST = -120270;

  public static final int ERR_SCRIPT_INVALID_CONTEXT = -120280;

  public static final int ERR_SCRIPT_MULTIPLE_EVENTS = -120281;

  public static final int ERR_SHORTCUT_HAS_TARGET = -120290;

  public static final int ERR_SHORTCUT_MISSING_SOURCE = -120291;

  public static final int ERR_SI_INVALID_NAME = -120300;

  public static final int ERR_TARGET_NOT_ALLOWED = -120310;

  public static final int ERR_UIM_INVALID_ROOT = -120320;

  public static final int ERR_BEAN_META_TAG = -120330;

  public static final int ERR_WIDGET_INVALID_PARAMETER = -120340;

  public static final int ERR_WIDGET_MISSING_PARAMETER = -120341;

  /**
   * From -120400 the IDs cover general failures and file and folder lookups, then PROPS lookups up
   * to -120411.
   */
  public static final int ERR_GEN_UNKNOWN = -120400;

  public static final int ERR_PROCESSING_FAILED = -120401;

  public static final int ERR_FILE_NOT_FOUND = -120402;

  public static final int ERR_FOLDER_NOT_FOUND = -120403;

  public static final int ERR_PROPS_IMAGE_UNDEFINED = -120404;

  public static final int ERR_PROPS_CONSTANT_UNDEFINED = -120405;

  public static final int ERR_PROPS_TEXT_NO_FILE = -120406;

  public static final int ERR_PROPS_TEXT_UNDEFINED = -120407;

  public static final int ERR_PROPS_PAGE_ID_REF_UNDEFINED = -120408;

  public static final int ERR_PROPS_URI_REF_UNDEFINED = -120409;

  public static final int ERR_PROPS_HIERARCHY_NO_FILE = -120410;

  public static final int ERR_PROPS_HIERARCHY_TITLE_UNDEFINED = -120411;

  /**
   * The STAGING IDs, -120500 and -120501, are the highest in this interface. A new STAGING ID
   * placed at -120502 keeps the values in descending order down the file.
   */
  public static final int ERR_STAGING_ATTR_MISSING = -120500;

  public static final int ERR_STAGING_DUPLICATE = -120501;

}
