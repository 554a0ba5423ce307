/*
 * Loads one inquiry's detail and its reply list and pushes both to the detail view. onCreate reads
 * the target and exhibition ids from the creation bundle and exits the view if the bundle or the
 * target id is missing. loadInquiry then fires the detail and reply requests, and neither waits
 * for the other. A null response, an unsuccessful response and an empty result all end in onError,
 * and every view call is skipped when no view is attached.
 */
package app.inquiry.presenter;

import static app.inquiry.constant.InquiryConstants.PATH_INQUIRY_QUERY;
import static app.inquiry.constant.InquiryConstants.PATH_INQUIRY_REPLY_LIST;

import android.os.Bundle;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.event.StringUtils;
import app.mvp.presenter.DetachablePresenter;
import app.inquiry.contract.InquiryContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryDetailsInfo;
import com.alibaba.digitalexpo.workspace.inquiry.bean.RecordsBean;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.List;

public class InquiryDetailPresenter extends DetachablePresenter<InquiryContract.DetailView> implements InquiryContract.DetailPresenter {

    /**
     * Both ids come from the creation bundle and default to an empty string, not null, once
     * onCreate has passed the bundle check.
     */
    private String targetId;
    private String exhibitionId;

    private void loadDetail(String inquiryId) {
        ExpoRequest request = new ExpoGetRequest(PATH_INQUIRY_QUERY);
        request.putParams("inquiryId", inquiryId);
        // Only the reply list request carries the exhibition header; this detail request sends
        // just the inquiry id.
        HttpManager.execute(request, new ResponseCallback<BaseResponse<InquiryDetailsInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                InquiryDetailPresenter.this.onError(t.getMessage());
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                InquiryDetailPresenter.this.onError("");
            }

            @Override
            public void onSuccess(BaseResponse<InquiryDetailsInfo> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        InquiryDetailsInfo info = baseResponse.getResultInfo();
                        // A successful response with no payload still counts as an error and is
                        // reported with the response's own message.
                        if (info != null) {
                            if (view != null) {
                                view.showDetail(info);
                                // The images come from the same detail object, so they are shown
                                // only together with the detail.
                                view.showImages(info.getImages());
                            }
                        } else {
                            InquiryDetailPresenter.this.onError(baseResponse.getErrorMsg());
                        }
                    } else {
                        InquiryDetailPresenter.this.onError(baseResponse.getErrorMsg());
                    }
                } else {
                    InquiryDetailPresenter.this.onError("");
                }
            }
        });
    }

    private void exit() {
        if (view != null) {
            view.exit();
        }
    }

    private void loadReplies(String inquiryId) {
        ExpoRequest request = new ExpoGetRequest(PATH_INQUIRY_REPLY_LIST);
        if (StringUtils.isNotEmpty(exhibitionId)) {
            request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        }
        request.putParams("inquiryId", inquiryId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<RecordsBean>> >() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                InquiryDetailPresenter.this.onError(t.getMessage());
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                InquiryDetailPresenter.this.onError("");
            }

            @Override
            public void onSuccess(BaseResponse<List<RecordsBean>> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        if (view != null) {
                            // The reply list is passed on as received, with no null or empty check
                            // here.
                            view.showReplies(baseResponse.getResultInfo());
                        }
                    } else {
                        InquiryDetailPresenter.this.onError(baseResponse.getErrorMsg());
                    }
                } else {
                    InquiryDetailPresenter.this.onError("");
                }
            }
        });
    }

    /**
     * Forwards to the view's onError. An empty string stands in where there is no message, as for
     * an empty result or a null response.
     */
    private void onError(String errorMsg) {
        if (view != null) {
            view.onError(errorMsg);
        }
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

        if (StringUtils.isEmpty(targetId)) {
            exit();
            return;
        }

        // The target id is non-empty at this point; the exhibition id may still be empty.
        if (view != null) {
            view.showInquiryTarget(targetId, exhibitionId);
        }
    }

    @Override
    public void loadInquiry(String inquiryId) {
        // The inquiry id is a separate argument from the stored target id. An empty one exits
        // instead of sending requests.
        if (StringUtils.isEmpty(inquiryId)) {
            exit();
            return;
        }
        loadDetail(inquiryId);
        loadReplies(inquiryId);
    }
}
