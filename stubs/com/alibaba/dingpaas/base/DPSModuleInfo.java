// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

/** Names a module registered with the engine. */
public final class DPSModuleInfo {
    public final String name;

    public DPSModuleInfo(String name) {
        this.name = name;
    }
}
