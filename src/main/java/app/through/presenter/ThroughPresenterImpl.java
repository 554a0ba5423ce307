/*
 * Loads up to 1000 ThroughInfo entries for the exhibition selected in UserSession and passes them
 * to the attached view. fetchData builds a GET request carrying the exhibition and tenant ids as
 * headers, hands it to HttpManager, and the anonymous callback routes the outcome: a successful
 * response goes to showList, and every failure path goes to onError with a message, often an empty
 * one. If no exhibition is selected, or either id is empty, no request is made and the view's exit
 * is called instead. Each view call first checks view for null, so results are dropped when no
 * view is set.
 */
package app.through.presenter;

import android.os.Bundle;

import app.mvp.presenter.DetachablePresenter;
import app.session.UserSession;
import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.through.contract.ThroughContract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.verification.bean.ThroughInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.List;

/**
 * 功能:通道
 */
public class ThroughPresenterImpl extends DetachablePresenter<ThroughContract.ThroughView> implements ThroughContract.ThroughPresenter {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Asks the view to close; used only when fetchData cannot build a request.
     */
    private void exit() {
        if (view != null) {
            ((ThroughContract.ThroughView) view).exit();
        }
    }

    /**
     * Forwards an error message to the view; the callback always passes a non-null string, using
     * "" when it has no detail.
     */
    private void onError(String message) {
        if (view != null) {
            ((ThroughContract.ThroughView) view).onError(message);
        }
    }

    @Override
    public void fetchData() {
        ExhibitionInfo exhibitionInfo = UserSession.getInstance().getSelectedExhibition();
        // Both ids are required because they become the request headers; a missing exhibition or
        // either empty id ends in exit() rather than a request.
        if (exhibitionInfo != null && !StringUtils.isEmpty(exhibitionInfo.getExhibitionId()) && !StringUtils.isEmpty(exhibitionInfo.getTenantId())) {
            ExpoGetRequest request = new ExpoGetRequest("/api/v2/through/page");
            request.putHeader("X-Ca-Exhibition-Id", exhibitionInfo.getExhibitionId());
            request.putHeader("X-Ca-Tenant-Id", exhibitionInfo.getTenantId());
            // Only page 1 with a page size of 1000 is requested and no later page is fetched, so
            // at most 1000 entries reach the view.
            request.putParams("pageNum", "1");
            request.putParams("pageSize", "1000");
            ResponseCallback<BaseResponse<BasePageResponse<ThroughInfo>>> callback = new ResponseCallback<BaseResponse<BasePageResponse<ThroughInfo>>>() {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    super.onFailure(call, e);
                    // A null throwable is reported as an empty message.
                    ThroughPresenterImpl.this.onError(e != null ? e.getMessage() : "");
                }

                @Override
                public void onInvalidResponse() {
                    super.onInvalidResponse();
                    ThroughPresenterImpl.this.onError("");
                }

                @Override
                public void onResponse(BaseResponse<BasePageResponse<ThroughInfo>> response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            if (response.getResultInfo() != null) {
                                // The list is passed on as returned and may itself be null.
                                List<ThroughInfo> list = response.getResultInfo().getList();
                                if (view != null) {
                                    ((ThroughContract.ThroughView) view).showList(list);
                                }
                            } else if (view != null) {
                                // 成功但无结果时展示空列表
                                ((ThroughContract.ThroughView) view).showList(null);
                            }
                        } else {
                            // A response that is not successful is reported with an empty message,
                            // whatever detail it carries.
                            ThroughPresenterImpl.this.onError("");
                        }
                    } else {
                        ThroughPresenterImpl.this.onError("");
                    }
                }
            };
            HttpManager.execute(request, callback);
        } else {
            exit();
        }
    }
}
