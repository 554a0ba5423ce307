/*
 * Listener for success only; failures still arrive through the inherited onFailure(errorCode,
 * exception).
 */
package app.im.callback;

public interface SuccessCallback extends Callback{
    void onSuccess();
}
