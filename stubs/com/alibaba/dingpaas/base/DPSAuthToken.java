// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public final class DPSAuthToken {
    public String accessToken;
    public String refreshToken;

    public DPSAuthToken(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
