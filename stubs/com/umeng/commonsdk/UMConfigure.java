// Stand-in for the maker's Umeng common SDK: records the pre-initialization and the initialization
// (after the privacy agreement); there is no Umeng server here.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " channel " + channel);
    }

    /**
     * deviceType and pushSecret are ignored here, while Umeng's init uses them.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " channel " + channel);
    }
}
