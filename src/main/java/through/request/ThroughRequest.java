/*
 * Immutable value holding the three strings of one pass callback: an app key, a secret string and
 * a pass time. All three are set in the constructor, read through getters, and kept exactly as
 * given, null included.
 */
package through.request;

/**
 * 一次通行回调的数据。
 */
public class ThroughRequest {

    private final String appKey;
    private final String secretString;
    private final String throughTime;

    public ThroughRequest(String appKey, String secretString, String throughTime) {
        this.appKey = appKey;
        this.secretString = secretString;
        this.throughTime = throughTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretString() {
        return secretString;
    }

    public String getThroughTime() {
        return throughTime;
    }
}
