/*
 * Module named "push" that first initialises the push service in whatever process runs it. It then
 * stops unless that process is the main one, where it registers each vendor channel in turn.
 */
package app.init.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;
import com.alibaba.digitalexpo.base.utils.os.ProcessUtils;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

/**
 * 推送模块：初始化阿里云推送，并在主进程注册各厂商通道。
 */
public class PushModule extends AppModule {

    @Override
    public void onInit(Application application) {
        PushServiceFactory.init(application);
        boolean isMainProcess = ProcessUtils.isMainProcess(application);
        // PushServiceFactory.init has already run at this point, so other processes keep the base
        // push service but return here with no channel registered.
        if (!isMainProcess) {
            return;
        }
        // The Mi, Oppo, Meizu and Gcm registers each take two string values after the application;
        // the Huawei and Vivo registers take only the application.
        MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(application);
        VivoRegister.register(application);
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(application, "appId", "appkey");
        GcmRegister.register(application, "sendId", "applicationId");
    }

    @NonNull
    @Override
    public String getName() {
        return "push";
    }
}
