// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

/** One signed-in user of the engine. */
public final class DPSPubManager {
    private final String userId;
    private final DPSAuthService authService;

    DPSPubManager(String userId, DPSPubSettingService settings) {
        this.userId = userId;
        this.authService = new DPSAuthService(userId, settings);
    }

    public String getUserId() {
        return userId;
    }

    public DPSAuthService getAuthService() {
        return authService;
    }
}
