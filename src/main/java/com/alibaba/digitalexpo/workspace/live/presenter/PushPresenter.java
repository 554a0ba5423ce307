/*
 * Controls broadcasting of a live. The status and playback flag come from the arguments, and the
 * share link is fetched in the background. Starting and ending the live are raw requests whose
 * paths end with the live id. startPush stores the first stream resource and sets the status to
 * ONGOING. fetchStreamStatus sends that stored resource as the stream name and, based on the
 * reported state, either ends the live or calls startPush(true), so startPush should succeed
 * first. putPlaybackVisible sends the playback flag and ignores the reply.
 */
package com.alibaba.digitalexpo.workspace.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStop;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStreamStatus;
import com.alibaba.digitalexpo.workspace.live.bean.PushStream;
import com.alibaba.digitalexpo.workspace.live.contract.LiveContract;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PushPresenter extends BaseLivePresenter<LiveContract.IPushLiveView> implements LiveContract.IPushLivePresenter {
  /**
   * 直播状态
   */
  private String mLiveStatus;
  /**
   * 推送流信息
   */
  private String mPushStream;
  /**
   * 是否开启回放 1：是;0:否
   */
  private int mReviewable;

  /**
   * Filled asynchronously by fetchSharedInfo; getShareInfo returns null until that request
   * succeeds.
   */
  private ShareInfo mShareInfo;

  @Override public void onCreate(Bundle arguments) {
    super.onCreate(arguments);
    if (arguments != null) {
      mLiveStatus = arguments.getString("keyLiveStatus");
      // getInt returns 0 when the key is absent, which means playback is off.
      mReviewable = arguments.getInt("keyPlaybackReviewable");
      // Relies on mLiveId set by super.onCreate, so the super call must stay first.
      fetchSharedInfo();
    }
  }

  @Override public String getLiveStatus() {
    return mLiveStatus;
  }

  @Override public int getReviewable() {
    return mReviewable;
  }

  private void fetchSharedInfo() {
    Request request = new ExpoGetRequest("/api/v2/app/multimedia/share/link");
    request.putParams("businessId", getLiveId());
    request.putParams("businessType", "LIVE");
    HttpClient.send(request, new HttpResponseListener<BaseResponse<ShareInfo>>() {
      @Override public void onResponse(BaseResponse<ShareInfo> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          // Stores the result as received, which may be null; failed replies leave the previous
          // value.
          mShareInfo = baseResponse.getResultInfo();
        }
      }
    });
  }

  @Override
  public void startPush(boolean fetchStatus) {
    // TextUtils.isEmpty covers both null and "", so no start request is sent without an id.
    if (TextUtils.isEmpty(mLiveId)) {
      if (view != null) {
        view.onError(ResUtil.getString(R.string.start_live_error_live_id_empty));
      }
      return;
    }
    // The id is appended to the path; for example, id 123 gives /api/v2/multimedia/live/start/123.
    Request request = new ExpoRawRequest("/api/v2/multimedia/live/start/" + mLiveId);
    HttpResponseListener<BaseResponse<List<PushStream>>> listener = new HttpResponseListener<BaseResponse<List<PushStream>>>() {
      @Override public void onResponse(BaseResponse<List<PushStream>> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse != null) {
          if (baseResponse.isSuccess()) {
            if (baseResponse.getResultInfo() != null && !baseResponse.getResultInfo().isEmpty()) {
              PushStream pushStream = baseResponse.getResultInfo().get(0);
              // Only the first stream's resource is kept; fetchStreamStatus later sends it as
              // streamName.
              mPushStream = pushStream.getStreamResource();
              mLiveStatus = "ONGOING";
              // With false, the state is updated silently; the status check passes true so the
              // view can push again.
              if (fetchStatus) {
                view.canPushStream(mPushStream);
              }
            }
          } else {
            view.startPushError(baseResponse.getErrorMsg());
          }
        } else {
          // A null reply is treated as a start failure with a localized message.
          view.startPushError(ResUtil.getString(R.string.push_stream_empty_error));
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        super.onFailure(call, throwable);
        if (view != null) {
          view.startPushError(throwable.getMessage());
        }
      }
    };
    HttpClient.send(request, listener);
  }

  @Override
  public String getPushStream() {
    return mPushStream;
  }

  @Override
  public void fetchStreamStatus() {
    Request request = new ExpoGetRequest("/api/v2/multimedia/stream/status");
    request.putParams("businessId", mLiveId);
    request.putParams("businessType", "LIVE");
    // Null until startPush has succeeded, because mPushStream is only set there.
    request.putParams("streamName", mPushStream);
    HttpClient.send(request, new HttpResponseListener<BaseResponse<LiveStreamStatus>>() {
      @Override
      public void onResponse(BaseResponse<LiveStreamStatus> baseResponse) {
        if (view == null || baseResponse == null) {
          return;
        }
        LiveStreamStatus streamStatus = baseResponse.getResultInfo();
        if (baseResponse.isSuccess() && streamStatus != null) {
          // ENDED or FORBID ends the live, NORMAL or INTERRUPTED restarts the push, and any other
          // status does nothing.
          if (TextUtils.equals(streamStatus.getStreamStatus(), "ENDED") || TextUtils.equals(streamStatus.getStreamStatus(), "FORBID")) {
            stopPush();
          } else if (TextUtils.equals(streamStatus.getStreamStatus(), "NORMAL") || TextUtils.equals(streamStatus.getStreamStatus(), "INTERRUPTED")) {
            startPush(true);
          }
        } else {
          // Also reached when the reply succeeds but carries no status.
          view.onError(baseResponse.getErrorMsg());
        }
      }
    });
  }

  @Override
  public void stopPush() {
    // Ends the live for the stored id; on success the view receives the start and end times from
    // the reply.
    Request request = new ExpoRawRequest("/api/v2/multimedia/live/end/" + mLiveId);
    HttpResponseListener<BaseResponse<LiveStop>> listener = new HttpResponseListener<BaseResponse<LiveStop>>() {
      @Override
      public void onResponse(BaseResponse<LiveStop> baseResponse) {
        // A null reply is ignored here, unlike in startPush.
        if (view != null && baseResponse != null) {
          if (baseResponse.isSuccess() && baseResponse.getResultInfo() != null) {
            view.endLive(baseResponse.getResultInfo().getStartTime(), baseResponse.getResultInfo().getEndTime());
          } else {
            view.onError(baseResponse.getErrorMsg());
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        super.onFailure(call, throwable);
        // The throwable is checked before its message is read.
        if (view != null && throwable != null) {
          view.onError(throwable.getMessage());
        }
      }
    };
    HttpClient.send(request, listener);
  }

  @Override
  public ShareInfo getShareInfo() {
    return mShareInfo;
  }

  @Override
  public void putPlaybackVisible(boolean enable) {
    Request request = new ExpoPutRequest("/api/v2/multimedia/live/setLiveReviewable");
    request.putParams("liveId", mLiveId);
    // Maps the boolean to the same 1/0 convention as mReviewable. mReviewable is not updated, so
    // getReviewable still returns the value from the arguments.
    request.putParams("reviewable", enable ? 1 : 0);
    HttpResponseListener<BaseResponse> listener = new HttpResponseListener<BaseResponse>() {
      // The reply is ignored, so the view is not told whether the change succeeded.
      @Override public void onResponse(BaseResponse baseResponse) {
      }
    };
    HttpClient.send(request, listener);
  }

  @Override
  public void detachView() {
    // The view detaches while the reference is still set, before the base detach runs.
    if (view != null) {
      view.detachView();
    }
    super.detachView();
  }
}
