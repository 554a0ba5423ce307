/*
 * Holds the URL, method, parameters and headers that HttpRequester turns into a connection.
 * Parameters and headers live in HashMaps, so adding an existing key replaces its value, and the
 * iteration order, which decides query and body order, is unspecified.
 */
package sdk.http.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求基类
 */
public abstract class Request {

    /**
     * 连接超时时间
     */
    public static final long CONNECT_TIMEOUT = 15 * 1000;
    /**
     * 读数据超时时间
     */
    public static final long READ_TIMEOUT = 5 * 1000;

    /**
     * 请求的url
     */
    private String url;

    /**
     * 请求方法
     */
    private HttpMethod method = HttpMethod.GET;

    /**
     * 请求参数
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * 请求头
     */
    private Map<String, String> headers = new HashMap<>();


    public Request(String apiUrl, HttpMethod method) {
        url = apiUrl;
        // The method given here replaces the GET default.
        this.method = method;
    }


    public String getUrl() {
        return url;
    }

    /**
     * 返回http请求方式
     */
    public HttpMethod getMethod() {
        return method;
    }


    /**
     * 添加请求参数
     */
    public Request addParam(String key, Object value) {
        params.put(key, value);
        // Returns this so calls chain, e.g. addParam(...).addParam(...).addHeader(...).
        return this;
    }

    /**
     * 添加请求头
     */
    public Request addHeader(String headerName, String headerValue) {
        headers.put(headerName, headerValue);
        return this;
    }

    /**
     * 获取请求头
     */
    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made through it affect the request.
        return headers;
    }

    /**
     * 获取请求参数
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
