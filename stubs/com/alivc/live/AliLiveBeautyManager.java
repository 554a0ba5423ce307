// Stand-in for the live push SDK's beauty filter: there is no video to filter, so it only logs
// the levels it is given.
package com.alivc.live;

import android.util.Log;

/**
 * Only logs what it is given, unlike the public manager, which applies the beauty levels to the
 * pushed video.
 */
public class AliLiveBeautyManager {
    public enum BeautyType {
        SkinBuffing, SkinWhiting
    }

    public enum BeautyParam {
        SkinBuffing_SkinBuffing, SkinWhiting_SkinWhiting
    }

    public enum EnableType {
        Basic
    }

    public void enable(EnableType type) {
        Log.i("AliLiveBeautyManager", "enable " + type);
    }

    public void setBeautyParam(BeautyParam param, float level) {
        Log.i("AliLiveBeautyManager", "setBeautyParam " + param + " " + level);
    }

    public void destroy() {
    }
}
