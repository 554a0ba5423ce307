/*
 * Sends a reply text for one inquiry. onCreate reads the target id, which is sent as the inquiry
 * id, and an optional exhibition id from the creation bundle. It exits the view if the bundle or
 * the target id is missing. sendReply posts a raw request, then reports success to the view or
 * routes every failure path to onError.
 */
package app.inquiry.presenter;

import static app.inquiry.constant.InquiryConstants.PATH_INQUIRY_REPLY;

import android.os.Bundle;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.event.StringUtils;
import app.mvp.presenter.DetachablePresenter;
import app.inquiry.contract.InquiryContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class InquiryReplyPresenter extends DetachablePresenter<InquiryContract.ReplyView>
        implements InquiryContract.ReplyPresenter {

    private String targetId;
    private String exhibitionId;

    private void exit() {
        if (view != null) {
            view.exit();
        }
    }

    private void onError(String errorMsg) {
        if (view != null) {
            view.onError(errorMsg);
        }
    }

    /**
     * Must run after onCreate, because the target id is not checked here: without a read bundle,
     * inquiryId goes out null. An empty replyText is sent as given.
     */
    @Override
    public void sendReply(String replyText) {
        ExpoRequest request = new ExpoRawRequest(PATH_INQUIRY_REPLY);
        if (StringUtils.isNotEmpty(exhibitionId)) {
            request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        }

        request.putParams("inquiryId", targetId);
        request.putParams("replyContext", replyText);

        // The callback uses a raw BaseResponse because only the success flag and the error message
        // are read, never a payload.
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                InquiryReplyPresenter.this.onError(t.getMessage());
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                InquiryReplyPresenter.this.onError("");
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        if (view != null) {
                            view.showReplySuccess();
                        }
                    } else {
                        InquiryReplyPresenter.this.onError(baseResponse.getErrorMsg());
                    }
                } else {
                    InquiryReplyPresenter.this.onError("");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle == null) {
            exit();
            return;
        }

        targetId = bundle.getString("targetId", "");
        exhibitionId = bundle.getString("exhibitionId", "");
        // No view call follows this check, so continuing past exit has no further effect.
        if (StringUtils.isEmpty(targetId)) {
            exit();
        }
    }
}
