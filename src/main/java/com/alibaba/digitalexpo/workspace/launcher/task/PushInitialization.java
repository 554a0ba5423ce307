/*
 * Startup task named "push" that sets up the cloud push service and registers the device, logging
 * the outcome under the task name. In the main process it also registers the vendor-specific
 * auxiliary push channels. The Launcher tags this task for both the main process and other
 * processes.
 */
package com.alibaba.digitalexpo.workspace.launcher.task;

import android.app.Application;

import com.alibaba.digitalexpo.base.laucher.Initialization;
import com.alibaba.digitalexpo.base.utils.os.ProcessUtils;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

public class PushInitialization extends Initialization {
    @Override
    protected String getName() {
        return "push";
    }

    @Override
    protected void doInitialization(Application application) {
        PushServiceFactory.init(application);
        // The factory is initialised first, and the service is then fetched from it; the callback
        // below captures this service to log its device id.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();

        //注册SDK
        pushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logs.d(getName(), "init cloudchannel success " + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failure is only logged: startup carries on, and no retry is made here.
                Logs.d(getName(), "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });


        // Vendor channel registration is limited to the main process, while the cloud registration
        // above runs in every process this task is scheduled for.
        if (ProcessUtils.isMainProcess(application)) {
            MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // 初始化小米辅助推送
            HuaWeiRegister.register(application); // 接入华为辅助推送
            VivoRegister.register(application); // 接入vivo辅助推送
            OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET"); // 接入OPPO辅助推送
            MeizuRegister.register(application, "appId", "appkey"); // 接入魅族辅助推送
            GcmRegister.register(application, "sendId", "applicationId"); // 接入FCM/GCM初始化推送
        }
    }
}
