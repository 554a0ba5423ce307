/*
 * Base for POST requests: it fixes the method to POST and defaults the body type to RAW, which
 * subclasses may overwrite.
 */
package sdk.http.request;

/**
 * POST请求
 */
public abstract class PostRequest extends Request {

    public BodyType bodyType;


    public PostRequest(String apiUrl) {
        super(apiUrl, HttpMethod.POST);
        bodyType = BodyType.RAW;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

}
