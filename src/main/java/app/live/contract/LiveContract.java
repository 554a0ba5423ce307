/*
 * Groups the MVP view and presenter interfaces for the live screens. There is a list-page pair,
 * and a shared base pair carrying live id, name, cover and detail loading. Two specialisations of
 * that base serve the live detail page and the playback page. Presenters push results to their
 * views through the show, append and error callbacks. The list, detail and playback views also
 * expose detachView, which the shown presenters call before their own detach.
 */
package app.live.contract;

import app.im.model.CommentNotice;
import app.im.model.RoomDetail;
import app.live.presenter.PushPresenter;
import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;

import java.util.List;

public interface LiveContract {

    /**
     * 列表页契约
     */
    interface LiveListPresenterContract extends IContract.IPresenter<LiveListView> {

        /**
         * 获取数据
         */
        void fetchData();

        /**
         * 清空列表
         */
        void clearList();

    }

    /**
     * LiveRoomPresenter calls showLiveList with needClear false on every fetch, and appendLiveList
     * with a null list and false to clear.
     */
    interface LiveListView extends IContract.IView {

        /**
         * 显示直播列表
         *
         * @param liveDetails 直播列表
         */
        void showLiveList(List<LiveDetail> liveDetails, boolean needClear);

        /**
         * 显示错误信息
         *
         * @param msg 错误信息
         */
        void onError(String msg);

        /**
         * 展示分享链接
         *
         * @param shareInfo 分享信息
         */
        void showShare(ShareInfo shareInfo);

        /**
         * Called with room statistics only after a published live detail has been shown.
         */
        void showStatistics(LiveStatistics liveStatistics);

        /**
         * 显示直播详情
         *
         * @param liveDetail 直播详情
         */
        void showLiveDetail(LiveDetail liveDetail);

        /**
         * clearList passes null for info, so implementations must accept a null list.
         */
        void appendLiveList(List<LiveDetail> info, boolean next);

        /**
         * 解绑
         */
        void detachView();
    }

    /**
     * 直播相关页面的公共 Presenter 契约。
     */
    interface LiveDataPresenter<V extends LiveViewBase> extends MvpContract.PresenterContract<V> {
        /**
         * LiveBasePresenter requests the detail for the stored live id and answers through
         * showDetail or showNoDetail.
         */
        void loadDetail();

        /**
         * 获取直播名称
         */
        String getLiveName();

        /**
         * Cover, name and id come from creation arguments in LiveBasePresenter and stay null when
         * those arguments are absent.
         */
        String getLiveCover();

        String getLiveId();
    }

    /**
     * 直播相关页面的公共 View 契约。
     */
    interface LiveViewBase extends MvpContract.ViewContract {
        void showDetail(LiveDetail liveDetail);

        /**
         * Called when the detail request succeeds but carries no result.
         */
        void showNoDetail();

        void showStatistics(LiveStatistics liveStatistics);

        /**
         * LiveBasePresenter forwards pause and resume from its own onPause and onResume.
         */
        void pause();

        void resume();
    }

    /**
     * Adds live-session callbacks for the stream address, status and progress, room player state,
     * incoming comment notices and like counts.
     */
    interface LiveDetailView extends LiveViewBase {
        void showError(String msg);

        /**
         * 显示直播流地址
         *
         * @param detail 直播流地址
         */
        void showStreamUrl(String detail);

        void showTitle(String title);

        void detachView();

        void showEnded();

        void setStatus(int status);

        void hideLoading();

        void updateProgress(long duration, long extraLong);

        void onPlayerState(RoomDetail detail);

        void onMessage(CommentNotice notice);

        void updateLikes(long duration);
    }

    /**
     * Presenter side of the live detail page. It adds streaming control (start, stop, status
     * refresh, mute and the reviewable flag) and accessors for stream, share, praise and
     * video-mode data.
     */
    interface LiveDetailPresenterContract extends LiveDataPresenter<LiveDetailView> {
        void setTitle(String title);

        LiveDetail getLiveDetail();

        /**
         * 获取点赞数据
         */
        int getPraiseCount();

        /**
         * 获取分享数据
         */
        ShareInfo getShareInfo();

        /**
         * 获取视频模式
         */
        PushPresenter.LifecycleState getVideoMode();

        /**
         * Video mode is typed as PushPresenter.LifecycleState, so this contract depends on that
         * presenter's nested type.
         */
        void setVideoMode(PushPresenter.LifecycleState state);

        /**
         * 直播间标题
         */
        String getRoomTitle();

        int getStatus();

        /**
         * 开启直播
         */
        void startLive();

        /**
         * 是否直播中
         */
        boolean isLiving();

        long getDuration();

        /**
         * 结束直播
         */
        void stopLive();

        /**
         * 刷新直播状态
         */
        void refreshStatus();

        /**
         * 是否可以回放
         */
        boolean isReviewable();

        /**
         * 设置可以回放开关
         *
         * @param open 是否开启
         */
        void setReviewable(boolean open);

        /**
         * 获取直播流地址
         *
         * @return 直播流地址
         */
        String getStreamUrl();

        String getStreamName();

        String getPushStreamTerminalType();

        void loadRoomDetail();

        /**
         * 设置静音
         *
         * @param isMute 静音
         */
        void setMuted(boolean isMute);

        /**
         * 显示提示
         */
        void showToast(String msg);
    }

    /**
     * PlaybackPresenter.loadPlaybackVideos sends the first playback URL to showPlaybackUrl.
     */
    interface PlaybackView extends LiveViewBase {
        /**
         * 设置回放播放地址
         *
         * @param playbackUrl 回放地址
         */
        void showPlaybackUrl(String playbackUrl);

        void detachView();

    }

    /**
     * isTranscodeSucceeded is a local check on creation arguments, separate from the network call
     * in loadPlaybackVideos.
     */
    interface PlaybackPresenterContract extends LiveDataPresenter<PlaybackView> {
        /**
         * 转码是否成功
         */
        boolean isTranscodeSucceeded();

        /**
         * 加载回放视频
         */
        void loadPlaybackVideos();
    }
}
