/*
 * Loads the exhibitions available to the current user and publishes the first one as the default.
 * Sponsors and other users hit different endpoints. A successful, non-empty response updates the
 * shared user session first and then the view.
 */
package app.inquiry.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.mvp.presenter.DetachablePresenter;
import app.session.UserSession;
import app.util.collection.CollectionUtils;
import app.inquiry.contract.InquiryContract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.List;

public class ExhibitionPresenter extends DetachablePresenter<InquiryContract.ExhibitionView> implements InquiryContract.ExhibitionPresenter {

    @Override
    public void loadExhibitions() {
        String url;
        // Sponsors get the plain exhibitions endpoint; everyone else gets the filterApprovalPass
        // endpoint.
        if (UserSession.getInstance().isSponsor()) {
            url = "/api/v2/exhibitions";
        }  else {
            url = "/api/v2/app/exhibitions/filterApprovalPass";
        }
        HttpManager.execute(new ExpoGetRequest(url), new ResponseCallback<BaseResponse<List<ExhibitionInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onSuccess(BaseResponse<List<ExhibitionInfo>> listBaseResponse) {
                if (listBaseResponse != null && listBaseResponse.isSuccess()) {
                    List<ExhibitionInfo> infoList = listBaseResponse.getResultInfo();
                    if (CollectionUtils.isNotEmpty(infoList)) {
                        // The default exhibition and count are written even when no view is
                        // attached. For example, a three-item list stores its first item and a
                        // count of 3.
                        UserSession.getInstance().setDefaultExhibitionInfo(CollectionUtils.first(infoList));
                        UserSession.getInstance().setDefaultExhibitionCount(infoList.size());
                        if (view != null) {
                            view.showExhibitions(CollectionUtils.first(infoList));
                            // The current exhibition is set only while a view exists, right after
                            // the view is shown the same first item.
                            UserSession.getInstance().setCurrentExhibition(CollectionUtils.first(infoList));
                        }
                    }
                }
            }
        });
    }
}
