/*
 * Base presenter for the live pages. It holds the live id, name and cover read from creation
 * arguments, and loads the live detail from the detail path using that id. It also forwards the
 * host's pause and resume to the view. onCreate must run before loadDetail, since the request
 * sends livingId as set there. Each callback checks view for null, because no view may be attached
 * when a response arrives.
 */
package app.live.presenter;

import android.os.Bundle;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.live.constants.LiveConstants;
import app.live.contract.LiveContract;
import app.mvp.presenter.DetachablePresenter;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 直播页面 Presenter 基类：保存直播 ID、名称、封面并加载直播详情
 */
public abstract class LiveBasePresenter<V extends LiveContract.LiveViewBase> extends DetachablePresenter<V> implements LiveContract.LiveDataPresenter<V> {
    /**
     * Public and mutable. onCreate fills them from the keyLiveId, keyLiveName and keyLiveCover
     * arguments, and they stay null when arguments are missing.
     */
    public String livingId;
    public String liveName;
    public String liveCover;

    @Override
    public String getLiveName() {
        return liveName;
    }

    @Override
    public void loadDetail() {
        ExpoRequest request = new ExpoGetRequest(LiveConstants.PATH_LIVING_DETAIL);
        request.putParams("livingId", livingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveDetail>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The base onFailure runs first, and then the throwable's message is shown as the
                // error.
                super.onFailure(call, t);
                if (view != null) {
                    view.onError(t.getMessage());
                }
            }

            @Override
            public void onResponse(BaseResponse<LiveDetail> baseResponse) {
                if (view != null) {
                    // A success with a null result becomes showNoDetail, while a failed response
                    // shows its error message instead.
                    if (baseResponse.isSuccess()) {
                        LiveDetail detail = baseResponse.getResultInfo();
                        if (null != detail) {
                            view.showDetail(detail);
                        } else {
                            view.showNoDetail();
                        }
                    } else {
                        view.onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public String getLiveCover() {
        return liveCover;
    }

    @Override
    public String getLiveId() {
        return livingId;
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (arguments != null) {
            livingId = arguments.getString("keyLiveId");
            liveName = arguments.getString("keyLiveName");
            liveCover = arguments.getString("keyLiveCover");
        }
    }

    @Override
    public void onPause() {
        // Super runs before the view is told, for pause and resume alike.
        super.onPause();
        if(null != view){
            view.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != view){
            view.resume();
        }
    }
}
