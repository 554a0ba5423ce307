// Stand-in for the live push SDK's constants: the enum values the app names.
package com.alivc.live;

public class AliLiveConstants {
    public enum AliLiveNetworkStatus {
        AliLiveNetworkStatusNoNetwork
    }

    public enum AliLiveVideoTrack {
    }

    public enum AliLiveVideoPushProfile {
        AliLiveVideoProfile_540P
    }

    public enum AliLiveRenderMode {
        AliLiveRenderModeAuto
    }

    public enum AliLiveRenderMirrorMode {
        AliLiveRenderMirrorModeOnlyFront
    }

    public enum AliLiveAudioPlayingStateCode {
    }

    public enum AliLiveAudioPlayingErrorCode {
    }

    public enum AliLiveImageFormat {
    }
}
