/*
 * Turns each parameter into one multipart part, in the order it was put, and posts the parts
 * through HttpService.upload.
 */
package app.http.request;

import app.http.HttpService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * POST as multipart/form-data: a File parameter is sent as a file part, any other as a text part.
 */
public class PostRequest extends ExpoRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Call<ResponseBody> newCall(HttpService service) {
        // The parts are rebuilt on every newCall, so parameters put after one call appear in the
        // next.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                // The part's filename is the file's own name, without its directory. The body
                // reads the file only when the request is written, so a missing file fails during
                // the call rather than here.
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream"))));
            } else {
                // Any value other than a File is sent as its String.valueOf text. Null never
                // reaches this point because putParams drops it.
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(value)));
            }
        }
        return service.upload(url, headers, parts);
    }
}
