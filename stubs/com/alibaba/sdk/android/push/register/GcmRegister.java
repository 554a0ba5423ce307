// Stand-in for the maker's push SDK: the FCM vendor channel, which needs that vendor's push
// service; there is none here, so registering only logs.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class GcmRegister {
    public static void register(Context context, String sendId, String applicationId) {
        Log.i("GcmRegister", "FCM push channel is not available on this device");
    }
}
