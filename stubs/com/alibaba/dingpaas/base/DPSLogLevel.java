// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public enum DPSLogLevel {
    DPS_LOG_LEVEL_DEBUG, DPS_LOG_LEVEL_INFO, DPS_LOG_LEVEL_WARNING, DPS_LOG_LEVEL_ERROR
}
