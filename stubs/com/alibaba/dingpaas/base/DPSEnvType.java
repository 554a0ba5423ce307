// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public enum DPSEnvType {
    ENV_TYPE_ONLINE
}
