// Stand-in for the object storage service's error answer. The stand-in client has no service,
// so it never raises one.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final String rawMessage;

    public ServiceException(String rawMessage) {
        super(rawMessage);
        this.rawMessage = rawMessage;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
