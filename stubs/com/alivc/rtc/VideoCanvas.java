// Stand-in for the real-time streaming player's render target description.
package com.alivc.rtc;

import org.webrtc.sdk.SophonSurfaceView;

public class VideoCanvas {
    public enum RenderMode {
        Auto, Stretch, Fill, Crop
    }

    public enum MirrorMode {
        OnlyFront, AllEnabled, AllDisabled
    }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public RenderMode renderMode = RenderMode.Auto;
        public MirrorMode mirrorMode = MirrorMode.OnlyFront;
    }
}
