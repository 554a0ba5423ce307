/*
 * Declares the Retrofit endpoints that every ExpoRequest subclass calls through. Each method takes
 * its full target through @Url, so one interface serves any path, and each takes per-call headers.
 * The methods differ only in how the parameters travel: as a query string, as a prepared
 * RequestBody, as form fields or as multipart parts. Each returns an unexecuted Call of the raw
 * ResponseBody, and the caller parses it.
 */
package app.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit 接口：每种请求方式一个方法，url 可为相对路径或完整地址。
 */
public interface HttpService {

    /**
     * GetRequest calls this, and each params entry becomes one query parameter.
     */
    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * RawRequest sends its JSON body here, and PutRequest sends the same kind of body through put.
     */
    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PUT
    Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> form(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);

    /**
     * PostRequest builds the parts list, and Retrofit sends each part in list order.
     */
    @Multipart
    @POST
    Call<ResponseBody> upload(@Url String url, @HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);
}
