/*
 * Keeps the live id, name and cover taken from the creation arguments and forwards resume and
 * pause to the attached view. fetchLiveDetail sends a GET for the detail of the stored live id and
 * hands either the detail or an error message to the view. Subclasses fix the view type and reuse
 * the stored id and the lifecycle handling.
 */
package com.alibaba.digitalexpo.workspace.live.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.contract.LiveContract;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class BaseLivePresenter<V extends LiveContract.IBaseLiveView> extends BasePresenter<V> implements LiveContract.IBaseLivePresenter<V> {

  protected String mLiveId;
  protected String mLiveName;
  protected String mLiveCover;

  @Override
  public void onCreate(Bundle arguments) {
    super.onCreate(arguments);
    // With null arguments the three fields stay null and the getters return null.
    if (arguments != null) {
      mLiveId = arguments.getString("keyLiveId");
      mLiveName = arguments.getString("keyLiveName");
      mLiveCover = arguments.getString("keyLiveCover");
    }
  }

  @Override public void onResume() {
    super.onResume();
    // The view may already be detached, so each call to it is guarded.
    if (view != null) {
      view.resume();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (view != null) {
      view.pause();
    }
  }

  @Override public String getLiveId() {
    return mLiveId;
  }

  @Override public String getLiveName() {
    return mLiveName;
  }

  @Override public String getLiveCover() {
    return mLiveCover;
  }

  @Override
  public void fetchLiveDetail() {
    Request request = new ExpoGetRequest("/api/v2/app/living/detail");
    // Uses the id stored in onCreate, so this must run after onCreate.
    request.putParams("livingId", mLiveId);
    HttpResponseListener<BaseResponse<LiveDetail>> listener = new HttpResponseListener<BaseResponse<LiveDetail>>() {
      @Override public void onResponse(BaseResponse<LiveDetail> baseResponse) {
        // A reply can arrive after the view has detached; returning here drops it instead of
        // calling into a null view.
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          LiveDetail liveDetail = baseResponse.getResultInfo();
          // A successful reply with no result info is dropped without any error shown.
          if (liveDetail != null) {
            ((LiveContract.IBaseLiveView) view).updateLiveDetail(liveDetail);
          }
        } else {
          view.onError(baseResponse.getErrorMsg());
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        super.onFailure(call, throwable);
        if (view != null) {
          // Network failures reach the view as the throwable's message, after the listener's own
          // default handling.
          view.onError(throwable.getMessage());
        }
      }
    };
    HttpClient.send(request, listener);
  }
}
