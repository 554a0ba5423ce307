/*
 * Moves the current chat session to another customer-service user. onCreate must run first to
 * capture the business conversation id from the bundle. fetchCustomers then loads the candidates
 * into the view, and transferCustomer sends the chosen one together with that id. Both requests
 * report server errors and failures to the view while it is still attached.
 */
package com.alibaba.digitalexpo.workspace.im.transfer.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.im.transfer.contract.TransferContract;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class TransferPresenter extends BasePresenter<TransferContract.ITransferView> implements TransferContract.ITransferPresenter {

    private String mConversationId;
    /**
     * Sent as imChatSessionId on transfer; it stays null if onCreate got no bundle and is empty if
     * the key was absent.
     */
    private String mBizConversationId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            mConversationId = bundle.getString("conversationId", "");
            mBizConversationId = bundle.getString("bizConversationId", "");
        }
    }

    @Override
    public void fetchCustomers() {
        Request request = new ExpoGetRequest("/api/v2/negotiation/service/list");
        // relId is sent as an empty string on every call.
        request.putParams("relId", "");
        HttpClient.send(request, new HttpResponseListener<BaseResponse<List<CustomerInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<CustomerInfo>> response) {
                // A null response or a detached view ends the call silently, with no error shown.
                if (view == null || response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.updateCustomerList(response.getResultInfo());
                } else {
                    view.onError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                // A failure with a null throwable shows nothing, whereas SystemMsgPresenter
                // reports an empty message in that case.
                if (view == null || e == null) {
                    return;
                }
                view.onError(e.getMessage());
            }
        });
    }

    @Override
    public void transferCustomer(CustomerInfo customerInfo) {
        // customerInfo must be non-null; its service id and user id identify the transfer target.
        Request request = new ExpoRawRequest("/api/v2/negotiation/service/transfer");
        request.putParams("transferCustomerServiceId", customerInfo.getCustomerServiceId());
        request.putParams("transferCustomerServiceUserId", customerInfo.getUserId());
        request.putParams("imChatSessionId", mBizConversationId);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<Object>>() {
            @Override
            public void onResponse(BaseResponse<Object> response) {
                // Only a successful response calls transferSuccess; a failed one passes the
                // server's error message to the view.
                if (view == null || response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.transferSuccess();
                } else {
                    view.onError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                if (view == null || e == null) {
                    return;
                }
                view.onError(e.getMessage());
            }
        });
    }
}
