/*
 * Runs the contact-change flow: send a code, verify it, then submit the new account with the code.
 * Each step builds a request from a BaseConstants path, sends it through HttpClient, and reports
 * either the view's matching success method or fetchFailed with the server's error message. The
 * view decides the order of the steps; the presenter does not record which step ran before. While
 * attached, the presenter is registered on the event bus and forwards "event_modify_contract"
 * events to view.modifyContact. Every callback checks the view for null, so a response that
 * arrives while no view is set is dropped.
 */
package com.alibaba.digitalexpo.workspace.contact.presenter;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.workspace.constants.BaseConstants;
import com.alibaba.digitalexpo.workspace.contact.contract.ContactContract;
import com.alibaba.digitalexpo.workspace.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;
import com.alibaba.digitalexpo.workspace.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactPresenter extends BasePresenter<ContactContract.IContactView> implements ContactContract.IContactPresenter {
    /**
     * Registers on the event bus before the view is stored. An event arriving in between finds
     * view null and is ignored.
     */
    @Override
    public void attachView(ContactContract.IContactView view) {
        EventBusUtils.register(this);
        super.attachView(view);
    }

    /**
     * Unregisters first so no more events reach the view. view.detachView is then called while the
     * view field is still set, before BasePresenter's detach runs.
     */
    @Override
    public void detachView() {
        EventBusUtils.unregister(this);
        if (null != view) {
            view.detachView();
        }
        super.detachView();
    }

    /**
     * Runs on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Logs.d("onMessageEvent - " + event.getEventType());
        // Matches only the exact literal "event_modify_contract"; every other event type is logged
        // and ignored.
        if (TextUtils.equals(event.getEventType(), "event_modify_contract")) {
            if (null != view) {
                view.modifyContact();
            }
        }
    }

    @Override
    public void sendCode(String account) {
        Request request = new ExpoRawRequest(BaseConstants.SEND_CODE_API);
        // When account is empty, getTarget sends the code to the current account number, so one
        // flow can serve both the old and the new contact.
        request.putParams("account", getTarget(account));
        request.putParams("codeType", BaseConstants.UPDATE_MOBILE_VERIFY_CODE);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // A null response produces no view callback at all, neither success nor failure.
                if (null != response) {
                    if (response.isSuccess()) {
                        if (null != view) {
                            view.sendCodeSuccess();
                        }
                    } else {
                        fetchFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }

    // falls back to the current account number when no account is given
    private String getTarget(String account) {
        // Example: account "" sends the stored account number; account "x" is sent as is. This
        // relies on AccountManager already holding account info.
        return StringUtils.isEmpty(account) ? AccountManager.getInstance().getAccountInfo().getAccountNum() : account;
    }

    /**
     * Uses the same account fallback and codeType as sendCode, so the server can match this code
     * against the one it sent.
     */
    @Override
    public void verifyCode(String account, String code) {
        Request request = new ExpoRawRequest(BaseConstants.VERIFY_CODE_API);
        request.putParams("account", getTarget(account));
        request.putParams("codeType", BaseConstants.UPDATE_MOBILE_VERIFY_CODE);
        request.putParams("code", code);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (null != response) {
                    if (response.isSuccess()) {
                        if (null != view) {
                            view.verifyCodeSuccess();
                        }
                    } else {
                        fetchFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void modifyAccount(String account, String code) {
        // Unlike the other two steps, the account is sent as given, with no fallback and no
        // codeType.
        ExpoPutRequest request = new ExpoPutRequest(BaseConstants.MODIFY_ACCOUNT_INFO_API);
        request.putParams("account", account);
        request.putParams("code", code);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (null != response) {
                    if (response.isSuccess()) {
                        if (null != view) {
                            view.modifySuccess();
                        }
                    } else {
                        fetchFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Shared by all three requests to route the server's error message to the view, if one is
     * attached.
     */
    private void fetchFailed(String msg) {
        if (null != view) {
            view.fetchFailed(msg);
        }
    }
}
