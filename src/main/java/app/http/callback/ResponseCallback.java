/*
 * All hooks are no-ops except two default chains: onResponse forwards to onSuccess, and onFinish
 * forwards to onComplete. A subclass that overrides onResponse or onFinish therefore loses the
 * second hook unless it calls super.
 */
package app.http.callback;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 网络请求回调，全部在主线程执行。响应体按 T 解析后交给 {@link #onResponse}，
 * 默认再转给 {@link #onSuccess}；网络错误（服务器无法连接）时执行 {@link #onFinish}，默认再转给 {@link #onComplete}。
 */
public abstract class ResponseCallback<T> {

    public void onResponse(T response) {
        onSuccess(response);
    }

    public void onSuccess(T response) {
    }

    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }

    /**
     * The server answered with an empty body.
     */
    public void onEmpty() {
    }

    /**
     * The body could not be parsed into T.
     */
    public void onInvalidResponse() {
    }

    public void onCancel() {
    }

    public void onFinish() {
        onComplete();
    }

    public void onComplete() {
    }
}
