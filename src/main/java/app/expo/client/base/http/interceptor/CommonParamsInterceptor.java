/*
 * Sits in the OkHttp chain as a pass-through: each request goes on to the next interceptor exactly
 * as received.
 */
package app.expo.client.base.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器。This version of the app sends its common values as headers (CommonHeaders and
 * each request's default headers), so no common query parameters are configured: requests pass
 * through unchanged.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
