/*
 * Turns an SDK DPSError, or a plain message, into a Throwable that IM callbacks receive in
 * onFailure.
 */
package im.core;

import androidx.annotation.Nullable;

import com.alibaba.dingpaas.base.DPSError;

public class ImException extends Throwable {

    private ImDomain errorDomain;
    private String developerMessage;
    private String extraInfo;
    private String scope;
    private String reason;

    private ImException() {
    }

    /**
     * The message becomes both the Throwable message and the reason.
     */
    private ImException(@Nullable String message) {
        super(message);
        this.reason = message;
    }

    public static ImException fromDpsError(DPSError error) {
        // A null error gives a null result rather than an exception object.
        if (error == null) {
            return null;
        }
        // On this path the Throwable message stays null, and the SDK text is held only in reason
        // and developerMessage.
        ImException exception = new ImException();
        // The domain is matched by its integer value, so a value with no ImDomain constant leaves
        // errorDomain null.
        exception.errorDomain = ImDomain.fromValue(error.getDomain().getValue());
        exception.developerMessage = error.getDeveloperMessage();
        exception.reason = error.getReason();
        exception.extraInfo = error.getExtraInfo();
        exception.scope = error.getScope();
        return exception;
    }

    public static ImException fromMessage(String message) {
        ImException exception = new ImException(message);
        return exception;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public ImDomain getErrorDomain() {
        return errorDomain;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getReason() {
        return reason;
    }

    public String getScope() {
        return scope;
    }

}
