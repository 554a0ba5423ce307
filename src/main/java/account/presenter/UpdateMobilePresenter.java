/*
 * Runs the contact-change steps against the server and reports their results to an attached view.
 * Each of the three calls builds a request with its own path and parameters. It hands that request
 * to HttpManager with a shared callback, which runs the view method only on a successful reply.
 * Between attachView and detachView the presenter also listens on EventBus and forwards
 * contract-modified events to the view. Replies that arrive with no view attached are dropped,
 * because both the success path and showError check for a view first.
 */
package account.presenter;

import android.text.TextUtils;

import account.contract.UpdateMobileContract;

import app.common.log.Logger;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class UpdateMobilePresenter extends BasePresenter<UpdateMobileContract.View> implements UpdateMobileContract.Presenter {

    /**
     * Sent as codeType with both the send and the verify request, so the two requests name the
     * same code type.
     */
    private static final String UPDATE_MOBILE_VERIFY_CODE = "UPDATE_MOBILE_VERIFY_CODE";

    @Override
    public void attachView(UpdateMobileContract.View view) {
        // EventBusUtils skips a second registration, so a repeated attach registers only once.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    /**
     * view.detachView runs before super.detachView, while the view is still set.
     */
    @Override
    public void detachView() {
        // Unregistering first stops events from reaching a view that is being torn down.
        EventBusUtils.unregister(this);
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }

    /**
     * Delivered on the main thread, so the view callback runs there; other event types are only
     * logged, and only in debug mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        Logger.log("onMessageEvent - " + event.getEventType());
        if (TextUtils.equals(event.getEventType(), "event_modify_contract")) {
            if (view != null) {
                view.onContractModified();
            }
        }
    }

    /**
     * An empty account means the current one.
     */
    private String getTarget(String account) {
        // For example, a null or empty account sends the session's account number; any other value
        // is sent as given.
        return StringUtils.isEmpty(account) ? UserSession.getInstance().getAccountInfo().getAccountNum() : account;
    }

    @Override
    public void sendModifyVerificationCode(String account) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/message/send/verification");
        request.putParams("account", getTarget(account));
        request.putParams("codeType", UPDATE_MOBILE_VERIFY_CODE);
        HttpManager.execute(request, callback(new Runnable() {
            @Override
            public void run() {
                view.onModifySent();
            }
        }));
    }

    @Override
    public void verifyModifyCode(String account, String code) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/message/verify/verification");
        request.putParams("account", getTarget(account));
        request.putParams("codeType", UPDATE_MOBILE_VERIFY_CODE);
        request.putParams("code", code);
        HttpManager.execute(request, callback(new Runnable() {
            @Override
            public void run() {
                view.onVerifySuccess();
            }
        }));
    }

    @Override
    public void updateAccount(String account, String code) {
        ExpoRequest request = new ExpoPutRequest("/api/v2/user/account");
        // Unlike the first two calls, the account is sent as given, with no fallback to the
        // session account.
        request.putParams("account", account);
        request.putParams("code", code);
        HttpManager.execute(request, callback(new Runnable() {
            @Override
            public void run() {
                view.onUpdateSuccess();
            }
        }));
    }

    private void showError(String msg) {
        if (view != null) {
            view.showError(msg);
        }
    }

    /**
     * Shared handling of the three calls: onOk runs only for a successful reply while a view is
     * attached; a failed reply or request shows its message.
     */
    private ResponseCallback<BaseResponse> callback(Runnable onOk) {
        // The anonymous subclass fixes the type argument BaseResponse, which HttpManager reads
        // from the callback's class to parse the reply body.
        return new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A null reply neither runs onOk nor shows an error.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (view != null) {
                        onOk.run();
                    }
                } else {
                    showError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                // A null throwable shows an empty message.
                showError(e != null ? e.getMessage() : "");
            }
        };
    }
}
