/*
 * Sends the parameters as query parameters on a GET, each written in its string form and in the
 * order it was put.
 */
package app.http.request;

import app.http.HttpService;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * GET, parameters in the query string.
 */
public class GetRequest extends ExpoRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public Call<ResponseBody> newCall(HttpService service) {
        return service.get(url, headers, params);
    }
}
