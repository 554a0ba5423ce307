/*
 * Adds playback of a finished live to the base presenter. A transcode status is read from the
 * arguments, and fetchVideo requests the video streams of the stored live id and plays the URL of
 * the first entry. transcodeSucceed reports whether the stored status is "SUCCEED".
 */
package com.alibaba.digitalexpo.workspace.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.live.bean.PlaybackVideo;
import com.alibaba.digitalexpo.workspace.live.contract.LiveContract;

import java.util.List;

public class PlaybackPresenter extends BaseLivePresenter<LiveContract.IPlaybackView> implements LiveContract.IPlaybackPresenter {
  private String mTranscodeStatus;

  @Override public void onCreate(Bundle arguments) {
    super.onCreate(arguments);
    if (arguments != null) {
      // When the key is absent the default is the empty string, so transcodeSucceed returns false.
      mTranscodeStatus = arguments.getString("keTranscodeStatus", "");
    }
  }

  @Override
  public void fetchVideo() {
    Request request = new ExpoGetRequest("/api/v2/multimedia/stream/video");
    request.putParams("businessId", getLiveId());
    request.putParams("businessType", "LIVE");
    HttpClient.send(request, new HttpResponseListener<BaseResponse<List<PlaybackVideo>>>() {
      @Override
      public void onResponse(BaseResponse<List<PlaybackVideo>> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          // A null or empty list plays nothing and shows no error.
          if (baseResponse.getResultInfo() != null && !baseResponse.getResultInfo().isEmpty()) {
            // Only the first video is used; any further entries are ignored.
            PlaybackVideo video = baseResponse.getResultInfo().get(0);
            view.playVideo(video.getUrl());
          }
        } else {
          view.onError(baseResponse.getErrorMsg());
        }
      }
    });
  }

  @Override public boolean transcodeSucceed() {
    // TextUtils.equals accepts null, so an unset status simply gives false.
    return TextUtils.equals(mTranscodeStatus, "SUCCEED");
  }

  @Override
  public void detachView() {
    // The view detaches before the base class releases it.
    if (view != null) {
      view.detachView();
    }
    super.detachView();
  }
}
