/*
 * Loads the customer services that a conversation can be transferred to, submits a transfer to the
 * chosen one and reports each result to the view. The conversation ids are read from the creation
 * bundle in onCreate, which must run before transferConversation so that bizConversationId is set.
 * Both requests pass a server error message or a throwable message to onError.
 */
package app.chat.transfer.presenter;

import android.os.Bundle;

import app.chat.transfer.contract.CustomerTransferContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.im.transfer.bean.CustomerTransferInfo;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public class CustomerTransferPresenterImpl extends BasePresenter<CustomerTransferContract.CustomerTransferView> implements CustomerTransferContract.CustomerTransferPresenter {
    private String conversationId;
    /**
     * Sent as imChatSessionId in the transfer request. It is null if onCreate got no bundle, or
     * empty if the key was missing.
     */
    private String bizConversationId;

    @Override
    public void loadCustomerServices() {
        ExpoGetRequest request = new ExpoGetRequest("/api/v2/negotiation/service/list");
        request.putParams("relId", "");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<CustomerTransferInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // A failure with a null throwable goes only to the base callback, so the view gets
                // no error.
                if (view != null && throwable != null) {
                    view.onError(throwable.getMessage());
                }
            }

            @Override
            public void onResponse(BaseResponse<List<CustomerTransferInfo>> response) {
                // A null response is dropped without telling the view.
                if (view != null && response != null) {
                    if (response.isSuccess()) {
                        view.showCustomerServices(response.getResultInfo());
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void transferConversation(CustomerTransferInfo info) {
        // The three params name the chosen service, its user and the conversation being handed
        // over. info must not be null, because its getters are called directly.
        ExpoRequest request = new ExpoRawRequest("/api/v2/negotiation/service/transfer");
        request.putParams("transferCustomerServiceId", info.getCustomerServiceId());
        request.putParams("transferCustomerServiceUserId", info.getUserId());
        request.putParams("imChatSessionId", bizConversationId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onResponse(BaseResponse<Object> response) {
                if (view != null && response != null) {
                    if (response.isSuccess()) {
                        // A successful transfer returns no data the view uses, only the outcome.
                        view.showTransferSuccess();
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null && throwable != null) {
                    view.onError(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            conversationId = bundle.getString("conversationId", "");
            // getString with a default returns "" when a key is absent, but both fields stay null
            // when the bundle itself is null.
            bizConversationId = bundle.getString("bizConversationId", "");
        }
    }
}
