/*
 * Drives the login flow over HTTP and relays each result to the attached view. sendCode requests a
 * verification code for an account. fetchBrands then exchanges account and code for the user's
 * brands and stores them in AccountManager. It asks the view to pick a brand or organization, or
 * goes straight to fetchToken when exactly one brand with exactly one organization comes back.
 * fetchToken saves the authorization and role and, when both are non-empty, chains into
 * fetchCustomerInfo, which stores the customer record and starts IM. Every callback checks the
 * view for null because a response may arrive after detachView, and login-success events from the
 * event bus are forwarded to the view.
 */
package com.alibaba.digitalexpo.workspace.login.presenter;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.CustomerInfo;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.im.util.IMBiz;
import com.alibaba.digitalexpo.workspace.login.Constants;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;
import com.alibaba.digitalexpo.workspace.login.contract.LoginContract;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    @Override
    public void attachView(LoginContract.ILoginView view) {
        // Registration happens before super.attachView sets the view, so an event arriving in
        // between is covered by the null check in onMessageEvent.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Unregistering first stops further login events; the view's own detachView runs before
        // super.detachView.
        EventBusUtils.unregister(this);
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }

    /**
     * Delivered on the main thread; only the event type "event_login_success" is acted on, any
     * other type is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Logs.d("onMessageEvent - " + event.getEventType());
        if (TextUtils.equals(event.getEventType(), "event_login_success")) {
            if (view != null) {
                view.loginSuccess();
            }
        }
    }

    @Override
    public void sendCode(String account, String codeType) {
        // A null response is dropped with no callback, a non-success response forwards the server
        // error message, and a transport failure reports an empty message.
        Request request = new ExpoRawRequest("/api/v2/message/send/verification");
        request.putParams("account", account);
        request.putParams("codeType", codeType);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (view != null) {
                        view.sendCodeSuccess();
                    }
                } else {
                    fetchFailed(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                fetchFailed("");
            }
        });
    }


    @Override
    public void fetchBrands(String account, String verifyCode) {
        Request request = new ExpoRawRequest("/api/v2/auth/sys/login/brands");
        request.putParams("account", account);
        request.putParams("verifyCode", verifyCode);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<List<BrandInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<BrandInfo>> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    List<BrandInfo> resultInfo = response.getResultInfo();
                    // A missing or empty brand list ends the flow here with no view callback at
                    // all.
                    if (resultInfo == null || resultInfo.isEmpty()) {
                        return;
                    }
                    Logs.d("fetchBrandsSuccess resultInfo size ---------- " + resultInfo.size());
                    int size = resultInfo.size();
                    // The list is stored before branching so the brand selection screen can read
                    // it back through AccountManager; this also records the brand count used by
                    // showBrand.
                    AccountManager.getInstance().setBrandInfoList(resultInfo);
                    // Example: 3 brands goes to the brand picker; exactly 1 brand continues to the
                    // organization check below.
                    if (size > 1) {
                        //多于1个品牌，需要到品牌选择列表
                        toSelectBrand();
                    } else {
                        //只有一个品牌
                        BrandInfo brandInfo = resultInfo.get(0);
                        // A single brand lacking login info stops silently, as does an empty
                        // organization list below.
                        if (brandInfo == null || brandInfo.getUserLoginInfo() == null) {
                            return;
                        }
                        OrganizationsInfo userLoginInfo = brandInfo.getUserLoginInfo();
                        AccountManager.getInstance().setSelectBrandInfo(brandInfo);
                        List<OrganizationInfo> userOrganizeInfoList = userLoginInfo.getUserOrganizeInfoList();
                        if (userOrganizeInfoList == null || userOrganizeInfoList.isEmpty()) {
                            return;
                        }
                        int organizationSize = userOrganizeInfoList.size();
                        // The stored count later drives AccountManager.showOrganization, which is
                        // true only above 1.
                        AccountManager.getInstance().setOrganizationCount(organizationSize);
                        // Auto-login needs exactly one non-null organization; example: 2
                        // organizations, or 1 that is null, go to the organization picker instead.
                        if (organizationSize == 1 && userOrganizeInfoList.get(0) != null) {
                            OrganizationInfo organizationInfo = userOrganizeInfoList.get(0);
                            AccountManager.getInstance().setCurrentBrand(brandInfo);
                            AccountManager.getInstance().setCurrentOrganization(organizationInfo);
                            // userId and accessCode come from the brand's login info, while
                            // rootUserId is the chosen organization's user id; the terminal type
                            // is fixed for this app.
                            fetchToken(userLoginInfo.getUserId(),
                                    userLoginInfo.getAccessCode(),
                                    organizationInfo.getUserId(),
                                    organizationInfo.getBizProfileId(),
                                    brandInfo.getTenantId(),
                                    "EMPLOYEE_APP_ANDROID");
                        } else {
                            //组织选择
                            toSelectOrganization();
                        }
                    }
                } else {
                    fetchFailed(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                fetchFailed("");
            }

            @Override
            public void onNetworkError() {
                // Network errors here get the localized network error string rather than an empty
                // message.
                fetchFailed(ResUtil.getString(R.string.network_error_text));
            }
        });
    }

    private void toSelectOrganization() {
        if (view != null) {
            view.toSelectOrganization();
        }
    }

    private void toSelectBrand() {
        if (view != null) {
            view.toSelectBrand();
        }
    }

    @Override
    public void fetchToken(String userId,
                           String accessCode,
                           String rootUserId,
                           String bizProfileId,
                           String tenantId,
                           String terminalType) {
        // All six arguments are posted under their own names; the endpoint path is shared through
        // Constants.
        Request request = new ExpoRawRequest(Constants.FETCH_TOKEN_API);
        request.putParams("userId", userId);
        request.putParams("accessCode", accessCode);
        request.putParams("rootUserId", rootUserId);
        request.putParams("bizProfileId", bizProfileId);
        request.putParams("tenantId", tenantId);
        request.putParams("terminalType", terminalType);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<LoginToken>>() {
            @Override
            public void onResponse(BaseResponse<LoginToken> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // If the view is already detached the token is discarded: nothing is saved and
                    // customer info is not requested.
                    if (view != null) {
                        LoginToken resultInfo = response.getResultInfo();
                        // A success flag with no body is treated as a failure, passing along
                        // whatever error message came with it.
                        if (resultInfo == null) {
                            fetchFailed(response.getErrorMsg());
                            return;
                        }
                        String authorization = resultInfo.getAuthorization();
                        // AccountManager.isLogin reads this same preferences key, so storing a
                        // non-empty value here marks the user as logged in.
                        PreferencesManage.getInstance().putString("authorization", authorization);
                        AccountManager.getInstance().setUserRole(resultInfo.getUserRole());
                        // The view hears about the token before the customer-info request starts,
                        // so any fetchCustomerInfoSuccess follows fetchTokenSuccess.
                        view.fetchTokenSuccess(response.getResultInfo());

                        // Customer info is requested only when both authorization and role are
                        // non-empty; the userId passed is the login-info user id from fetchBrands.
                        if (!TextUtils.isEmpty(resultInfo.getAuthorization())
                                && !TextUtils.isEmpty(resultInfo.getUserRole())) {
                            fetchCustomerInfo(userId);
                        }
                    }
                } else {
                    fetchFailed(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                fetchFailed("");
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                fetchFailed("");
            }
        });
    }

    @Override
    public void fetchCustomerInfo(String customerServiceId) {
        Request request = new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId");
        HttpClient.send(request, new HttpResponseListener<BaseResponse<CustomerInfo>>() {
            @Override
            public void onResponse(BaseResponse<CustomerInfo> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // The result is stored even when null, replacing whatever customer record was
                    // cached.
                    AccountManager.getInstance().setCustomerInfo(response.getResultInfo());
                    if (view != null) {
                        view.fetchCustomerInfoSuccess();
                    }

                    if (response.getResultInfo() != null) {
                        // IM starts only when a record came back, keyed by its customer service
                        // id.
                        IMBiz.initIM(response.getResultInfo().getCustomerServiceId());
                    }
                } else {
                    fetchFailed(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                // Unlike the other requests, a transport failure here passes the exception message
                // to the view.
                fetchFailed(e.getMessage());
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                fetchFailed("");
            }
        });
    }

    /**
     * Single funnel for every error path; when no view is attached the message is dropped, and an
     * empty message means no server text was available.
     */
    private void fetchFailed(String msg) {
        if (view != null) {
            view.fetchFailed(msg);
        }
    }

}
