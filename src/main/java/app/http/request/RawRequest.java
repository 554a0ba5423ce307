/*
 * Sends the parameters as one JSON object in a POST body; it differs from PutRequest only in the
 * HTTP method.
 */
package app.http.request;

import app.http.HttpService;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * POST, parameters as a JSON body.
 */
public class RawRequest extends ExpoRequest {

    public RawRequest(String url) {
        super(url);
    }

    @Override
    public Call<ResponseBody> newCall(HttpService service) {
        return service.post(url, headers, jsonBody());
    }
}
