// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process. The
// engine keeps one DPSPubManager per user id; the modules (aim, interaction) keep their own state
// by user id. All results come back on DPSDispatcher's thread, as the real engine's do on its own.
package com.alibaba.dingpaas.base;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DPSPubEngine {
    private static DPSLogHandler logHandler;
    private static DPSLogLevel logLevel = DPSLogLevel.DPS_LOG_LEVEL_DEBUG;

    private final DPSPubSettingService settingService = new DPSPubSettingService();
    private final ArrayList<DPSModuleInfo> modules = new ArrayList<>();
    private final Map<String, DPSPubManager> managers = new ConcurrentHashMap<>();
    private volatile boolean started;

    private DPSPubEngine() {
    }

    public static DPSPubEngine CreateDPSEngine() {
        return new DPSPubEngine();
    }

    public static void SetLogHandler(DPSLogLevel level, DPSLogHandler handler) {
        logLevel = level;
        logHandler = handler;
    }

    static void log(DPSLogLevel level, String msg) {
        DPSLogHandler handler = logHandler;
        if (handler != null && level.ordinal() >= logLevel.ordinal()) {
            handler.OnLog(level, msg);
        }
    }

    public DPSPubSettingService getSettingService() {
        return settingService;
    }

    public void registerModule(DPSModuleInfo moduleInfo) {
        if (!modules.contains(moduleInfo)) {
            modules.add(moduleInfo);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start(DPSEngineStartListener listener) {
        DPSDispatcher.post(() -> {
            started = true;
            log(DPSLogLevel.DPS_LOG_LEVEL_INFO, "engine started with " + modules.size() + " modules");
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    public DPSPubManager getDPSManager(String uid) {
        return uid == null ? null : managers.get(uid);
    }

    public void createDPSManager(String uid, DPSPubManagerCreateListener listener) {
        DPSDispatcher.post(() -> {
            if (!started || uid == null || uid.isEmpty()) {
                listener.onFailure(DPSDispatcher.error(-1, started ? "empty uid" : "engine not started"));
                return;
            }
            listener.onSuccess(managers.computeIfAbsent(uid, id -> new DPSPubManager(id, settingService)));
        });
    }

    public void releaseDPSManager(String uid, DPSReleaseManagerListener listener) {
        DPSDispatcher.post(() -> {
            if (uid == null || managers.remove(uid) == null) {
                listener.onFailure(DPSDispatcher.error(-1, "no manager for " + uid));
                return;
            }
            listener.onSuccess();
        });
    }
}
