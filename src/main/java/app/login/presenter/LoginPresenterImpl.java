/*
 * Runs the login flow as a chain of asynchronous HTTP calls: verification code, brand lookup,
 * token login, customer details, then the IM app uid. Each call starts the next one from its
 * success callback. Results are kept in the UserSession singleton, and the last step also saves
 * the authorization and uid to PrefsStore and starts IM. The inherited view field is read in every
 * callback and may be null whenever no view is attached, so every view call is null-checked.
 * attachView registers the presenter with EventBus and detachView unregisters it, so login-success
 * events reach the view only in between.
 */
package app.login.presenter;

import android.text.TextUtils;

import app.common.log.Logger;
import app.common.prefs.PrefsStore;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.im.reception.ImBiz;
import app.login.LoginConstants;
import app.login.contract.LoginContract;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;

import okhttp3.ResponseBody;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    /**
     * Last link of the chain, reached only from fetchCustomerInfo, using the same authorization
     * string that login received.
     */
    private void fetchImChatAppUid(String authString) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/app/negotiation/getImChatAppUid");
        request.putHeader("authorization", authString);
        request.putParams("businessType", "B");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response != null) {
                    // A success flag alone is not enough; an empty uid in a successful reply goes
                    // to the error branch and shows the server's error message.
                    if (response.isSuccess() && StringUtils.isNotEmpty(response.getResultInfo())) {
                        // Both values are written asynchronously, so a read made straight after
                        // this call may not see them yet.
                        PrefsStore.getDefault().putStringAsync("authorization", authString);
                        PrefsStore.getDefault().putStringAsync("appUid", response.getResultInfo());
                        if (view != null) {
                            view.onAuthorized();
                        }
                        // IM is started with the uid even when no view is attached.
                        ImBiz.initIm(response.getResultInfo());
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable args) {
                super.onFailure(call, args);
                showError(args.getMessage());
            }

            @Override
            public void onComplete() {
                // Every completion of this request sends an empty message to showError.
                super.onComplete();
                showError("");
            }
        });
    }

    /**
     * These helpers drop the call when no view is attached, so replies that arrive after detach do
     * nothing.
     */
    private void showError(String errorMsg) {
        if (view != null) {
            view.showError(errorMsg);
        }
    }

    private void showBrandSelection() {
        if (view != null) {
            view.showBrandSelection();
        }
    }


    private void showOrganizationSelection() {
        if (view != null) {
            view.showOrganizationSelection();
        }
    }

    /**
     * Called from login once the token carries both an authorization and a role. A successful
     * reply stores its CustomerInfo, which is not null-checked, and then moves on to fetch the IM
     * uid.
     */
    @Override
    public void fetchCustomerInfo(String userId, String authString) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId");
        request.putHeader("authorization", authString);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<CustomerInfo>>() {

            @Override
            public void onSuccess(BaseResponse<CustomerInfo> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        UserSession.getInstance().setCustomerInfo(response.getResultInfo());
                        fetchImChatAppUid(authString);
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable args) {
                super.onFailure(call, args);
                showError(args.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                showError("");
            }
        });
    }

    /**
     * Follows a sent verification code. A successful reply is turned into either a selection
     * screen or an automatic login.
     */
    @Override
    public void fetchBrands(String account, String verifyCode) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/auth/sys/login/brands");
        request.putParams("account", account);
        request.putParams("verifyCode", verifyCode);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<BrandInfo>>>() {

            @Override
            public void onSuccess(BaseResponse<List<BrandInfo>> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        List<BrandInfo> resultInfo = response.getResultInfo();
                        // A successful reply with a null or empty brand list shows nothing at all.
                        if (resultInfo != null && !resultInfo.isEmpty()) {
                            Logger.log("fetchBrandsSuccess resultInfo size ---------- " + resultInfo.size());
                            int bands = resultInfo.size();
                            // The full list and the account are stored before branching, so the
                            // selection screens can read them from UserSession.
                            UserSession.getInstance().setBrandInfoList(resultInfo);
                            UserSession.getInstance().setAccount(account);
                            // For example, 3 brands leads to brand selection, while exactly 1
                            // brand is handled right here.
                            if (bands > 1) {
                                showBrandSelection();
                            } else {
                                BrandInfo brandInfo = resultInfo.get(0);
                                // A single brand that is null or has no login info ends the flow
                                // without any callback.
                                if (brandInfo != null && brandInfo.getUserLoginInfo() != null) {
                                    OrganizationsInfo organizeInfos = brandInfo.getUserLoginInfo();
                                    UserSession.getInstance().setSelectedBrand(brandInfo);
                                    List<OrganizationInfo> userOrganizeInfoList = organizeInfos.getUserOrganizeInfoList();
                                    // A brand with no organizations shows the localized
                                    // "enterprise info not completed" text.
                                    if (userOrganizeInfoList == null || userOrganizeInfoList.isEmpty()) {
                                        showError(view != null ? view.getString(R.string.text_enterprise_info_not_completed) : "");
                                    } else {
                                        int organizations = userOrganizeInfoList.size();
                                        UserSession.getInstance().setOrganizationCount(organizations);
                                        // Exactly one non-null organization logs in directly. Two
                                        // or more, or a null first entry, open organization
                                        // selection instead, after the count has been stored.
                                        if (organizations == 1 && userOrganizeInfoList.get(0) != null) {
                                            OrganizationInfo organizationInfo = userOrganizeInfoList.get(0);
                                            UserSession.getInstance().setBrandInfo(brandInfo);
                                            UserSession.getInstance().setOrganizationInfo(organizationInfo);
                                            // The brand's login info supplies userId and
                                            // accessCode, the organization supplies rootUserId and
                                            // bizProfileId, and the brand supplies tenantId.
                                            login(organizeInfos.getUserId(), organizeInfos.getAccessCode(), organizationInfo.getUserId(), organizationInfo.getBizProfileId(), brandInfo.getTenantId(), "EMPLOYEE_APP_ANDROID");
                                        } else {
                                            showOrganizationSelection();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        showError(response.getErrorMsg());
                    }
                } else {
                    showError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable args) {
                super.onFailure(call, args);
                // Unlike the other failure handlers, this one guards against a null throwable.
                String errorMsg = args != null ? args.getMessage() : "";
                showError(errorMsg);
            }

            @Override
            public void onComplete() {
                // This completion hook shows the localized network error text, where the other
                // requests send an empty string.
                String errorMsg = view != null ? view.getString(R.string.network_error_text) : "";
                showError(errorMsg);
            }

        });
    }

    /**
     * Posts the chosen identifiers to the token path. A successful reply stores the role and hands
     * the token to the view, and only a token with a non-empty authorization and a non-empty role
     * goes on to fetchCustomerInfo.
     */
    @Override
    public void login(String userId, String accessCode, String rootUserId, String bizProfileId, String tenantId, String terminalType) {
        ExpoRequest request = new ExpoRawRequest(LoginConstants.TOKEN_PATH);
        request.putParams("userId", userId);
        request.putParams("accessCode", accessCode);
        request.putParams("rootUserId", rootUserId);
        request.putParams("bizProfileId", bizProfileId);
        request.putParams("tenantId", tenantId);
        request.putParams("terminalType", terminalType);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LoginToken>>() {
            @Override
            public void onSuccess(BaseResponse<LoginToken> response) {
                if (response != null) {
                    if (response.isSuccess() && response.getResultInfo() != null) {
                        // With no view attached, the whole success branch is skipped, including
                        // storing the role and the later requests.
                        if (view != null) {
                            LoginToken resultInfo = response.getResultInfo();
                            String authString = resultInfo.getAuthorization();
                            // The role is stored before the view gets the token, so the view can
                            // read it from UserSession at that moment.
                            UserSession.getInstance().setAccountRole(resultInfo.getUserRole());
                            view.onLoginTokenReceived(response.getResultInfo());
                            if (!TextUtils.isEmpty(resultInfo.getAuthorization()) && !TextUtils.isEmpty(resultInfo.getUserRole())) {
                                fetchCustomerInfo(userId, authString);
                            }
                        }
                    } else if (TextUtils.equals(response.getResultCode(), LoginConstants.RESULT_USER_NO_APP_AUTH)) {
                        if (view != null) {
                            showError(view.getString(R.string.text_no_access_app));
                        }
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable args) {
                super.onFailure(call, args);
                showError("");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                showError("");
            }
        });
    }

    @Override
    public void detachView() {
        // Unregistering first stops EventBus from delivering further events while the view is
        // being torn down.
        EventBusUtils.unregister(this);
        if (view != null) {
            // The view's own detachView runs while this presenter still references it, before
            // super.detachView.
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void sendVerificationCode(String account, String action) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/message/send/verification");
        request.putParams("account", account);
        request.putParams("codeType", action);
        // No completion hook is overridden here, so finishing this request does not send the empty
        // message that the other requests do.
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (view != null) {
                            view.onVerifyCodeSent();
                        }
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable args) {
                super.onFailure(call, args);
                showError("");
            }
        });
    }

    @Override
    public void attachView(LoginContract.LoginView view) {
        // Registration happens before super.attachView, so an event that arrives in between meets
        // the view null-check in onMessageEvent.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    /**
     * Delivered on the main thread. Only the "event_login_success" type is acted on, and every
     * other event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        Logger.log("onMessageEvent - " + messageEvent.getEventType());
        if (TextUtils.equals(messageEvent.getEventType(), "event_login_success")) {
            if (view != null) {
                view.onLoginSucceeded();
            }
        }
    }
}
