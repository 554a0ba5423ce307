/*
 * Watches every plain-text HTTP response for the server's login-invalid code. When it finds the
 * code, it shows the server message as a toast on the main thread and logs the user out.
 * Compressed, binary or empty bodies, and bodies in an unsupported charset, are passed through
 * unread. In every case the original response is returned, so callers still receive the full body.
 */
package app.network.interceptor;

import app.session.UserSession;
import app.util.json.GsonUtils;
import app.common.thread.MainThreadHandler;
import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * 作用：http响应拦截器 拦截登录失效
 */
public class ResponseDecodingInterceptor implements Interceptor {
    /**
     * Used as the fallback when the Content-Type header names no charset.
     */
    private Charset charset = Charset.defaultCharset();

    private boolean isEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any Content-Encoding other than identity, such as gzip, counts as encoded and is left
        // unparsed.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Inspects at most the first 64 bytes; a 10-byte body gives a 10-byte prefix.
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            // At most 16 code points are checked, and one control character that is not whitespace
            // marks the body as binary.
            for (int i = 0; i < 16 && !prefix.exhausted(); ++i) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A prefix cut in the middle of a multi-byte character raises EOFException and is
            // treated as not text.
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }

        long contentLength = body.contentLength();
        boolean encoded = this.isEncodedBody(response.headers());
        if (!encoded) {
            BufferedSource source = body.source();
            // Buffers the whole body in memory so it can be read here without consuming it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = this.charset;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if (!isPlainText(buffer)) {
                return response;
            }

            if (contentLength != 0L) {
                // Reading from a clone leaves the original buffer intact for the downstream
                // reader; an unknown length of -1 is still parsed, and only an explicit zero is
                // skipped.
                final BaseResponse baseResponse = GsonUtils.fromJson(buffer.clone().readString(charset), BaseResponse.class);
                if (baseResponse != null && baseResponse.getErrCode() == HttpParam.AUTHORIZATION_INVALIDATION_CODE) {
                    // The toast is posted to the main thread because intercept runs on a network
                    // thread.
                    MainThreadHandler.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(baseResponse.getErrorMsg());
                        }
                    });
                    UserSession.getInstance().logout();
                }
            }
        }
        return response;
    }
}
