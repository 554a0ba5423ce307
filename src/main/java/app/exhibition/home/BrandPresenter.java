/*
 * Fetches the brands available to the signed-in user, stores them in UserSession and tells the
 * view whether the user counts as having multiple accounts. With isAccount true that means more
 * than one brand; otherwise it means more than one organization under the brand already held in
 * the session. updateVisibility sends the request, and its callback writes the brand list, and in
 * the non-account case the matched selected brand, into the session before calling
 * view.showStatus. EventBus registration follows attachView and detachView. onMessageEvent only
 * raises needRefresh, which the next onResume clears once while hiding the view's loading state.
 */
package app.exhibition.home;

import android.text.TextUtils;

import app.common.log.Logger;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.exhibition.contract.StatusContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.session.UserSession;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BrandPresenter extends BasePresenter<StatusContract.StatusView>
        implements StatusContract.StatusPresenterContract {
    /**
     * Set by onMessageEvent when user or contract info changes, and cleared by the next onResume.
     * It starts false, so a fresh presenter does nothing extra on resume.
     */
    private boolean needRefresh = false;

    /**
     * isAccount picks the rule. With true, more than one brand means multiple: 3 brands give
     * showStatus(true, true) and 1 brand gives showStatus(true, false). With false, the session's
     * brand is looked up by id in the fresh list, and its organization count decides.
     */
    @Override
    public void updateVisibility(boolean isAccount) {
        ExpoGetRequest request = new ExpoGetRequest("/api/v2/auth/sys/center/brands");

        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<BrandInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<BrandInfo>> response) {
                // A null or failed response is dropped with no message to the view.
                if (null != response && response.isSuccess()) {
                    if (CollectionUtils.isNotEmpty(response.getResultInfo())) {
                        List<BrandInfo> brandInfoList = response.getResultInfo();
                        // The whole list is cached before either branch runs, so it stays stored
                        // even when the non-account path ends in showError.
                        UserSession.getInstance().setBrandInfoList(brandInfoList);

                        int size = brandInfoList.size();
                        boolean isMultipleAccounts = false;
                        OrganizationsInfo organizationsInfo = null;

                        if (isAccount) {
                            if (size > 1) {
                                isMultipleAccounts = true;
                            }
                        } else {
                            // Linear scan for the entry whose brandId matches the brand already in
                            // the session. TextUtils.equals treats two null ids as equal.
                            for (int i = 0; i < size; i++) {
                                BrandInfo brandInfo = brandInfoList.get(i);
                                if (null != brandInfo) {
                                    BrandInfo brand = UserSession.getInstance().getBrandInfo();
                                    if (null != brand) {
                                        if (TextUtils.equals(brandInfo.getBrandId(), brand.getBrandId())) {
                                            // The freshly fetched entry replaces the selected
                                            // brand, so the session holds the server's latest
                                            // login info for it.
                                            UserSession.getInstance().setSelectedBrand(brandInfo);

                                            organizationsInfo = brandInfo.getUserLoginInfo();
                                            if (null != organizationsInfo) {
                                                List<OrganizationInfo> organizationInfoList = organizationsInfo.getUserOrganizeInfoList();
                                                // Two or more organizations set the flag; one or
                                                // none leaves it false.
                                                if (null != organizationInfoList && organizationInfoList.size() > 1) {
                                                    //该品牌下有多个组织
                                                    isMultipleAccounts = true;
                                                }
                                                // The loop ends at the first match whose login info
                                                // is non-null. A match with null login info keeps
                                                // the scan going, so a later entry with the same id
                                                // can still be chosen.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // No matching brand with login info was found, so the view gets an
                            // empty message and showStatus is not called.
                            if (null == organizationsInfo) {
                                if (null != view) {
                                    BrandPresenter.this.showError("");
                                }
                                return;
                            }
                        }

                        if (null != view) {
                            view.showStatus(isAccount, isMultipleAccounts);
                        }
                    } else {
                        // Reached when the call succeeded but the brand list is null or empty.
                        BrandPresenter.this.showError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void attachView(StatusContract.StatusView view) {
        // Registration lasts from here until detachView, so onMessageEvent only receives events
        // during that span.
        EventBusUtils.register(this);

        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Events stop before the view's own detachView and the base class detach run.
        EventBusUtils.unregister(this);

        if (null != view) {
            view.detachView();
        }

        super.detachView();
    }

    /**
     * 接收消息
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        Logger.log("onMessageEvent - " + event.getEventType());

        //用户信息变更
        if (TextUtils.equals(event.getEventType(), "event_modify_user_info") ||
                //用户合同信息变更
                TextUtils.equals(event.getEventType(), "event_modify_contract")) {
            // Only the flag is set here. Nothing else happens until the next onResume.
            BrandPresenter.this.needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is reset before the view is touched, so several events between two resumes
        // cause a single reaction.
        if (needRefresh) {
            BrandPresenter.this.needRefresh = false;

            if (null != view) {
                view.hideLoading();
            }
        }
    }

    /**
     * Null-safe relay to view.showMessage, used with the server's error text and with an empty
     * string.
     */
    private void showError(String msg) {
        if (null != view) {
            view.showMessage(msg);
        }
    }
}
