// Stand-in for the live push SDK's engine configuration: the fields the app sets.
package com.alivc.live;

import android.graphics.Bitmap;

public class AliLiveConfig {
    public final AliLiveRTMPConfig rtmpConfig;
    public int videoFPS;
    public AliLiveConstants.AliLiveVideoPushProfile videoPushProfile;
    public boolean enableHighDefPreview;
    public boolean audioOnly;
    public String accountId;
    public String extra;
    public Bitmap pauseImage;

    public AliLiveConfig(AliLiveRTMPConfig rtmpConfig) {
        this.rtmpConfig = rtmpConfig;
    }
}
