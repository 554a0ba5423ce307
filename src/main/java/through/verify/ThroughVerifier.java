/*
 * Single-method contract: the outcome comes back through the callback, not as a return value.
 */
package through.verify;

import through.callback.ThroughCallback;

/**
 * 通行核验：核验 passKey 对应通行点上的二维码。
 */
public interface ThroughVerifier {

    void verify(String passKey, String qrCode, ThroughCallback callback);
}
