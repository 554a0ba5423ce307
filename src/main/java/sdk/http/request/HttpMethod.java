/*
 * The two supported HTTP verbs, each carrying the exact string passed to setRequestMethod.
 */
package sdk.http.request;

/**
 * http请求方法
 */
public enum HttpMethod {

    GET("GET"),
    POST("POST");

    private final String value;

     HttpMethod(String string) {
        this.value = string;
    }

    public String getValue() {
        return value;
    }




}
