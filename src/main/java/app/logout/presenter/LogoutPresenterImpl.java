/*
 * Posts the logout request and passes the outcome to the view, checking for a view before each
 * callback because it may be detached by the time the response arrives.
 */
package app.logout.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.logout.contract.LogoutContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;

public class LogoutPresenterImpl extends BasePresenter<LogoutContract.LogoutView> implements LogoutContract.LogoutPresenter {

    @Override
    public void logout() {

        ExpoRawRequest request = new ExpoRawRequest("/api/v2/auth/sys/logout");
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A delivered response can still carry a failure flag, and its error message then
                // goes to onLogoutFailure.
                if (baseResponse.isSuccess()) {
                    if (view != null) {
                        view.onLogoutSuccess();
                    }
                } else {
                    if (view != null) {
                        view.onLogoutFailure(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }
}
