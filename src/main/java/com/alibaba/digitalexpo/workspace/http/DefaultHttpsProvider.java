/*
 * Supplies the HTTP client configuration: the base URL, the interceptor chain, the cache switch
 * and optional TLS objects. The constructor builds a trust manager, socket factory and hostname
 * verifier from VerifyClient only when isOpenCertificateVerify returns true. As written that
 * returns false, so all three TLS getters return null. getInterceptors creates a new list of new
 * interceptor instances on every call.
 */
package com.alibaba.digitalexpo.workspace.http;

import com.alibaba.digitalexpo.base.http.IHttpProvider;
import com.alibaba.digitalexpo.base.http.interceptor.CommonParamsInterceptor;
import com.alibaba.digitalexpo.base.http.interceptor.LoggingInterceptor;
import com.alibaba.digitalexpo.base.http.ssl.VerifyClient;
import com.alibaba.digitalexpo.workspace.http.interceptor.ErrorInterceptor;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP协议配置
 */
public class DefaultHttpsProvider implements IHttpProvider {

    /**
     * These three fields stay null unless certificate verification is switched on.
     */
    HostnameVerifier hostnameVerifier;
    SSLSocketFactory sslSocketFactory;
    X509TrustManager trustManager;

    public DefaultHttpsProvider() {

        // This calls an overridable method from the constructor, so a subclass override runs
        // before that subclass's own fields are initialised.
        if (isOpenCertificateVerify()) {
            /*
              认证列表
             */
            VerifyClient.comodoRsaCertificationAuthority = "";
            /*
              证书工厂
             */
            try {
                trustManager = VerifyClient.getTrustManager();
                // The socket factory is built from the same trust manager, so the two getters stay
                // consistent. If either call throws GeneralSecurityException, the trace is printed
                // and the remaining TLS fields are left null, while the hostname verifier is still
                // assigned below.
                sslSocketFactory = VerifyClient.getSSLSocketFactory(trustManager);

            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            /*
              校验域名
             */
            VerifyClient.DOMAIN_NAME = "";
            hostnameVerifier = VerifyClient.getHostnameVerifier();
        }
    }

    @Override
    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptorList = new ArrayList<>();
        // Common parameters come first in the list, and the error interceptor comes last.
        interceptorList.add(getCommonParamsInterceptor());
        interceptorList.add(new LoggingInterceptor());
        interceptorList.add(getHttpLoggingInterceptor());
        interceptorList.add(getErrorInterceptor());
        return interceptorList;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    @Override
    public X509TrustManager getX509TrustManager() {
        return trustManager;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    /*
    公共参数拦截器
     */
    protected CommonParamsInterceptor getCommonParamsInterceptor() {
        // The map holds a single appVersion entry. The method is protected so a subclass can
        // supply different common parameters.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appVersion", "");
        return new CommonParamsInterceptor.Builder().
                addParamsMap(paramsMap).
                build();
    }

    /*
    Log拦截器
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        //打印部分日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    /*
    异常捕获拦截器
     */
    private ErrorInterceptor getErrorInterceptor() {
        return new ErrorInterceptor();
    }

    @Override
    public String getBaseUrl() {
        return "https://api.example";
    }

    @Override
    public boolean isOpenCertificateVerify() {
        return false;
    }

    @Override
    public boolean isOpenCache() {
        // Returning true asks the shared HTTP layer to enable response caching.
        return true;
    }

}
