/*
 * Requests an auth code for an account and answers through the nested AuthResultCallback's success
 * or failure method.
 */
package app.im.callback.interaction;

public interface AuthCodeCallback {
    void requestAuthCode(final String accountId,final AuthResultCallback callback);

    interface AuthResultCallback {
        void onAuthCodeSuccess(String domain, String authCode);

        void onAuthCodeFailed(int resultCode, String message);
    }
}
