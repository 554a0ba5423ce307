/*
 * Drives the login select screen through a chain of network calls whose results are kept in the
 * UserSession singleton. loadOrganizations fetches the account's organization data for the
 * selected brand and stores it on that BrandInfo. login later reads userId and accessCode back
 * from there, so it sends nothing until loadOrganizations has succeeded for the current brand.
 * loadCustomerDetail stores the customer info and then requests the IM chat uid, which is saved
 * and used to start IM. Server errors and failures go to view.showError through notifyError, and
 * an event-bus subscription made in attachView forwards login-success events to the view.
 */
package app.login.select.presenter;

import android.text.TextUtils;

import app.event.EventBusUtils;
import app.event.EventMessage;
import app.event.RequestUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.im.reception.ImBiz;
import app.login.select.contract.LoginSelectContract;
import app.mvp.presenter.DetachablePresenter;
import app.session.PushManager;
import app.session.UserSession;
import app.common.log.Logger;
import app.common.prefs.PrefsStore;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSelectPresenterImpl extends DetachablePresenter<LoginSelectContract.LoginSelectView> implements LoginSelectContract.LoginSelectPresenter {

    /**
     * Fetches the IM chat app uid for business type B with the given authorization header; it is
     * reached only after customer detail has loaded successfully.
     */
    private void requestImChatUid(String authorization) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/app/negotiation/getImChatAppUid");
        request.putHeader("authorization", authorization);
        request.putParams("businessType", "B");

        HttpManager.execute(request, new ResponseCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response == null) {
                    return;
                }
                // A successful response whose uid passes RequestUtils.isValid saves the
                // authorization asynchronously and the uid in the session, then tells the view
                // chat is ready and starts IM with that uid; anything else shows the server's
                // error message.
                if (response.isSuccess() && RequestUtils.isValid(response.getResultInfo())) {
                    PrefsStore.getDefault().putStringAsync("authorization", authorization);
                    UserSession.getInstance().setAppUid(response.getResultInfo());
                    if (view != null) {
                        view.onImChatReady();
                    }
                    ImBiz.initIm(response.getResultInfo());
                } else {
                    notifyError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                notifyError(error.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // A cancelled request is reported as an empty error string, so the view still
                // hears that the request ended without a result.
                notifyError("");
            }

        });
    }

    @Override
    public void loadBrands() {
        // Brands come from the session, with no network call.
        List<BrandInfo> brandsInfos = UserSession.getInstance().getBrandInfoList();
        view.showBrands(brandsInfos);
    }

    @Override
    public void loadCustomerDetail(String authorization) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/customer/service/getDetailByUserId");
        request.putHeader("authorization", authorization);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<CustomerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CustomerInfo> response) {
                if (response == null) {
                    return;
                }
                // Customer info is stored before the uid request starts, so the IM step runs only
                // after this one succeeds.
                if (response.isSuccess()) {
                    UserSession.getInstance().setCustomerInfo(response.getResultInfo());
                    requestImChatUid(authorization);
                } else {
                    notifyError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                notifyError(error.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
                notifyError("");
            }

        });
    }

    @Override
    public void loadOrganizations() {
        ExpoRequest request = new ExpoRawRequest("/api/v2/auth/sys/login/organizations");

        // tenantId is added only when a brand is selected; without one the request carries just
        // the account.
        request.putParams("account", UserSession.getInstance().getAccount());
        if (UserSession.getInstance().getSelectedBrand() != null) {
            request.putParams("tenantId", UserSession.getInstance().getSelectedBrand().getTenantId());
        }
        HttpManager.execute(request, new ResponseCallback<BaseResponse<OrganizationsInfo>>() {
            @Override
            public void onSuccess(BaseResponse<OrganizationsInfo> response) {
                // A detached view or a null response ends handling at once, so nothing is stored
                // on the brand.
                if (view == null || response == null) {
                    return;
                }
                if (response.isSuccess() && response.getResultInfo() != null) {
                    BrandInfo brandInfo = UserSession.getInstance().getSelectedBrand();
                    OrganizationsInfo organizationsInfo = response.getResultInfo();

                    if (organizationsInfo != null) {
                        if (brandInfo != null) {
                            // The organization data is kept on the selected brand because login
                            // reads userId and accessCode back from it.
                            brandInfo.setUserLoginInfo(organizationsInfo);
                        }

                        // The list is shown only while the view reports no organization selected,
                        // so a later reload does not show it again once a choice is made.
                        if (!view.hasOrganizationSelected()) {
                            view.showOrganizations(organizationsInfo.getUserOrganizeInfoList());
                        }
                    }
                } else {
                    notifyError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
                notifyError(error == null ? "" : error.getMessage());
            }
        });
    }

    /**
     * Single error path for all requests; the message is dropped when no view is attached.
     */
    private void notifyError(String errorMsg) {
        if (view != null) {
            view.showError(errorMsg);
        }
    }

    @Override
    public void detachView() {
        EventBusUtils.unregister(this);
        if(view != null){
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void attachView(LoginSelectContract.LoginSelectView mvpView) {
        // Registers for events before attaching, so login-success events reach onMessageEvent
        // while this presenter is attached.
        EventBusUtils.register(this);
        super.attachView(mvpView);
    }

    /**
     * Runs on the main thread; only events of type event_login_success are acted on, by calling
     * view.onLoginSuccess when a view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        Logger.debug("onMessageEvent - " + eventMessage.getEventType());
        if (TextUtils.equals(eventMessage.getEventType(), "event_login_success")) {
            if (view != null) {
                view.onLoginSuccess();
            }
        }
    }

    @Override
    public void login(String rootUserId, String bizProfileId, boolean keep) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/auth/sys/login/token");
        BrandInfo selectedBrand = UserSession.getInstance().getSelectedBrand();
        if (selectedBrand != null) {
            OrganizationsInfo loginSelectInfo = selectedBrand.getUserLoginInfo();
            if (loginSelectInfo != null) {
                request.putParams("userId", loginSelectInfo.getUserId());
                request.putParams("accessCode", loginSelectInfo.getAccessCode());
                request.putParams("rootUserId", rootUserId);
                request.putParams("bizProfileId", bizProfileId);
                request.putParams("tenantId", selectedBrand.getTenantId());
                request.putParams("terminalType", "EMPLOYEE_APP_ANDROID");

                HttpManager.execute(request, new ResponseCallback<BaseResponse<LoginToken>>() {

                    @Override
                    public void onSuccess(BaseResponse<LoginToken> response) {

                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess() && response.getResultInfo() != null) {
                            // When keep is false the push account binding is removed before the
                            // token is handed to the view.
                            if (!keep) {
                                PushManager.unbindPushAccount(null);
                            }
                            if (view != null) {
                                view.showLoginToken(response.getResultInfo());
                            }

                        } else if (TextUtils.equals(response.getResultCode(), "USER_HAS_NO_APP_AUTH")) {
                            if (view != null) {
                                loadOrganizations();
                                notifyError(view.getString(R.string.text_no_access_app));
                            }
                        } else {
                            notifyError(response.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        super.onFailure(call, error);
                        // Transport failures show an empty error message rather than the exception
                        // text.
                        notifyError("");
                    }

                });
            }
        }
    }

}
