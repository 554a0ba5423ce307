// Stand-in for the maker's push SDK: the vivo vendor channel, which needs that vendor's push
// service; there is none here, so registering only logs.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

/**
 * Only logs the call, unlike the public VivoRegister, which registers the device with the vivo
 * push channel.
 */
public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push channel is not available on this device");
    }
}
