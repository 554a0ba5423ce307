/*
 * Each POST body encoding carries the Content-Type value HttpRequester sends; RAW also selects
 * JSON serialization.
 */
package sdk.http.request;

/**
 * 请求body类型
 */
public enum BodyType {

    RAW("application/json; charset=UTF-8"),
    FORM_URL_ENCODED("application/x-www-form-urlencoded; charset=UTF-8");

    private String value;

    BodyType(String string) {
        this.value = string;
    }

    public String getContentType() {
        return value;
    }

}
