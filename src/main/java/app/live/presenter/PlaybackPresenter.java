/*
 * Playback page presenter. On top of the base live data, it reads a transcode status from creation
 * arguments. It also loads the playback video list for the live id and shows only the first
 * entry's URL.
 */
package app.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.live.constants.LiveConstants;
import app.live.contract.LiveContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.live.bean.PlaybackVideo;

import java.util.List;

public class PlaybackPresenter extends LiveBasePresenter<LiveContract.PlaybackView> implements LiveContract.PlaybackPresenterContract {
    /**
     * Read from the keTranscodeStatus argument with "" as the default. It stays null if onCreate
     * gets no arguments, and isTranscodeSucceeded treats that as not succeeded.
     */
    private String transcodeStatus;

    @Override
    public void detachView() {
        // The view detaches before the base detach, in the same order as the list presenter.
        if (null != view) {
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void loadPlaybackVideos() {
        ExpoRequest request = new ExpoGetRequest(LiveConstants.PATH_STREAM_VIDEO);
        request.putParams("businessId", getLiveId());
        request.putParams("businessType", LiveConstants.TYPE_LIVE);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<PlaybackVideo>>>() {
            @Override
            public void onResponse(BaseResponse<List<PlaybackVideo>> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        // A null or empty list is ignored with no callback. With several videos,
                        // for example three, only the one at index 0 is shown.
                        if (baseResponse.getResultInfo() != null && !baseResponse.getResultInfo().isEmpty()) {
                            view.showPlaybackUrl(baseResponse.getResultInfo().get(0).getUrl());
                        }
                    } else {
                        view.onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (null != arguments) {
            transcodeStatus = arguments.getString("keTranscodeStatus", "");
        }
    }

    @Override
    public boolean isTranscodeSucceeded() {
        // Exact, case-sensitive match against "SUCCEED", so any other value, such as "succeed",
        // counts as not succeeded.
        return TextUtils.equals(transcodeStatus, "SUCCEED");
    }
}
