/*
 * Sends the parameters as one JSON object in the body of a PUT; jsonBody builds that object at the
 * moment newCall runs.
 */
package app.http.request;

import app.http.HttpService;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * PUT, parameters as a JSON body.
 */
public class PutRequest extends ExpoRequest {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public Call<ResponseBody> newCall(HttpService service) {
        return service.put(url, headers, jsonBody());
    }
}
