// Stand-in for the live push SDK's RTMP bitrate settings.
package com.alivc.live;

public class AliLiveRTMPConfig {
    public int videoInitBitrate;
    public int videoTargetBitrate;
    public int videoMinBitrate;
}
