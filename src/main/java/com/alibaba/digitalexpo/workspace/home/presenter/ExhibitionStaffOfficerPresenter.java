/*
 * Loads the data center screen through a chain of requests. fetchData first checks whether the
 * current role may open the data center, then loads the exhibition list, then loads the navigation
 * config. Only after all three succeed does the view receive showData with the list and the role's
 * navigation entries. fetchList skips the check and the config and hands just the list to the
 * view. The role is read from AccountManager when each request is built. Every server error,
 * failure and network error goes through one onError helper.
 */
package com.alibaba.digitalexpo.workspace.home.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.home.bean.AuthInfo;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;
import com.alibaba.digitalexpo.workspace.home.contract.ExhibitionStaffOfficerContract;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExhibitionStaffOfficerPresenter extends BasePresenter<ExhibitionStaffOfficerContract.IExhibitionStaffOfficerView> implements ExhibitionStaffOfficerContract.IExhibitionStaffOfficerPresenter {

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
    }

    @Override
    public void fetchData() {
        // The role picks the permission key appended to the check path, for example a sponsor
        // checks SPONSOR_EXHIBITION_DATA_CENTER.
        String type = AccountManager.getInstance().isSponsor() ? "SPONSOR_EXHIBITION_DATA_CENTER" : "EXHIBITOR_EXHIBITION_DATA_CENTER";
        Request request = new ExpoGetRequest("/api/v2/organization/permissions/check/dataCenter/" + type);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<AuthInfo>>() {
            @Override
            public void onResponse(BaseResponse<AuthInfo> response) {
                // A null response ends the flow without any callback to the view.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    AuthInfo info = response.getResultInfo();
                    // A successful reply with no body is treated as an error, reported with the
                    // server's message.
                    if (info == null) {
                        onError(response.getErrorMsg());
                        return;
                    }
                    // Only users allowed into the data center get the exhibition list and navigation
                    if (info.isCheckResult()) {
                        // true makes the list flow on into the navigation request instead of going
                        // straight to the view.
                        fetchExhibitionList(true);
                    } else {
                        if (view != null) {
                            view.showEmpty(info);
                        }
                    }
                } else {
                    onError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                // Network errors reach the view with an empty message, so it has no text to show.
                onError("");
            }
        });
    }

    @Override
    public void fetchList() {
        fetchExhibitionList(false);
    }

    /**
     * isFetchDataConfig picks where the list goes: true for the chain started by fetchData, false
     * for fetchList.
     */
    private void fetchExhibitionList(final boolean isFetchDataConfig) {
        String url;
        // Sponsors fetch the full exhibitions endpoint, and every other role fetches the exhibitor
        // list.
        if (AccountManager.getInstance().isSponsor()) {
            url = "/api/v2/exhibitions";
        } else {
            url = "/api/v2/exhibitions/qryListExhibitor";
        }
        Request request = new ExpoGetRequest(url);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<List<ExhibitionInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<ExhibitionInfo>> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if(isFetchDataConfig){
                        // The list is passed on as returned, even if null, and ends up unchanged
                        // in showData.
                        fetchNavigationInfo(response.getResultInfo());
                    }else{
                        if (view != null) {
                            view.fetchExhibitionList(response.getResultInfo());
                        }
                    }
                } else {
                    onError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                onError("");
            }
        });
    }

    private void fetchNavigationInfo(final List<ExhibitionInfo> list) {
        // The role is read when the request is sent and captured, so the reply picks organizer or
        // exhibitor entries by that role.
        final boolean isSponsor = AccountManager.getInstance().isSponsor();
        Request request = new ExpoRawRequest("/api/v2/workplatform/getDatavJsonConfig");
        HttpClient.send(request, new HttpResponseListener<BaseResponse<NavigationData>>() {
            @Override
            public void onResponse(BaseResponse<NavigationData> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (view != null) {
                        NavigationData data = response.getResultInfo();
                        // A successful reply with no body sends nothing to the view, neither data
                        // nor an error.
                        if (data != null) {
                            List<NavigationData.NavigationInfo> data1 = isSponsor ? data.getOrganizer() : data.getExhibitor();
                            view.showData(list, data1);
                        }
                    }
                } else {
                    onError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                onError("");
            }
        });
    }

    /**
     * Shared by every error path. The null check skips reporting when no view is attached.
     */
    private void onError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }
}
