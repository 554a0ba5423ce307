/*
 * Supplies HTTP client settings through the HttpProvider interface: base URL, caching, optional
 * custom TLS objects and the interceptor chain. The constructor fills the TLS fields only when
 * isCustomSsl returns true. In this class it returns false, so those getters return null unless a
 * subclass overrides it. getInterceptors builds a new list on each call, holding four interceptors
 * for common headers, common parameters, basic logging and response decoding, in that order.
 */
package app.network;

import app.http.HttpHelper;
import app.http.HttpProvider;
import app.expo.client.base.http.interceptor.CommonHeaders;
import app.expo.client.base.http.interceptor.CommonParamsInterceptor;
import app.net.ssl.SslUtils;
import app.network.interceptor.ResponseDecodingInterceptor;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClientConfig implements HttpProvider {
    /**
     * These three fields stay null unless the custom TLS branch in the constructor runs.
     */
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;

    public HttpClientConfig() {
        if (isCustomSsl()) {
            String caCertAsset = "";
            // These SslUtils fields are static, so setting them affects every later SslUtils
            // caller.
            SslUtils.caCertAsset = caCertAsset;
            try {
                trustManager = SslUtils.defaultTrustManager();
                sslSocketFactory = SslUtils.socketFactoryFor(trustManager);
            } catch (GeneralSecurityException e) {
                // A security failure is only printed, which leaves the trust manager and socket
                // factory null while the hostname verifier is still set.
                e.printStackTrace();
            }
            SslUtils.trustedHost = "";
            hostnameVerifier = SslUtils.hostnameVerifier();
        }

    }

    private ResponseDecodingInterceptor createResponseInterceptor() {
        return new ResponseDecodingInterceptor();
    }

    private HttpLoggingInterceptor createHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines without headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    @Override
    public String getBaseUrl() {
        // The given address is passed to HttpHelper.serverUrl, which decides the final base URL.
        return HttpHelper.serverUrl("https://backend.example");
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isCustomSsl() {
        return false;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    @Override
    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(createCommonHeaderInterceptor());
        interceptors.add(new CommonParamsInterceptor());
        interceptors.add(createHttpLoggingInterceptor());
        interceptors.add(createResponseInterceptor());
        return interceptors;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public CommonHeaders createCommonHeaderInterceptor() {
        Map<String, String> params = new HashMap<>();
        // The appVersion header is sent with an empty value.
        params.put("appVersion", "");
        return new CommonHeaders.CommonHeadersBuilder()
                .addHeaders(params).build();
    }
}
