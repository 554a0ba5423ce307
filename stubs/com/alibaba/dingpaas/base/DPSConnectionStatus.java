// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public enum DPSConnectionStatus {
    CS_UNCONNECTED(0), CS_CONNECTING(1), CS_CONNECTED(2), CS_AUTHING(3), CS_AUTHED(4);

    private final int value;

    DPSConnectionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
