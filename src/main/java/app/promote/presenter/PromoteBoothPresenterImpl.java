/*
 * Fetches booth poster data for a promotion screen. onCreate stores the promote type from the
 * bundle, and loadBooth requests /api/v2/posters with the view's exhibition id in the
 * X-Ca-Exhibition-Id header. The view receives PromoteBoothInfo, or an error message on failure.
 * Callbacks skip the view once it has detached.
 */
package app.promote.presenter;

import android.os.Bundle;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.promote.PromoteConstants;
import app.promote.contract.PromoteContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PromoteBoothPresenterImpl extends DetachablePresenter<PromoteContract.PromoteBoothView>
        implements PromoteContract.PromoteBoothPresenter {

    /**
     * Null when there is no bundle or no keyPromoteType. It is only exposed through getPromoteType
     * and is not sent in the booth request.
     */
    private String promoteType;

    @Override
    public String getPromoteType() {
        return promoteType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            promoteType = bundle.getString("keyPromoteType");
        }
    }

    @Override
    public void loadBooth() {
        ExpoRequest request = new ExpoGetRequest(PromoteConstants.POSTERS_URL);
        // The exhibition id is read from view here, so loadBooth must be called while a view is
        // attached.
        request.putHeader("X-Ca-Exhibition-Id", view.getExhibitionId());
        HttpManager.execute(request, new ResponseCallback<BaseResponse<PromoteBoothInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    // A null throwable becomes an empty message.
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<PromoteBoothInfo> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // A successful response is forwarded even when its result info is null.
                        view.setBoothInfo(response.getResultInfo());
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }
}
