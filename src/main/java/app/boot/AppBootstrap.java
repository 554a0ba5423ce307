/*
 * Collects modules in two lists through chained add calls. start then runs onInit on the modules
 * registered for the current process kind. The variants passed with each module decide whether it
 * runs in the main process, other processes, or both.
 */
package app.boot;

import android.app.Application;

import com.alibaba.digitalexpo.base.utils.os.ProcessUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 启动引导：按进程类型初始化注册的模块，先初始化主要模块，再初始化次要模块，各自按注册顺序。
 */
public class AppBootstrap {

    private final List<Entry> modules = new ArrayList<>();
    private final List<Entry> secondaryModules = new ArrayList<>();

    public AppBootstrap addModule(AppModule module, AppVariant... variants) {
        modules.add(new Entry(module, variants));
        return this;
    }

    public AppBootstrap addSecondaryModule(AppModule module, AppVariant... variants) {
        secondaryModules.add(new Entry(module, variants));
        return this;
    }

    public void start(Application application) {
        // Decided once per start, so every module sees the same variant.
        AppVariant variant = ProcessUtils.isMainProcess(application) ? AppVariant.MAIN : AppVariant.OTHER;
        init(modules, variant, application);
        init(secondaryModules, variant, application);
    }

    private static void init(List<Entry> entries, AppVariant variant, Application application) {
        for (Entry entry : entries) {
            // A module registered with no variants matches neither kind and is never initialized;
            // a module registered twice runs twice.
            if (entry.variants.contains(variant)) {
                entry.module.onInit(application);
            }
        }
    }

    private static final class Entry {
        final AppModule module;
        final List<AppVariant> variants;

        Entry(AppModule module, AppVariant[] variants) {
            this.module = module;
            // Arrays.asList gives a fixed-size list over the passed array, used only for contains
            // checks.
            this.variants = Arrays.asList(variants);
        }
    }
}
