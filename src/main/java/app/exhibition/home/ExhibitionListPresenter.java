/*
 * Loads the exhibition list for one exhibition context and hands the results to the bound list
 * view. onCreate must run first: it reads the exhibition type from the saved bundle, looks up the
 * matching exhibition from UserSession, and shows its detail. It then calls loadExhibitions, whose
 * request reports back through the view's showExhibitions or onError. Any missing bundle, type or
 * exhibition id makes the view exit instead, and no request is sent.
 */
package app.exhibition.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;

import app.session.UserSession;
import app.event.StringUtils;
import app.util.collection.CollectionUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.exhibition.contract.ExhibitionListContract;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.List;

/**
 * Description : 展会列表presenter
 */
public class ExhibitionListPresenter extends BasePresenter<ExhibitionListContract.ExhibitionListView> implements ExhibitionListContract.ExhibitionListPresenterContract {


    // 展会类型
    private String exhibitionType;
    /**
     * Set only in onCreate; it stays null when the type matches none of the three known values,
     * which then leads to exit.
     */
    private ExhibitionInfo exhibitionInfo;


    /**
     * 请求去接口
     */
    private void requestExhibitionList() {
        // Sponsors query the full exhibitions endpoint; all other users get the approval-filtered
        // list.
        String url = UserSession.getInstance().isSponsor() ? "/api/v2/exhibitions" : "/api/v2/app/exhibitions/filterApprovalPass";
        ExpoGetRequest getRequest = new ExpoGetRequest(url);
        HttpManager.execute(getRequest,
                new ResponseCallback<BaseResponse<List<ExhibitionInfo>>>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        ExhibitionListPresenter.this.onError(t.getMessage());
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ExhibitionListPresenter.this.onError("");
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ExhibitionInfo>> response) {
                        // A null response is dropped silently, so the view gets neither data nor
                        // an error from this callback.
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // A successful response with an empty or null list is treated like a
                            // failure and passes the server's error message to the view.
                            if (CollectionUtils.isNotEmpty(response.getResultInfo())) {
                                if (view != null) {
                                    ((ExhibitionListContract.ExhibitionListView) view).showExhibitions(response.getResultInfo());
                                }
                            } else {
                                ExhibitionListPresenter.this.onError(response.getErrorMsg());
                            }
                        } else {
                            ExhibitionListPresenter.this.onError(response.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * Every view call goes through a null check because the view may already be detached when a
     * callback arrives.
     */
    private void exit() {
        if (this.view != null) {
            ((ExhibitionListContract.ExhibitionListView) this.view).exit();
        }
    }

    private void onError(String error) {
        if (this.view != null) {
            ((ExhibitionListContract.ExhibitionListView) this.view).onError(error);
        }
    }


    @Override
    public void loadExhibitions() {
        requestExhibitionList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved bundle there is no exhibition type, so the screen closes before any lookup
        // or request.
        if (savedInstanceState == null) {
            exit();
            return;
        }

        exhibitionType = savedInstanceState.getString("exhibitionType");
        if (StringUtils.isEmpty(exhibitionType)) {
            exit();
            return;
        }

        // Each type reads a different exhibition from UserSession; for example "TICKET" uses the
        // selected exhibition and "INQUIRY" the current one.
        if (TextUtils.equals(exhibitionType, "EXHIBITION_STAFF")) {
            exhibitionInfo = UserSession.getInstance().getExhibitionInfo();
        } else if (TextUtils.equals(exhibitionType, "INQUIRY")) {
            exhibitionInfo = UserSession.getInstance().getCurrentExhibition();
        } else if (TextUtils.equals(exhibitionType, "TICKET")) {
            exhibitionInfo = UserSession.getInstance().getSelectedExhibition();
        }

        // An exhibition without an id is handled as missing, so detail and list load only for a
        // usable exhibition.
        if (exhibitionInfo == null || StringUtils.isEmpty(exhibitionInfo.getExhibitionId())) {
            exit();
            return;
        }

        if (view != null) {
            ((ExhibitionListContract.ExhibitionListView) view).showExhibitionDetail(exhibitionType, this.exhibitionInfo);
        }

        // Runs only after every check above has passed and the detail has been shown.
        loadExhibitions();
    }
}
