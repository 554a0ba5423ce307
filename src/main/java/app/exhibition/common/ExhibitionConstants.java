/*
 * Holds shared constants for the exhibition code: uppercase codes for types, states and actions,
 * lowercase keys, the language codes zh-cn and en-us, one API path, and small ints from -1 to 4
 * plus 10. The class has no methods, and several names hold equal values, so any code that
 * compares by value treats them as one.
 */
package app.exhibition.common;

/**
 * @描述 展览常量
 */
public class ExhibitionConstants {
    public static final String STAFF_ROLE = "EXHIBITION_STAFF";
    public static final String INQUIRY_TYPE = "INQUIRY";
    public static final String TICKET_TYPE = "TICKET";

    public static final String EXHIBITS_TYPE = "EXHIBITS";

    /**
     * SUCCESSED_STATE and FAILED_STATE hold the same text as SUCCESSED_STATUS and FAILED_STATUS
     * below, so either name matches the same value.
     */
    public static final String AREA = "AREA",
            LIVE_TYPE = "LIVE",
            TEXTAREA = "TEXTAREA",
            MEETING = "MEETING",
            SELECT = "SELECT",
            PLACE = "PLACE",
            SELECT_CASCADE = "SELECT_CASCADE",
            SUCCESSED_STATE = "SUCCESSED",
            IMAGE = "IMAGE",
            FAILED_STATE = "FAILED";

    /**
     * AUDITING_STATE equals AUDITING_STATUS below. MULTIPLE and TAGS are lowercase, and
     * String.equals is case-sensitive, so they match only lowercase input.
     */
    public static final String EXHIBITOR_TYPE = "EXHIBITOR",
            AUDITING_STATE = "AUDITING",
            EXHIBITOR_GROUP = "EXHIBITOR_GROUP",
            TIMEOUT = "TIMEOUT",
            ONLINE_OFFLINE = "ONLINE_OFFLINE",
            SIGN_UP_EXHIBITOR = "SIGN_UP_EXHIBITOR",
            ONLINE = "ONLINE",
            SIGN_OUT_EXHIBITOR = "SIGN_OUT_EXHIBITOR",
            MULTIPLE = "multiple",
            CREATOR_PLACE = "CREATOR_PLACE",
            TAGS = "tags",
            CREATOR_EXHIBITS = "CREATOR_EXHIBITS",
            CREATOR_LIVE = "CREATOR_LIVE",
            CREATOR_MEETING = "CREATOR_MEETING",
            SUBMIT_CERT = "SUBMIT_CERT",
            SUBMIT_NUCLEIC = "SUBMIT_NUCLEIC",
            SIGN_UP_BUYER = "SIGN_UP_BUYER",
            SIGN_UP_EXHIBITOR_GROUP = "SIGN_UP_EXHIBITOR_GROUP",
            CREATE_VIP = "CREATE_VIP",
            CREATE_PROJECT = "CREATE_PROJECT",
            CREATE_INFORMATION = "CREATE_INFORMATION",
            CREATE_CAR_LICENSE = "CREATE_CAR_LICENSE";
    /**
     * 通用--状态值
     */
    public static final String STANDARD = "STANDARD",
            BARE_LAND = "BARE_LAND",
            AUDITING_STATUS = "AUDITING",
            SUCCESSED_STATUS = "SUCCESSED";
    public static final int TEN = 10;
    public static final String FAILED_STATUS = "FAILED";

    /**
     * ZERO_CODE and ONE_CODE are strings, so they are compared with equals against text, not
     * against the ints ZERO and ONE.
     */
    public static final String ZERO_CODE = "0";
    public static final String SOLE_PROPRIETORSHIP = "SOLE_PROPRIETORSHIP";
    public static final String ONE_CODE = "1";
    public static final String COOPERATION = "COOPERATION";
    public static final String EXHIBITION_AREA_TYPE = "exhibitionArea";
    public static final String PPP = "PPP";
    public static final String RETREAT_EXHIBITION = "retreatExhibition";
    public static final String JOINT_VENTURE = "JOINT_VENTURE";
    public static final String EXHIBITOR_APPLY = "exhibitorApply";
    /**
     * OTHERS_PROJECT and OTHERS_INVESTMENT hold the same text, so one string switch cannot use
     * both as case labels; it would not compile.
     */
    public static final String OTHERS_PROJECT = "OTHERS";
    public static final String EXHIBITOR_GROUP_APPLY = "exhibitorGroupApply";
    public static final String EQUITY_INVESTMENT = "EQUITY_INVESTMENT";
    public static final String LIVE_VALUE = "live";
    public static final String BOND_INVESTMENT = "BOND_INVESTMENT";
    public static final String INFORMATION = "information";
    public static final String GREEN_LAND_INVESTMENT = "GREEN_LAND_INVESTMENT";
    public static final String EXHIBITS_VALUE = "exhibits";
    public static final String ASSET_TRADING = "ASSET_TRADING";
    public static final String MEETING_VALUE = "meeting";
    public static final String FINANCE_LEASE = "FINANCE_LEASE";
    public static final String PROJECT_VALUE = "project";
    public static final String OTHERS_INVESTMENT = "OTHERS";
    /**
     * EXHIBITS_API_VALUE repeats EXHIBITS_VALUE, as PROJECT_API_VALUE repeats PROJECT_VALUE,
     * LIVE_LOWER repeats LIVE_VALUE, and EXHIBITION_AREA_VALUE repeats EXHIBITION_AREA_TYPE.
     */
    public static final String EXHIBITS_API_VALUE = "exhibits";
    public static final String ALL = "all",
            PROJECT_API_VALUE = "project",
            ZH_CN = "zh-cn",
            VENUE = "venue";
    public static final String EN_US = "en-us";
    public static final String AGENDA = "agenda";
    public static final String TIMING = "TIMING";
    public static final String GUEST = "guest";
    public static final String RIGHT_NOW = "RIGHT_NOW";
    public static final String EXHIBITION_AREA_VALUE = "exhibitionArea";
    public static final String LIVE_LOWER = "live";
    /**
     * A relative path in the same form as the request paths the presenters build.
     */
    public static final String QUERY_TASK_PATH = "/api/v2/app/flow/queryTask";
    public static final String RECORD = "record";
    public static final int MINUS_ONE = -1;
    public static final String STREAM = "stream";
    /**
     * Each *_TYPE int equals the plain number beside it; for example, ONE_TYPE and ONE are both 1,
     * so one int switch cannot list both as case labels.
     */
    public static final int ZERO = 0,
            ZERO_TYPE = 0,
            ONE = 1,
            ONE_TYPE = 1,
            TWO = 2,
            TWO_TYPE = 2,
            THREE = 3,
            THREE_TYPE = 3,
            FOUR = 4;
    public static final String TEXT = "TEXT";
    /**
     * Same text as EXHIBITOR_TYPE.
     */
    public static final String EXHIBITOR_VALUE = "EXHIBITOR";
    public static final String NUMBER = "NUMBER";
}
