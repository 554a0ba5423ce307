/*
 * Loads paged project lists from /api/v2/project/page. fetchPage fills the query from the view's
 * current values and passes results to the shared paging logic through handleResponse. onResume
 * reloads whatever is already on screen, or starts a normal load when the list is empty. A boolean
 * read in onCreate makes onResume skip loading while the view's getProjectId text is empty.
 */
package app.project.page;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.BasePageListPresenter;
import app.project.contract.ProjectContract;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ProjectListPresenter extends BasePageListPresenter<ProjectInfo, ProjectContract.ProjectDetailView>
        implements ProjectContract.ProjectDetailPresenter {

    /**
     * Set only from the bundle key keyBoolean. When true, onResume loads nothing until
     * view.getProjectId() returns a non-empty value.
     */
    private boolean searchEnabled = false;

    @Override
    public boolean isDetailLoaded() {
        return searchEnabled;
    }

    @Override
    public void fetchPage(boolean loadMore, int pageNumber, int pageSize) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/project/page");
        if (view != null) {
            // Each filter is added only when its value is non-empty, so an empty field puts no
            // parameter for it in the query.
            if (!TextUtils.isEmpty(view.getCoverUrl())) {
                request.putParams("projectAuditStatuses", view.getCoverUrl());
            }
            if (!TextUtils.isEmpty(view.getProjectId())) {
                request.putParams("projectName", view.getProjectId());
            }
        }
        request.putParams("pageNum", pageNumber);
        request.putParams("pageSize", pageSize);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ProjectInfo>>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onRequestFailure(call, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestError();
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<ProjectInfo>> response) {
                handleResponse(loadMore, response, pageNumber);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            searchEnabled = bundle.getBoolean("keyBoolean", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view there is nothing to refresh. With the flag set, an empty getProjectId
        // value skips the reload entirely.
        if (view == null || (searchEnabled && TextUtils.isEmpty(view.getProjectId()))) {
            return;
        }
        // Example: with 23 items shown, page 1 is reloaded with size 30 (23 + 7). With 20 items
        // the size becomes 20 + 10 = 30, one page more than is on screen.
        if (view.getCurrentSize() > 0) {
            // reload everything shown so far, rounded up to a whole page of 10
            showPage(false, 1, view.getCurrentSize() + (10 - view.getCurrentSize() % 10));
        } else {
            // An empty list falls back to the base presenter's loadMore.
            loadMore();
        }
    }
}
