/*
 * Serves an update view through two endpoints. checkUpdate loads the current user's
 * customer-service record into UserSession and then dismisses the update UI. downloadUpdate
 * requests the Android version info and hands it to view.showUpdate. Transport failures, server
 * errors and each onFinish of the customer request are routed through showError to
 * view.showUpdateMessage. Between attachView and detachView the presenter is registered on the
 * EventBus, and an eventJumpToMsg message makes the view show its update progress.
 */
package app.exhibition.home;

import android.text.TextUtils;

import app.common.log.Logger;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.exhibition.contract.UpdateContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import org.greenrobot.eventbus.ThreadMode;

public class CustomerPresenter extends BasePresenter<UpdateContract.UpdateView>
        implements UpdateContract.UpdatePresenterContract {

    /**
     * A null response is ignored. A successful one stores its result in the session even when that
     * result is null, and a non-success passes the server message on.
     */
    @Override
    public void checkUpdate() {
        ExpoGetRequest request = new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<CustomerInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);

                // The throwable's message goes to the view as is and may itself be null.
                CustomerPresenter.this.showError(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // An empty message is sent each time onFinish is called, whatever onResponse or
                // onFailure did before it.
                CustomerPresenter.this.showError("");
            }

            @Override
            public void onResponse(BaseResponse<CustomerInfo> response) {
                if (null != response) {
                    if (response.isSuccess()) {
                        UserSession.getInstance().setCustomerInfo(response.getResultInfo());

                        if (null != view) {
                            view.dismissUpdate();
                        }
                    } else {
                        CustomerPresenter.this.showError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Pairs EventBus registration with the view's attachment; detachView undoes it after the base
     * class detach.
     */
    @Override
    public void attachView(UpdateContract.UpdateView view) {
        super.attachView(view);

        //注册EventBus
        EventBusUtils.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBusUtils.unregister(this);
    }

    /**
     * 接收消息
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        Logger.log("onMessageEvent - " + event.getEventType());

        //接收到跳转至消息列表页的消息
        if (TextUtils.equals(event.getEventType(), "eventJumpToMsg")) {
            // Only the eventJumpToMsg type reaches the view; every other type is logged and
            // ignored.
            if (null != view) {
                view.showUpdateProgress();
            }
        }
    }

    @Override
    public void downloadUpdate() {
        // appType is fixed to ANDROID. Only a successful response reaches the view, with its
        // result passed on even if null. Failures produce no message.
        ExpoRequest request = new ExpoGetRequest("/api/v2/workbenchApp/version/update");
        request.putParams("appType", "ANDROID");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<UpdateInfo>>() {
            @Override
            public void onResponse(BaseResponse<UpdateInfo> response) {
                if (null != response && response.isSuccess()) {
                    if (null != view) {
                        view.showUpdate(response.getResultInfo());
                    }
                }
            }
        });
    }

    /**
     * Null-safe relay to view.showUpdateMessage for every error path in this class.
     */
    private void showError(String msg) {
        if (null != view) {
            view.showUpdateMessage(msg);
        }
    }
}
