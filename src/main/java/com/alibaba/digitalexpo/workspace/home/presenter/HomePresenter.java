/*
 * Drives the home screen. onCreate logs out if the stored brand tenant or the token is missing.
 * Otherwise it loads the user's role info with the token, binds push to the user id, stores the
 * account, and then loads home data. onCreate also fetches the system conversation in every case.
 * fetchData sends the role's data overview request and the to-do request without waiting on
 * either, and builds the tools list locally. Results reach the view in whatever order replies
 * arrive. onResume reloads only once account info has been stored.
 */
package com.alibaba.digitalexpo.workspace.home.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorData;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.alibaba.digitalexpo.workspace.home.contract.HomeContract;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.im.util.IMBiz;
import com.alibaba.digitalexpo.workspace.login.bean.AccountInfo;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.push.PushManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.alibaba.digitalexpo.workspace.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    /**
     * Stays false until the first successful user info reply. From then on, each onResume reloads
     * all home data.
     */
    boolean refresh = false;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        AccountManager manager = AccountManager.getInstance();
        BrandInfo brandInfo = manager.getCurrentBrand();
        // If any of the three is missing (no brand, an empty tenant id or an empty token), the
        // user is logged out and no home data is requested here.
        if (brandInfo == null || StringUtils.isEmpty(brandInfo.getTenantId()) || StringUtils.isEmpty(manager.getAuthorization())) {
            manager.logout();
        } else {
            fetchUserInfo(manager.getAuthorization());
        }
        // Runs on both branches, including right after logout.
        IMBiz.getInstance().fetchSystemConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            fetchData();
        }
    }

    private void fetchUserInfo(String token) {
        Request request = new ExpoGetRequest("/api/v2/user/role/info");
        // The token is sent as a request parameter named Authorization.
        request.putParams("Authorization", token);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<AccountInfo>>() {
            @Override
            public void onResponse(BaseResponse<AccountInfo> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Push binding is skipped when the result is null, but the account update, the
                    // refresh flag and fetchData still run.
                    if (response.getResultInfo() != null) {
                        PushManager.bindAccount(response.getResultInfo().getUserId());
                    }
                    AccountManager.getInstance().updateAccountInfo(response.getResultInfo());
                    // Set before fetchData, so later resumes reload the data as well.
                    refresh = true;
                    fetchData();
                } else {
                    onError(response.getErrorMsg());
                }
            }

        });
    }

    @Override
    public void fetchData() {
        Logs.d("HomePresenter fetchData", "refresh = " + refresh);
        // The three loads are independent, and a failure in one does not stop the others.
        fetchDataOverview();
        fetchTaskList();
        fetchTools();
    }

    private void fetchDataOverview() {
        // The role decides both the endpoint and the response type parsed below.
        boolean isSponsor = AccountManager.getInstance().isSponsor();
        String url = isSponsor ? "/api/v2/workplatform/getSponsorStatisticData" : "/api/v2/workplatform/getExhibitorStatisticData";
        Request request = new ExpoRawRequest(url);
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        // tenantId and enterpriseId are added only when the account or the organization is
        // present. Otherwise the request goes out without them.
        if (accountInfo != null) {
            request.putParams("tenantId", accountInfo.getTenantId());
        }
        OrganizationInfo organizationInfo = AccountManager.getInstance().getCurrentOrganization();
        if (organizationInfo != null) {
            // enterpriseId is filled from the organization's getUserId value.
            request.putParams("enterpriseId", organizationInfo.getUserId());
        }
        if (isSponsor) {
            HttpClient.send(request, new HttpResponseListener<BaseResponse<SponsorData>>() {
                @Override
                public void onResponse(BaseResponse<SponsorData> response) {
                    if (response == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        if (view != null) {
                            view.fetchSponsorDataOverview(response.getResultInfo());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                }
            });
        } else {
            HttpClient.send(request, new HttpResponseListener<BaseResponse<ExhibitorData>>() {
                @Override
                public void onResponse(BaseResponse<ExhibitorData> response) {
                    if (response == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        if (view != null) {
                            view.fetchExhibitorDataOverview(response.getResultInfo());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                }
            });
        }
    }

    private void fetchTaskList() {
        Request request = new ExpoGetRequest("/api/v2/app/living/todo");
        HttpClient.send(request, new HttpResponseListener<BaseResponse<List<TaskInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<TaskInfo>> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (view != null) {
                        view.fetchTaskList(response.getResultInfo());
                    }
                } else {
                    onError(response.getErrorMsg());
                }
            }

            // Only this listener and the one in fetchDataOverview's callers differ here: this one
            // also reports network errors, with an empty message.
            @Override
            public void onNetworkError() {
                super.onNetworkError();
                onError("");
            }
        });
    }

    /**
     * Shared error path. Nothing is reported when no view is attached.
     */
    private void onError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    private void fetchTools() {
        // The tools list is built locally with no request: one live manager entry with its name
        // and icon from resources. Nothing is built when no view is attached.
        if (view != null) {
            List<ToolsInfo> list = new ArrayList<>();
            ToolsInfo info = new ToolsInfo();
            info.setName(ResUtil.getString(R.string.text_live_manager));
            info.setResId(R.drawable.icon_live_manager);
            list.add(info);
            view.fetchToolsList(list);
        }
    }

    private String formatCount(long count) {
        // The pattern groups digits in threes with the locale's grouping separator, for example
        // 1234567 becomes 1,234,567 where the separator is a comma.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(count);
    }
}
