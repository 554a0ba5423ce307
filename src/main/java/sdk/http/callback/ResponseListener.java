/*
 * Callback pair receiving either the response body or an error code with cause.
 */
package sdk.http.callback;

/**
 * 请求结果回调
 */
public abstract class ResponseListener {

    public abstract void onResponse(String response);

    public abstract void onError(String errCode, Throwable t);

}
