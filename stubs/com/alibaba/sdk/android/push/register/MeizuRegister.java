// Stand-in for the maker's push SDK: the Meizu vendor channel, which needs that vendor's push
// service; there is none here, so registering only logs.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "Meizu push channel is not available on this device");
    }
}
