/*
 * Loads one project's details for a detail view. onCreate reads a project id and an editable flag
 * from the bundle and then calls submitItems, which sends a GET to /api/v2/project/{id}. The
 * attached view receives either the ProjectInfo or an error message, and every callback first
 * checks that the view is still attached. loadItems is empty, so the request runs only from
 * onCreate or from a direct submitItems call.
 */
package app.project.page;

import android.os.Bundle;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.mvp.presenter.DetachablePresenter;
import app.project.contract.ProjectContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ProjectDetailPresenter extends DetachablePresenter<ProjectContract.ProjectListView> implements ProjectContract.ProjectListPresenter {

    /**
     * Defaults to empty, so without a bundle the request path ends at /api/v2/project/ with no id
     * appended.
     */
    private String targetId = "";
    private boolean editable = true;

    @Override
    public String getSource() {
        return targetId;
    }

    @Override
    public boolean isPickerMode() {
        return editable;
    }

    @Override
    public void submitItems() {
        HttpManager.execute(new ExpoGetRequest("/api/v2/project/" + targetId), new ResponseCallback<BaseResponse<ProjectInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    // A null throwable is reported as an empty message instead of being
                    // dereferenced.
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ProjectInfo> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // A successful response with no result info leaves the view untouched, so
                        // neither data nor an error is shown.
                        if (response.getResultInfo() != null) {
                            view.showListProjectInfo(response.getResultInfo());
                        }
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            targetId = bundle.getString("targetId", "");
            // A missing key keeps the default of true.
            editable = bundle.getBoolean("exhibitDetailEditable", true);
        }
        submitItems();
    }

    @Override
    public void loadItems() {
    }
}
