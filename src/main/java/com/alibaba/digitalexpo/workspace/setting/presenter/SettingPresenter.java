/*
 * Sends the logout request and passes the server result to the settings view. Only onResponse is
 * overridden, so transport failures and network errors are handled by HttpResponseListener's
 * default behavior and no callback from this class reaches the view.
 */
package com.alibaba.digitalexpo.workspace.setting.presenter;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.setting.contract.SettingContract;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    @Override
    public void logout() {
        Request request = new ExpoRawRequest("/api/v2/auth/sys/logout");
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // A success flag leads to logoutSuccess; any other result passes the server's
                // error message to logoutFailed. Both calls are skipped when the view has been
                // detached.
                if (response.isSuccess()) {
                    if (view != null) {
                        view.logoutSuccess();
                    }
                } else {
                    if (view != null) {
                        view.logoutFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }
}
