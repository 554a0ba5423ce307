/*
 * Shared constants for the messaging module: audio settings, a media folder name, message type
 * codes, switch values, a preference key and relative API paths.
 */
package app.im.constant;

public class ImConstants {

    /**
     * Audio is described as 16000 samples per second on one channel.
     */
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNEL_COUNT = 1;

    public static final String MEDIA_DIR = "/im_media/";

    /**
     * Message type codes run from 1 to 6.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_CARD = 6;

    /**
     * Switch values are the strings "ON" and "OFF", not booleans.
     */
    public static final String SWITCH_ON = "ON";
    public static final String SWITCH_OFF = "OFF";

    public static final String KEY_MSG_TRANSLATE = "KeyMsgTranslate";

    /**
     * token获取接口
     */
    public static final String URL_NEGOTIATION_TOKEN = "/api/v2/negotiation/token";

    /**
     * 通知会话接口
     */
    public static final String URL_NOTICE_SESSION = "/api/v2/app/negotiation/getNoticeSession";

    /**
     * 会话抢占接口
     */
    public static final String URL_SEIZE_SESSION = "/api/v2/app/negotiation/seize";

    /**
     * 会话关闭接口
     */
    public static final String URL_CLOSE_SESSION = "/api/v2/app/negotiation/closeSession";

    /**
     * 会话可转接列表
     */
    public static final String URL_SERVICE_LIST = "/api/v2/negotiation/service/list";

    /**
     * 会话转接接口
     */
    public static final String URL_SERVICE_TRANSFER = "/api/v2/negotiation/service/transfer";

    /**
     * key获取接口前缀
     */
    public static final String URL_KEY_PREFIX = "/api/v2/app/negotiation/key/";

    /**
     * 单条翻译
     */
    public static final String URL_TRANSLATE_SINGLE = "/api/v2/app/negotiation/translate/single";

    /**
     * 自定义扩展信息
     */
    public static final String URL_CUSTOM_INFO_PREFIX = "/api/v2/app/negotiation/custom/info/";

    /**
     * 获取会话配置
     */
    public static final String URL_NEGOTIATION_CONFIG = "/api/v2/app/negotiation/getNegotiationConfig";

}
