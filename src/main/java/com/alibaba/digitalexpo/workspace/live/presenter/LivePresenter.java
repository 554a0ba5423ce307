/*
 * Drives the live screen. A non-empty live id in the creation arguments starts two requests, one
 * for the live detail and one for the share link, and every resume reloads the live list. The
 * detail reaches the view only when the live is published. Every error path goes through the
 * private null-safe onError. detachView tells the view to detach before the base class detaches.
 */
package com.alibaba.digitalexpo.workspace.live.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.contract.LiveContract;
import com.alibaba.digitalexpo.workspace.utils.StringUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LivePresenter extends BasePresenter<LiveContract.ILiveView> implements LiveContract.ILivePresenter {
  @Override
  public void onCreate(Bundle arguments) {
    super.onCreate(arguments);
    if (arguments != null) {
      String liveId = arguments.getString("keyLiveId");
      // If the id is missing or empty, neither request is sent, so the view never receives a
      // detail or share info.
      if (!StringUtils.isEmpty(liveId)) {
        fetchLiveDetail(liveId);
        fetchShareInfo(liveId);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every call to onResume, so the list is requested again each time the screen resumes.
    fetchData();
  }

  private void fetchShareInfo(String liveId) {
    Request request = new ExpoGetRequest("/api/v2/app/multimedia/share/link");
    request.putParams("businessId", liveId);
    request.putParams("businessType", "LIVE");
    // This listener does not override onFailure, so network failures here are left to the
    // listener's default handling and are not passed to the view.
    HttpClient.send(request, new HttpResponseListener<BaseResponse<ShareInfo>>() {
      @Override public void onResponse(BaseResponse<ShareInfo> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          ShareInfo shareInfo = baseResponse.getResultInfo();
          // A successful reply without share info is ignored.
          if (shareInfo != null) {
            view.fetchShareInfo(shareInfo);
          }
        } else {
          LivePresenter.this.onError(baseResponse.getErrorMsg());
        }
      }
    });
  }

  @Override
  public void detachView() {
    // The view is notified while the reference is still held, before the base class detaches it.
    if (view != null) {
      view.detachView();
    }
    super.detachView();
  }

  private void fetchLiveDetail(String liveId) {
    Request request = new ExpoGetRequest("/api/v2/app/living/detail");
    request.putParams("livingId", liveId);
    HttpResponseListener<BaseResponse<LiveDetail>> listener = new HttpResponseListener<BaseResponse<LiveDetail>>() {
      @Override public void onResponse(BaseResponse<LiveDetail> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          LiveDetail liveDetail = baseResponse.getResultInfo();
          if (liveDetail != null) {
            // An unpublished live is not loaded; the view gets onError with the reply's message
            // instead.
            if (liveDetail.isPublished()) {
              view.loadLiveDetail(liveDetail);
            } else {
              LivePresenter.this.onError(baseResponse.getErrorMsg());
            }
          }
        } else {
          LivePresenter.this.onError(baseResponse.getErrorMsg());
        }
      }
    };
    HttpClient.send(request, listener);
  }

  @Override
  public void fetchData() {
    Request request = new ExpoGetRequest("/api/v2/app/living/list");
    HttpResponseListener<BaseResponse<List<LiveDetail>>> listener = new HttpResponseListener<BaseResponse<List<LiveDetail>>>() {
      @Override public void onResponse(BaseResponse<List<LiveDetail>> baseResponse) {
        if (view == null) {
          return;
        }
        if (baseResponse.isSuccess()) {
          List<LiveDetail> liveDetails = baseResponse.getResultInfo();
          // The list is passed on as received, even when null or empty.
          view.fetchData(liveDetails, false);
        } else {
          LivePresenter.this.onError(baseResponse.getErrorMsg());
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        super.onFailure(call, throwable);
        // Unlike the share request, network failures of the list request are reported to the view.
        LivePresenter.this.onError(throwable.getMessage());
      }
    };
    HttpClient.send(request, listener);
  }

  @Override
  public void loadData() {
    if (view != null) {
      // No request is made; the view receives a null list.
      view.loadData(null, false);
    }
  }

  /**
   * Shared by all callbacks so that each error path checks the view for null in one place.
   */
  private void onError(String error) {
    if (view != null) {
      view.onError(error);
    }
  }
}
