/*
 * Keeps a single Retrofit service, built by init and shared by every execute call, so init must
 * run before execute. Each request turns itself into a call on that service, and each reply is
 * routed to one of the callback's outcome methods. The callback's own generic type decides what
 * the body is parsed into.
 */
package app.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络请求入口：{@link #init} 按 {@link HttpProvider} 建立客户端，{@link #execute} 发送请求，
 * 响应体按回调的泛型类型解析，回调在主线程执行。
 */
public class HttpManager {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache under the app's cache directory.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static final Gson GSON = new Gson();

    /**
     * Null until init runs; calling init again replaces it for later requests.
     */
    private static HttpService service;

    public static void init(Application application, HttpProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the provider's order.
        for (Interceptor interceptor : provider.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (provider.isCacheEnabled()) {
            builder.cache(new Cache(new File(application.getCacheDir(), "http"), CACHE_SIZE));
        }
        if (provider.isCustomSsl()) {
            builder.sslSocketFactory(provider.getSslSocketFactory(), provider.getTrustManager());
            builder.hostnameVerifier(provider.getHostnameVerifier());
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit runs its callbacks through the main Handler, so every callback method here runs
        // on the main thread.
        service = new Retrofit.Builder()
                .baseUrl(provider.getBaseUrl())
                .client(builder.build())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(HttpService.class);
    }

    /**
     * An empty body goes to onEmpty, a body that does not parse into the callback's type to
     * onInvalidResponse, an HTTP error to onFailure, and a server that could not be reached (network
     * error) to onFinish.
     */
    public static <T> Call<ResponseBody> execute(ExpoRequest request, final ResponseCallback<T> callback) {
        Call<ResponseBody> call = request.newCall(service);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any status outside 200–299 becomes an HttpException and never reaches parsing.
                if (!response.isSuccessful()) {
                    callback.onFailure(call, new HttpException(response));
                } else {
                    deliver(call, response.body(), callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancellation is checked first, since a cancelled call also fails, typically with
                // an IOException.
                if (call.isCanceled()) {
                    callback.onCancel();
                } else if (t instanceof IOException) {
                    callback.onFinish();
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
        // Returned so the caller can cancel the call, which then ends in onCancel.
        return call;
    }

    private static <T> void deliver(Call<ResponseBody> call, ResponseBody body, ResponseCallback<T> callback) {
        String text;
        try {
            // string() reads the whole body; a read error goes to onFailure.
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return;
        }
        if (text.isEmpty()) {
            callback.onEmpty();
            return;
        }
        T result;
        try {
            // Gson returns null for a JSON null body, so onResponse can receive null.
            result = GSON.fromJson(text, responseType(callback));
        } catch (JsonParseException e) {
            callback.onInvalidResponse();
            return;
        }
        callback.onResponse(result);
    }

    /**
     * The type argument of the callback's class, e.g. BaseResponse&lt;List&lt;BrandInfo&gt;&gt; for an
     * anonymous ResponseCallback of that type.
     */
    private static Type responseType(ResponseCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        // Only the direct superclass is read. A callback whose superclass is not parameterized
        // parses into Object, which gives Gson's plain maps, lists, numbers or strings.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
