// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public final class DPSError {
    public DPSErrDomain domain = DPSErrDomain.DPS_ERR_DOMAIN_CLIENT;
    public int code = 0;
    public String developerMessage = "";
    public String reason = "";
    public String extraInfo = "";
    public String scope = "";

    public DPSError(DPSErrDomain domain, int code, String reason) {
        this.domain = domain;
        this.code = code;
        this.reason = reason;
        this.developerMessage = reason;
    }

    public DPSErrDomain getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public String getReason() {
        return reason;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public String toString() {
        return "DPSError{domain=" + domain + ",code=" + code + ",reason=" + reason + "}";
    }
}
