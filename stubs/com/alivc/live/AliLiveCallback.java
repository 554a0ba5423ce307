// Stand-in for the live push SDK's callback interfaces.
package com.alivc.live;

import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;

public interface AliLiveCallback {
    interface StatsCallback {
        void onLiveLocalVideoStats(AliLiveLocalVideoStats stats);

        void onLiveRemoteAudioStats(AliLiveRemoteAudioStats stats);

        void onLiveRemoteVideoStats(AliLiveRemoteVideoStats stats);

        void onLiveTotalStats(AliLiveStats stats);
    }

    interface RtsCallback {
        void onFirstPacketReceivedWithUid(String uid);

        void onFirstRemoteVideoFrameDrawn(String uid, AliLiveConstants.AliLiveVideoTrack track);

        void onSubscribeResult(AliLiveResult result, String uid);

        void onUnSubscribeResult(AliLiveResult result, String uid);
    }

    interface NetworkCallback {
        void onConnectRecovery();

        void onConnectionLost();

        void onNetworkPoor();

        void onNetworkStatusChange(AliLiveConstants.AliLiveNetworkStatus status);

        void onReconnectStart();

        void onReconnectStatus(boolean success);
    }

    interface StatusCallback {
        void onAudioFocusChanged(int focusChange);

        void onBGMStateChanged(AliLiveEngine engine, AliLiveConstants.AliLiveAudioPlayingStateCode state, AliLiveConstants.AliLiveAudioPlayingErrorCode error);

        void onFirstVideoFramePreviewed(AliLiveEngine engine);

        void onLivePushStarted(AliLiveEngine engine);

        void onLivePushStopped(AliLiveEngine engine);

        void onLiveSdkError(AliLiveEngine engine, AliLiveError error);

        void onLiveSdkWarning(AliLiveEngine engine, int warning);

        void onPreviewStarted(AliLiveEngine engine);

        void onPreviewStopped(AliLiveEngine engine);
    }

    interface AliLiveVideoPreProcessCallback {
        int onTexture(int textureId, int width, int height, int stride, int rotation);

        void onTextureDestroy();

        void onVideoData(long dataY, long dataU, long dataV, AliLiveConstants.AliLiveImageFormat format, int width, int height, int strideY, int strideU, int strideV, int rotation);
    }
}
