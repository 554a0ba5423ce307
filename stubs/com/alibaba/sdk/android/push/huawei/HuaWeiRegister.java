// Stand-in for the maker's push SDK: the Huawei vendor channel, which needs Huawei mobile services;
// there are none here, so registering only logs.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel is not available on this device");
    }
}
