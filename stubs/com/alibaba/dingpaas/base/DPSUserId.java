// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public final class DPSUserId {
    public String uid = "";
    public String domain = "";

    public DPSUserId(String uid, String domain) {
        this.uid = uid;
        this.domain = domain;
    }

    public String getUid() {
        return uid;
    }

    public String getDomain() {
        return domain;
    }
}
