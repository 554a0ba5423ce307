/*
 * Presenter for the live list page, which refetches the list from the living-list path on every
 * resume. When it is created with a non-empty keyLiveId, it sends that room's detail request and
 * share-link request one after the other without waiting. Statistics are fetched only after a
 * published detail has arrived. Errors go through the private onError, which forwards the message
 * only while a view is attached.
 */
package app.live.presenter;

import android.os.Bundle;

import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.live.constants.LiveConstants;
import app.live.contract.LiveContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.List;

/**
 * 直播列表页
 */
public class LiveRoomPresenter extends BasePresenter<LiveContract.LiveListView> implements LiveContract.LiveListPresenterContract {
    /**
     * The view is told to detach while this presenter still holds it, and only then does the base
     * detach run.
     */
    @Override
    public void detachView() {
        if (null != view) {
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void fetchData() {
        ExpoRequest request = new ExpoGetRequest(LiveConstants.PATH_LIVING_LIST);
        // The result list is passed to showLiveList unchecked, with needClear false.
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<LiveDetail>>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Within this class, only this request overrides onFailure, and it forwards the
                // throwable's message to the view.
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<List<LiveDetail>> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        view.showLiveList(baseResponse.getResultInfo(), false);
                    } else {
                        onError(baseResponse.getErrorMsg());
                    }
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (null != arguments) {
            String livingId = arguments.getString("keyLiveId");
            // The two requests are independent, so the detail and share-link callbacks may arrive
            // in either order.
            if (!StringUtils.isEmpty(livingId)) {
                loadLiveDetail(livingId);
                loadShareLink(livingId);
            }
        }
    }

    /**
     * 获取直播房间详情
     *
     * @param livingId 直播ID
     */
    private void loadLiveDetail(String livingId) {
        ExpoRequest request = new ExpoGetRequest(LiveConstants.PATH_LIVING_DETAIL);
        request.putParams("livingId", livingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveDetail>>() {

            @Override
            public void onResponse(BaseResponse<LiveDetail> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        LiveDetail detail = baseResponse.getResultInfo();
                        if (null != detail) {
                            // An unpublished room is reported as an error using the response's
                            // error message, and no statistics are requested. A null result
                            // produces no callback at all.
                            if (detail.isPublished()) {
                                view.showLiveDetail(detail);
                                // Statistics are chained here so they are loaded only for a detail
                                // that has been shown and published.
                                loadLiveStatistics(livingId);
                            } else {
                                onError(baseResponse.getErrorMsg());
                            }
                        }
                    } else {
                        onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取直播房间分享链接
     *
     * @param livingId 直播房间id
     */
    private void loadShareLink(String livingId) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/multimedia/share/link");
        request.putParams("businessId", livingId);
        request.putParams("businessType", LiveConstants.TYPE_LIVE);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ShareInfo>>() {

            @Override
            public void onResponse(BaseResponse<ShareInfo> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        ShareInfo detail = baseResponse.getResultInfo();
                        // A successful response without share info leaves the view untouched.
                        if (null != detail) {
                            view.showShare(detail);
                        }
                    } else {
                        onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void clearList() {
        if (null != view) {
            // Clearing is expressed as appending a null list with next false.
            view.appendLiveList(null, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super, so every resume reloads the list.
        fetchData();
    }

    /**
     * The single error path for this class; the message is dropped when no view is attached.
     */
    private void onError(String message) {
        if (null != view) {
            view.onError(message);
        }
    }

    /**
     * 获取直播房间统计信息
     *
     * @param livingId 直播房间id
     */
    private void loadLiveStatistics(String livingId) {
        // Uses ExpoRawRequest instead of the GET request used elsewhere here, with the same
        // businessId and businessType parameters as the share link.
        ExpoRequest request = new ExpoRawRequest(LiveConstants.PATH_STATISTICS);
        request.putParams("businessId", livingId);
        request.putParams("businessType", LiveConstants.TYPE_LIVE);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveStatistics>>() {

            @Override
            public void onResponse(BaseResponse<LiveStatistics> baseResponse) {
                // Here the view check sits only around showStatistics, because onError does its
                // own null check. A null response reports an empty message.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        LiveStatistics detail = baseResponse.getResultInfo();
                        if (null != detail) {
                            if (view != null) {
                                view.showStatistics(detail);
                            }

                        } else {
                            onError(baseResponse.getErrorMsg());
                        }
                    } else {
                        onError(baseResponse.getErrorMsg());
                    }
                } else {
                    onError("");
                }

            }
        });
    }
}
