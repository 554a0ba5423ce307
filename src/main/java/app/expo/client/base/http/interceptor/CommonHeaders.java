/*
 * Builds an OkHttp interceptor from a map collected by CommonHeadersBuilder. The interceptor sets
 * each entry on every outgoing request before passing it on.
 */
package app.expo.client.base.http.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器：给每个请求加上构建时给定的请求头。
 */
public class CommonHeaders implements Interceptor {

    private final Map<String, String> headers;

    private CommonHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces any value of the same name that the request already has.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class CommonHeadersBuilder {

        private final Map<String, String> headers = new HashMap<>();

        public CommonHeadersBuilder addHeaders(Map<String, String> headers) {
            // A later map overwrites earlier ones on the same key.
            this.headers.putAll(headers);
            return this;
        }

        public CommonHeaders build() {
            // The builder's own map is handed over, so addHeaders on this builder after build also
            // changes what the built interceptor sends.
            return new CommonHeaders(headers);
        }
    }
}
