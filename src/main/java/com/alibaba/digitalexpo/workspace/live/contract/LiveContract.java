/*
 * MVP contracts for the live screens: a list view and presenter, plus a base single-live pair that
 * the push and playback pairs extend. IBaseLivePresenter is generic over its view, so each subtype
 * binds its own view type while sharing the live's id, cover and name and the detail fetch that
 * pairs with the view's updateLiveDetail callback.
 */
package com.alibaba.digitalexpo.workspace.live.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;

import java.util.List;

public interface LiveContract {

    interface ILiveView extends IContract.IView {
        /**
         * The view's loadData and fetchData match the presenter's methods of the same names, and
         * each delivers a list of LiveDetail with a boolean.
         */
        void loadData(List<LiveDetail> liveDetails, boolean more);

        void fetchData(List<LiveDetail> liveDetails, boolean more);

        void loadLiveDetail(LiveDetail data);

        void onError(String message);

        void fetchShareInfo(ShareInfo info);

        void detachView();
    }

    interface ILivePresenter extends IContract.IPresenter<ILiveView> {
        void fetchData();

        void loadData();
    }

    interface IBaseLiveView extends IContract.IView {
        void updateLiveDetail(LiveDetail detail);

        void onError(String message);

        void resume();

        void pause();
    }

    interface IBaseLivePresenter<V extends IBaseLiveView> extends IContract.IPresenter<V> {
        String getLiveId();

        String getLiveCover();

        String getLiveName();

        void fetchLiveDetail();
    }

    interface IPushLiveView extends IBaseLiveView {
        void startPushError(String message);

        void canPushStream(String url);

        void endLive(long begin, long end);

        /**
         * Each concrete view interface (list, push and playback) declares its own detachView.
         */
        void detachView();
    }

    interface IPushLivePresenter extends IBaseLivePresenter<IPushLiveView> {
        void startPush(boolean visible);

        String getPushStream();

        void stopPush();

        String getLiveStatus();

        void fetchStreamStatus();

        ShareInfo getShareInfo();

        int getReviewable();

        void putPlaybackVisible(boolean visible);
    }

    interface IPlaybackView extends IBaseLiveView {
        void playVideo(String url);

        void detachView();
    }

    interface IPlaybackPresenter extends IBaseLivePresenter<IPlaybackView> {
        void fetchVideo();

        boolean transcodeSucceed();
    }
}
