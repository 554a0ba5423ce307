/*
 * Collects a request's URL, parameters and headers, then lets each subclass turn them into a
 * Retrofit Call through newCall on an HttpService. The parameters sit in a LinkedHashMap, so query
 * strings, form fields, JSON keys and multipart parts follow the order of the putParams calls. The
 * headers sit in a HashMap and keep no order.
 */
package app.http.request;

import app.http.HttpService;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 请求基类：地址、参数与请求头；子类决定请求方式与参数的发送形式。
 * A null parameter or header value is left out.
 */
public abstract class ExpoRequest {

    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new HashMap<>();

    public ExpoRequest(String url) {
        this.url = url;
    }

    /**
     * Putting an existing key again replaces its value but keeps its first position. A null value
     * neither adds the key nor removes an earlier one.
     */
    public void putParams(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Goes through putParams, so null values in the map are skipped as well; a null map itself
     * throws NullPointerException.
     */
    public void putParamsMap(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            putParams(entry.getKey(), entry.getValue());
        }
    }

    public void putHeader(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
    }

    public void putHeaderMap(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            putHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The parameters as one JSON object.
     */
    protected RequestBody jsonBody() {
        // A new Gson serialises the whole map on each call. For example, putParams("a", 1) then
        // putParams("b", "x") gives {"a":1,"b":"x"}, and no parameters give {}.
        return RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
    }

    public abstract Call<ResponseBody> newCall(HttpService service);
}
