/*
 * Loads the system-message list from the server page by page and pushes each result to the view,
 * then marks all messages read after every first-page load. A single inRequest flag keeps at most
 * one list request in flight: it is set before sending and cleared on every response and failure
 * path. The callbacks check the view again because it may be detached before the reply arrives.
 */
package com.alibaba.digitalexpo.workspace.im.system.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.SystemConversationInfo;
import com.alibaba.digitalexpo.workspace.im.system.Constants;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;
import com.alibaba.digitalexpo.workspace.im.system.contract.SystemMsgContract;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.ISystemMsgView> implements SystemMsgContract.ISystemMsgPresenter {

    /**
     * Blocks overlapping list requests, such as a refresh started during a load-more; the later
     * call is dropped, not queued.
     */
    private boolean inRequest = false;

    private boolean hideNavigation = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Stays false when the bundle is null or lacks the key.
            hideNavigation = bundle.getBoolean("hideNavigation", false);
        }
    }

    @Override
    public void fetchSystemMsg() {
        // The id -1 marks a first-page refresh; it decides both which view callback runs and
        // whether read-all is sent.
        requestSystemMsgList("-1");
    }

    @Override
    public void loadSystemMsg(String msgId) {
        requestSystemMsgList(msgId);
    }

    /**
     * 系统消息一键已读，也叫系统消息入口已读
     */
    @Override
    public void readAllSystemMsg() {
        // Fire-and-forget PUT: the response body is not used, and failures only go through the
        // base listener's handling.
        ExpoPutRequest request = new ExpoPutRequest(Constants.SYSTEM_MSG_ALL_READ);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<SystemConversationInfo>>() {
            @Override
            public void onResponse(BaseResponse<SystemConversationInfo> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    public boolean hideNavigation() {
        return hideNavigation;
    }

    private void requestSystemMsgList(final String msgId) {
        if (inRequest) {
            return;
        }
        inRequest = true;
        Request getRequest = new ExpoGetRequest(Constants.SYSTEM_MSG_LIST);
        getRequest.putParams("msgId", msgId);
        getRequest.putParams("pageSize", Constants.PAGE_SIZE);
        HttpClient.send(getRequest, new HttpResponseListener<BaseResponse<List<SystemMsgInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<SystemMsgInfo>> response) {
                // Clears the guard even when the view is gone, so that later requests are not
                // blocked for good.
                if (view == null) {
                    inRequest = false;
                    return;
                }
                if (response != null) {
                    if (response.isSuccess()) {
                        // With PAGE_SIZE 10, a page of 10 items gives lastEnd false, while 7 items
                        // or a null list gives true.
                        boolean lastEnd = response.getResultInfo() == null || response.getResultInfo().size() < Constants.PAGE_SIZE;

                        if (TextUtils.equals(msgId, "-1")) {
                            view.refreshSystemMsg(response.getResultInfo(), lastEnd);
                            readAllSystemMsg();
                        } else {
                            view.loadSystemMsg(response.getResultInfo(), lastEnd);
                        }
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                } else {
                    // A null response is reported to the view with an empty message.
                    view.onError("");
                }

                inRequest = false;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                if (view != null) {
                    view.onError(e == null ? "" : e.getMessage());
                }
                inRequest = false;
            }
        });
    }

}
