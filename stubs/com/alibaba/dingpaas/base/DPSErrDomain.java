// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

/** Numbering as im.core.ImDomain reads it: 0 client, 1 server, 2 external. */
public enum DPSErrDomain {
    DPS_ERR_DOMAIN_CLIENT(0), DPS_ERR_DOMAIN_SERVER(1), DPS_ERR_DOMAIN_EXTERNAL(2);

    private final int value;

    DPSErrDomain(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
