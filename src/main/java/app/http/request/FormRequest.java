/*
 * Sends the parameters as form fields in a POST, each written in its string form and in the order
 * it was put.
 */
package app.http.request;

import app.http.HttpService;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * POST, parameters as an x-www-form-urlencoded body.
 */
public class FormRequest extends ExpoRequest {

    public FormRequest(String url) {
        super(url);
    }

    @Override
    public Call<ResponseBody> newCall(HttpService service) {
        return service.form(url, headers, params);
    }
}
