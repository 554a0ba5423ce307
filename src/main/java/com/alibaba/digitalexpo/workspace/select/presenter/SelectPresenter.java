/*
 * Drives the brand and organization selection screen. Brands come from the AccountManager
 * singleton, and organizations are filtered to the brand currently selected there. login posts
 * that brand's credentials with the caller's ids to get a token, and fetchCustomerInfo stores the
 * customer record and starts IM. Each asynchronous result checks that the view is still attached
 * before calling it. The presenter is on the event bus from attachView until detachView, so the
 * two calls must be made in pairs.
 */
package com.alibaba.digitalexpo.workspace.select.presenter;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.workspace.home.bean.CustomerInfo;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.im.util.IMBiz;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.push.PushManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.workspace.select.contract.SelectContract;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SelectPresenter extends BasePresenter<SelectContract.ISelectView> implements SelectContract.ISelectPresenter {


    @Override
    public void attachView(SelectContract.ISelectView view) {
        // Must be matched by the unregister in detachView, or this presenter keeps receiving bus
        // events after its screen is gone.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Unregistering first stops further login-success events from reaching the view while it
        // is being detached; the view's own detachView runs before the base implementation.
        EventBusUtils.unregister(this);
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }


    /**
     * Runs on the main thread. Only the "event_login_success" type is acted on, and it is
     * forwarded to the view's no-argument loginSuccess; any other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Logs.d("onMessageEvent - " + messageEvent.getEventType());
        if (TextUtils.equals(messageEvent.getEventType(), "event_login_success")) {
            if (view != null) {
                view.loginSuccess();
            }
        }
    }


    @Override
    public void requestBrand() {
        List<BrandInfo> brandInfoList = AccountManager.getInstance().getBrandInfoList();
        // The stored list is passed through unchanged, null included, and the view must already be
        // attached because there is no check here.
        view.updateBrandView(brandInfoList);
    }

    @Override
    public void requestOrganization() {
        List<BrandInfo> brandInfoList = AccountManager.getInstance().getBrandInfoList();
        List<OrganizationInfo> infoList = new ArrayList<>();
        // A null or empty brand list still gives the view an empty, non-null list.
        if (brandInfoList != null && !brandInfoList.isEmpty()) {
            int size = brandInfoList.size();
            for (int i = 0; i < size; i++) {
                BrandInfo item = brandInfoList.get(i);
                if (item != null) {
                    // The selection is read again for each brand, and only entries whose brandId
                    // equals the selected one add organizations. For example, with brands A and B
                    // and B selected with three organizations, the view gets those three. With no
                    // selection the list is empty, and entries that share the selected id all add
                    // their lists.
                    BrandInfo selectBrandInfo = AccountManager.getInstance().getSelectBrandInfo();
                    if (selectBrandInfo != null && TextUtils.equals(item.getBrandId(), selectBrandInfo.getBrandId())) {
                        OrganizationsInfo organizationsInfo = item.getUserLoginInfo();
                        if (organizationsInfo != null && organizationsInfo.getUserOrganizeInfoList() != null) {
                            infoList.addAll(organizationsInfo.getUserOrganizeInfoList());
                        }
                    }
                }
            }
        }
        view.updateOrganizationView(infoList);
    }

    @Override
    public void login(String rootUserId, String bizProfileId, boolean fromLogin) {
        // The user id, access code and tenant id come from the selected brand, and the root user
        // id and business profile id come from the caller. If no brand is selected or it has no
        // login details, nothing is sent and the view gets no callback.
        Request request = new ExpoRawRequest("/api/v2/auth/sys/login/token");
        BrandInfo brandInfo = AccountManager.getInstance().getSelectBrandInfo();
        if (brandInfo != null) {
            OrganizationsInfo organizationsInfo = brandInfo.getUserLoginInfo();
            if (organizationsInfo != null) {
                request.putParams("userId", organizationsInfo.getUserId());
                request.putParams("accessCode", organizationsInfo.getAccessCode());
                request.putParams("rootUserId", rootUserId);
                request.putParams("bizProfileId", bizProfileId);
                request.putParams("tenantId", brandInfo.getTenantId());
                request.putParams("terminalType", "EMPLOYEE_APP_ANDROID");
                HttpClient.send(request, new HttpResponseListener<BaseResponse<LoginToken>>() {

                    @Override
                    public void onResponse(BaseResponse<LoginToken> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // When the call does not come from the login flow, the push
                                // account binding is removed and IM is logged out before the view
                                // receives the new token.
                                if (!fromLogin) {
                                    PushManager.unbindAccount(null);
                                    IMBiz.logoutIM();
                                }

                                if (view != null) {
                                    view.loginSuccess(response.getResultInfo());
                                }
                            } else {
                                // A rejection from the server passes on the server's error
                                // message; a null response gives the view no callback at all.
                                fetchFailed(response.getErrorMsg());
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        // A transport failure reports an empty message, not the throwable's text.
                        fetchFailed("");
                    }
                });

            }
        }
    }

    @Override
    public void fetchCustomerInfo() {
        // On success the customer record is stored in AccountManager before the view is told, and
        // IM is started with the customer service id only when the result is non-null.
        Request request = new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId");
        HttpClient.send(request, new HttpResponseListener<BaseResponse<CustomerInfo>>() {

            @Override
            public void onResponse(BaseResponse<CustomerInfo> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        AccountManager.getInstance().setCustomerInfo(response.getResultInfo());
                        if (view != null) {
                            view.fetchCustomerInfoSuccess();
                        }

                        if (response.getResultInfo() != null) {
                            //初始化im
                            IMBiz.initIM(response.getResultInfo().getCustomerServiceId());
                        }
                    } else {
                        fetchFailed(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // Unlike login, this request reports the throwable's message on failure, and sends
                // an empty message on a network error.
                fetchFailed(t.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                fetchFailed("");
            }
        });
    }

    /**
     * All error reports go through this method; it does nothing when no view is attached.
     */
    private void fetchFailed(String errorMsg) {
        if (view != null) {
            view.fetchFailed(errorMsg);
        }
    }
}
