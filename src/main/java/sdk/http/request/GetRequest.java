/*
 * Request fixed to GET; its params are appended to the URL query.
 */
package sdk.http.request;

/**
 * GET请求
 */
public class GetRequest extends Request {

    public GetRequest(String apiUrl) {
        super(apiUrl, HttpMethod.GET);
    }

}
