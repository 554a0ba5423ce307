// Stand-in for the maker's video player SDK: the listener interfaces the app implements.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /**
     * Unlike the SDK's listener, this stub has no onLoadingProgress(int percent, float netSpeed)
     * between begin and end.
     */
    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();
    }
}
