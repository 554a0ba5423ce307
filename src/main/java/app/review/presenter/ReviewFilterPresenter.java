/*
 * Supplies the review list screen with its filter choices and exhibition list. The two filter
 * loaders build fixed lists whose labels come from the view's string resources and whose codes are
 * fixed strings, then hand the lists to the view. loadExhibitions fetches exhibitions from an
 * endpoint chosen by the user's role and reports results or errors back through the view.
 */
package app.review.presenter;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.review.bean.FilterStaticData;

import app.review.contract.ReviewContract;
import app.session.UserSession;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ReviewFilterPresenter extends BasePresenter<ReviewContract.ReviewListView> implements ReviewContract.ReviewListPresenter {

    @Override
    public void loadAuditStatusFilters() {
        // Without an attached view nothing is built, because the labels need the view's resources.
        if (view != null) {
            List<FilterStaticData> list = new ArrayList<>();
            // Three statuses: passed (SUCCESSED), failed (FAILED) and under review (AUDITING), the
            // same codes the audit presenter uses for its results and its queue query.
            list.add(new FilterStaticData(view.getStringRes(R.string.text_passed_review), "SUCCESSED"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_review_failed), "FAILED"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_reviews), "AUDITING"));
            view.showAuditStatusFilters(list);
        }
    }

    @Override
    public void loadTypeFilters() {
        if (view != null) {
            // Nine type codes in display order, from exhibits through quitting an exhibition; each
            // pairs a localized label with its fixed code.
            List<FilterStaticData> list = new ArrayList<>();
            list.add(new FilterStaticData(view.getStringRes(R.string.text_exhibits), "CREATOR_EXHIBITS"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_project), "CREATE_PROJECT"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_live), "CREATOR_LIVE"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_meeting), "CREATOR_MEETING"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_information), "CREATE_INFORMATION"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_sign_up_exhibitor), "SIGN_UP_EXHIBITOR"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_sign_up_exhibitor_group), "SIGN_UP_EXHIBITOR_GROUP"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_exhibition_area_planning), "CREATOR_PLACE"));
            list.add(new FilterStaticData(view.getStringRes(R.string.text_quit_exhibition), "SIGN_OUT_EXHIBITOR"));
            view.showTypeFilters(list);
        }
    }

    @Override
    public void loadExhibitions() {
        //获取用户展会列表
        String url = "/api/v2/app/exhibitions/filterApprovalPass";
        // Sponsors get /api/v2/exhibitions, and every other user gets the filterApprovalPass list.
        if (UserSession.getInstance().isSponsor()) {
            //主办方
            url = "/api/v2/exhibitions";
        }
        ExpoGetRequest request = new ExpoGetRequest(url);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<ExhibitionInfo>>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    // A null throwable is reported as an empty message.
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (view != null) {
                    view.onError("");
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ExhibitionInfo>> response) {
                // A detached view or a null response ends here without any message.
                if (view == null || response == null) {
                    return;
                }

                // On success the result list goes to the view unchanged; otherwise the server's
                // error message is shown through onError.
                if (response.isSuccess()) {
                    if (view != null) {
                        view.showExhibitions(response.getResultInfo());
                    }
                } else {
                    view.onError(response.getErrorMsg());
                }
            }
        });
    }
}
