/*
 * Holds the string values shared by the inquiry screens: inquiry type tags, filter keys and filter
 * values, quantity unit names, and the server paths the presenters request. The list presenter
 * either sends each filter value or leaves it out, and each screen picks its own path.
 */
package app.inquiry.constant;

public class InquiryConstants {
    /**
     * The list presenter compares the inquiry type from its creation bundle with this value. A
     * match selects the message path instead of the plain list path.
     */
    public static final String INQUIRY_TYPE_MSG = "inquiryTypeMsg";
    public static final String INQUIRY_TYPE_HALL = "inquiryTypeHall";

    // Keys
    public static final String FILTER_END_STATE_KEY = "inquiryFilterEndState";
    public static final String FILTER_REPLY_STATE_KEY = "inquiryFilterReplyState";

    // End State
    public static final String END_STATE_ALL = "END_STATE_ALL";
    /**
     * The list request sends these end states as its inquiryState string. END_STATE_ALL and
     * REPLY_STATE_ALL are sentinels that make the request leave that filter out.
     */
    public static final String EFFECTIVE = "EFFECTIVE";
    public static final String CLOSE = "CLOSE";

    // Reply State
    public static final String REPLY_STATE_ALL = "REPLY_STATE_ALL";
    public static final String REPLY_STATE_UNREPLIED = "REPLY_STATE_UNREPLIED";
    public static final String REPLY_STATE_REPLIED = "REPLY_STATE_REPLIED";

    public static final String SINGLE = "SINGLE";
    public static final String LONG = "LONG";

    // Inquiry Units
    public static final String UNIT_PIECE = "Piece";
    public static final String UNIT_BAG = "Bag";
    public static final String UNIT_CASE = "Case";
    public static final String UNIT_TON = "Ton";
    public static final String UNIT_SET = "Set";
    public static final String UNIT_CONTAINER = "Container";
    public static final String UNIT_AN = "An";

    // API PATHs
    public static final String PATH_INQUIRY_LIST =
            "/api/v2/workplatform/inquiry/list";
    public static final String PATH_INQUIRY_MESSAGE =
            "/api/v2/workplatform/inquiry/inquiryMessage";
    public static final String PATH_INQUIRY_QUERY =
            "/api/v2/workplatform/inquiry/query";
    public static final String PATH_INQUIRY_REPLY_LIST =
            "/api/v2/workplatform/inquiry/getInquiryReplyList";
    public static final String PATH_INQUIRY_REPLY =
            "/api/v2/workplatform/inquiry/reply";
}
