/*
 * Supplies the settings that HttpManager.init reads to build the client: the base address, the
 * cache switch, the interceptors, and the socket factory, trust manager and hostname verifier that
 * isCustomSsl turns on.
 */
package app.http;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

/**
 * HTTP 配置：服务地址、缓存、证书与拦截器，由 {@link HttpManager#init} 读取。
 */
public interface HttpProvider {

    String getBaseUrl();

    boolean isCacheEnabled();

    /**
     * When true, the socket factory, trust manager and hostname verifier below are used.
     */
    boolean isCustomSsl();

    HostnameVerifier getHostnameVerifier();

    X509TrustManager getTrustManager();

    List<Interceptor> getInterceptors();

    SSLSocketFactory getSslSocketFactory();
}
