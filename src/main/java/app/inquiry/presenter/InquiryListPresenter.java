/*
 * Fetches one page of inquiries at a time, choosing the message or list endpoint by the inquiry
 * type read at creation. Each fetch rebuilds its query from the view's current filter values, so a
 * filter change takes effect on the next page request. Responses, failures and empty results are
 * handed to the paging base class.
 */
package app.inquiry.presenter;

import static app.inquiry.constant.InquiryConstants.END_STATE_ALL;
import static app.inquiry.constant.InquiryConstants.INQUIRY_TYPE_MSG;
import static app.inquiry.constant.InquiryConstants.PATH_INQUIRY_LIST;
import static app.inquiry.constant.InquiryConstants.PATH_INQUIRY_MESSAGE;
import static app.inquiry.constant.InquiryConstants.REPLY_STATE_ALL;
import static app.inquiry.constant.InquiryConstants.REPLY_STATE_REPLIED;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.BasePageListPresenter;
import app.inquiry.contract.InquiryContract;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class InquiryListPresenter extends BasePageListPresenter<InquiryInfo, InquiryContract.ListView> implements InquiryContract.ListPresenter {

    /**
     * Read from the creation bundle. It stays null when onCreate gets no bundle, which makes
     * isMessageType false and selects the list path.
     */
    private String inquiryType;

    @Override
    public String getInquiryType() {
        return inquiryType;
    }

    @Override
    public boolean isMessageType() {
        return TextUtils.equals(inquiryType, INQUIRY_TYPE_MSG);
    }

    @Override
    public void fetchPage(boolean refresh, int page, int pageSize) {
        ExpoRequest request;
        if (isMessageType()) {
            request = new ExpoGetRequest(PATH_INQUIRY_MESSAGE);
        } else {
            request = new ExpoGetRequest(PATH_INQUIRY_LIST);
        }

        if (view != null) {
            if (!TextUtils.isEmpty(view.getExhibitionId())) {
                request.putHeader("X-Ca-Exhibition-Id", view.getExhibitionId());
            }

            // The reply state becomes a boolean. REPLY_STATE_REPLIED sends true, any other
            // non-empty non-ALL value such as REPLY_STATE_UNREPLIED sends false, and empty or ALL
            // sends nothing.
            if (!TextUtils.isEmpty(view.getReplyStatus()) &&
                    !TextUtils.equals(view.getReplyStatus(), REPLY_STATE_ALL)) {
                request.putParams("replyStatus", TextUtils.equals(view.getReplyStatus(), REPLY_STATE_REPLIED));
            }
            // The end state is sent as its string, for example EFFECTIVE or CLOSE, unless it is
            // empty or END_STATE_ALL.
            if (!TextUtils.isEmpty(view.getInquiryState()) &&
                    !TextUtils.equals(view.getInquiryState(), END_STATE_ALL)) {
                request.putParams("inquiryState", view.getInquiryState());
            }
            if (!TextUtils.isEmpty(view.getInquiryTitle())) {
                request.putParams("inquiryTitle", view.getInquiryTitle());
            }

            // Category ids are joined with commas, each comma going before an id once the builder
            // is non-empty. For example, ids 3, 7 and 9 give "3,7,9".
            if (view.getCategories() != null && !view.getCategories().isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (CategoryBean category : view.getCategories()) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append(category.getCategoryId());
                }
                request.putParams("inquiryCategory", builder.toString());
            }
        }


        // The paging params are always added, even when no view is attached and every filter is
        // skipped.
        request.putParams("pageSize", pageSize);
        request.putParams("pageNum", page);

        HttpManager.execute(request
                , new ResponseCallback<BaseResponse<BasePageResponse<InquiryInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onRequestFailure(call, t);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                onRequestError();
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<InquiryInfo>> response) {
                // The refresh flag and page number captured by this fetch are passed back with the
                // response to the base class's handler.
                handleResponse(refresh, response, page);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // An absent keyInquiryType entry leaves the type null.
            inquiryType = bundle.getString("keyInquiryType");
        }
    }
}
