// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The IM services of one user id. */
public final class AIMPubModule {
    private static final DPSModuleInfo MODULE_INFO = new DPSModuleInfo("aim");
    static final Map<String, AIMPubModule> MODULES = new ConcurrentHashMap<>();

    final String uid;
    private final AIMPubConvService convService;
    private final AIMPubMsgService msgService;
    private final AIMMediaService mediaService = new AIMMediaService();

    private AIMPubModule(String uid) {
        this.uid = uid;
        this.convService = new AIMPubConvService(uid);
        this.msgService = new AIMPubMsgService(uid);
    }

    public static DPSModuleInfo GetModuleInfo() {
        return MODULE_INFO;
    }

    /** Null for an empty user id. */
    public static AIMPubModule GetModuleInstance(String uid) {
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        return MODULES.computeIfAbsent(uid, AIMPubModule::new);
    }

    public AIMPubConvService getConvService() {
        return convService;
    }

    public AIMPubMsgService getMsgService() {
        return msgService;
    }

    public AIMMediaService getMediaService() {
        return mediaService;
    }
}
