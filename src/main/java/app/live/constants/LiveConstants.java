/*
 * Shared constants for the live screens: a display value for missing data, business and terminal
 * type codes, string state and role codes, relative request paths, and int lifecycle states.
 */
package app.live.constants;

public class LiveConstants {

    public static final String EMPTY_VALUE = "--";

    /**
     * The presenters send TYPE_LIVE as businessType in the share-link, statistics and
     * playback-video requests.
     */
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_LIVE = "LIVE";

    public static final String TYPE_CMD = "CMD";
    public static final String TYPE_ANDROID = "ANDROID";
    public static final String TYPE_OTHER = "OTHER";

    /**
     * These are string state codes, separate from the int STATE_ values below despite the shared
     * prefix, so the two groups must not be compared with each other.
     */
    public static final String STATE_OFFLINE = "OFFLINE";
    public static final String STATE_TERMINAL_SWITCH = "TERMINAL_SWITCH";
    public static final String STATE_CUT_OFF = "CUT_OFF";
    public static final String STATE_PAUSE = "PAUSE";
    public static final String STATE_START = "START";

    public static final String ROLE_BACK_END_MANAGER = "BACK_END_MANAGER";
    public static final String ROLE_WORKBENCH = "WORKBENCH";

    // API 路径
    public static final String PATH_LIVING_LIST = "/api/v2/app/living/list";
    /**
     * Relative paths handed to ExpoGetRequest or ExpoRawRequest; the detail and statistics paths
     * are sent with a livingId or businessId parameter.
     */
    public static final String PATH_LIVING_DETAIL = "/api/v2/app/living/detail";
    public static final String PATH_LIVE_START = "/api/v2/multimedia/live/start";
    public static final String PATH_LIVE_END = "/api/v2/multimedia/live/end";
    public static final String PATH_STREAM_VIDEO = "/api/v2/multimedia/stream/video";
    public static final String PATH_SET_LIVE_REVIEWABLE = "/api/v2/multimedia/live/setLiveReviewable";
    public static final String PATH_STREAM_STATUS = "/api/v2/multimedia/stream/status";
    public static final String PATH_REALTIME_STATISTICS = "/api/v2/interaction/room/realtime-statistics";
    public static final String PATH_STATISTICS = "/api/v2/interaction/room/statistics";
    public static final String PATH_PRAISE = "/api/v2/interaction/room/praise";

    /**
     * -1 lies outside the 0 to 2 range, so it cannot collide with a real state.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_ENDED = 2;
    public static final int STATE_UNKNOWN = -1;

}
