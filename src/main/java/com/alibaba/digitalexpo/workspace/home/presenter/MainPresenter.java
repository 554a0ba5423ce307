/*
 * Presenter for the main screen: it loads the customer record into AccountManager and tells the
 * view, asks the server for update info for the Android app type, and turns an "eventJumpToMsg"
 * bus message into a tab switch on the view. It subscribes to the event bus in attachView and
 * unsubscribes in detachView, so the two calls must be paired or the presenter stays subscribed.
 * Every callback checks view for null before using it.
 */
package com.alibaba.digitalexpo.workspace.home.presenter;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.workspace.home.bean.CustomerInfo;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;
import com.alibaba.digitalexpo.workspace.home.contract.MainContract;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainPresenter extends BasePresenter<MainContract.IMainView> implements MainContract.IMainPresenter {

    @Override
    public void attachView(MainContract.IMainView view) {
        super.attachView(view);
        // This registration pairs with the unregister in detachView; without it, onMessageEvent
        // never receives any event.
        EventBusUtils.register(this);
    }

    @Override
    public void fetchCustomerInfo() {

        HttpClient.send(new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId"), new HttpResponseListener<BaseResponse<CustomerInfo>>() {
            @Override
            public void onResponse(BaseResponse<CustomerInfo> response) {
                // A null response ends here with no view callback at all, not even fetchFailed.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // The customer info is stored in the shared AccountManager before the view is
                    // told, so fetchCustomerInfoSuccess can read it from there.
                    AccountManager.getInstance().setCustomerInfo(response.getResultInfo());
                    if (view != null) {
                        view.fetchCustomerInfoSuccess();
                    }
                } else {
                    fetchFailed(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // Server errors, transport failures and network errors all go through fetchFailed,
                // so the view handles them through one path.
                fetchFailed(t.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                // A network error carries no message, so the view gets an empty string instead of
                // null.
                fetchFailed("");
            }
        });
    }

    @Override
    public void checkVersion() {
        Request t = new ExpoGetRequest("/api/v2/workbenchApp/version/update");
        t.putParams("appType", "ANDROID");
        HttpClient.send(t, new HttpResponseListener<BaseResponse<UpdateInfo>>() {
            @Override
            public void onResponse(BaseResponse<UpdateInfo> response) {
                // Only a non-null, successful response reaches the view; every other outcome ends
                // with no callback.
                if (response != null && response.isSuccess()) {
                    if (view != null) {
                        view.update(response.getResultInfo());
                    }
                }
            }
        });
    }

    private void fetchFailed(String message) {
        if (view != null) {
            view.fetchFailed(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        Logs.d("onMessageEvent - " + event.getEventType());

        // Other event types are only logged.
        if (TextUtils.equals(event.getEventType(), "eventJumpToMsg")) {
            if (view != null) {
                view.switchToMsg();
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBusUtils.unregister(this);
    }
}
