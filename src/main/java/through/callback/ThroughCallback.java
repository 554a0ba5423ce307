/*
 * Result of one verification: success carries nothing, and failure carries a code and a message.
 */
package through.callback;

/**
 * 通行核验结果回调。
 */
public interface ThroughCallback {

    void onSuccess();

    void onFailure(String code, String message);
}
