/*
 * POST request whose params are sent as an ampersand-joined key=value body.
 */
package sdk.http.request;

/**
 * POST请求类型（表单提交请求）
 */
public class FormPostRequest extends PostRequest {


    public FormPostRequest(String apiUrl) {
        super(apiUrl);
        bodyType = BodyType.FORM_URL_ENCODED;
    }


}
