/*
 * POST request keeping the default RAW body type, so it is sent as a JSON object.
 */
package sdk.http.request;

/**
 * Json请求
 */
public class JsonPostRequest extends PostRequest {

    public JsonPostRequest(String apiUrl) {
        super(apiUrl);
    }
}
