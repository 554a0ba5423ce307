// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

/** Asked by DPSAuthService.login for a token of uid. */
public interface DPSAuthTokenCallback {
    void onCallback(String uid, DPSAuthTokenGotCallback callback, DPSAuthTokenExpiredReason reason);
}
