/*
 * Presenter for the profile screen: it fetches the user's brand list, stores it in AccountManager,
 * and tells the view whether an organization picker should be shown. Bus events about user-info or
 * contract changes only set a flag, and the reload happens on the next onResume. This way the data
 * is reloaded once when the screen comes back, not while it is hidden. It subscribes to the bus in
 * attachView before the base attach, and unsubscribes in detachView.
 */
package com.alibaba.digitalexpo.workspace.home.presenter;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import app.util.collection.CollectionUtils;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.workspace.home.contract.MineContract;
import com.alibaba.digitalexpo.workspace.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePresenter extends BasePresenter<MineContract.IMineView> implements MineContract.IMinePresenter {

    /**
     * Set by onMessageEvent and consumed in onResume, so several change events before one resume
     * still cause only one refreshData call.
     */
    private boolean refresh = false;

    @Override
    public void attachView(MineContract.IMineView t) {
        EventBusUtils.register(this);
        super.attachView(t);
    }

    @Override
    public void detachView() {
        EventBusUtils.unregister(this);
        if (view != null) {
            // The view's own detachView is called before the base detach.
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (refresh) {
            // The flag is cleared before refreshData, so each batch of events causes at most one
            // refresh.
            refresh = false;
            if (view != null) {
                view.refreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        Logs.d("onMessageEvent - " + event.getEventType());

        // Any other event type is only logged and does not mark the screen for refresh.
        if (TextUtils.equals(event.getEventType(), "event_modify_user_info")
                || TextUtils.equals(event.getEventType(), "event_modify_contract")) {
            refresh = true;
        }
    }

    @Override
    public void fetchData(boolean changeBrand) {

        // With changeBrand true, the picker is shown when there is more than one brand: 2 brands
        // gives true, 1 gives false. With changeBrand false, it finds the brand whose id matches
        // AccountManager's current brand and marks it selected. The picker is then shown only if
        // that brand's organization list has more than one entry.
        HttpClient.send(new ExpoGetRequest("/api/v2/auth/sys/center/brands"), new HttpResponseListener<BaseResponse<List<BrandInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<BrandInfo>> response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {

                    // A successful response with a null or empty list is reported through failed
                    // with the server's error message. A response that is not successful reaches
                    // neither view callback.
                    if (CollectionUtils.isNotEmpty(response.getResultInfo())) {
                        List<BrandInfo> brandInfoList = response.getResultInfo();

                        // The full brand list is stored before the current-brand lookup, whether
                        // or not that lookup later fails.
                        AccountManager.getInstance().setBrandInfoList(brandInfoList);
                        //判断是否展示机构选择
                        boolean showOrgSelect = false;
                        int brandSize = brandInfoList.size();
                        if (!changeBrand) {
                            OrganizationsInfo organizationsInfo = null;
                            for (int i = 0; i < brandSize; i++) {
                                BrandInfo brandInfo = brandInfoList.get(i);
                                if (brandInfo != null) {
                                    // A null current brand means no entry can match, so the loop
                                    // ends with organizationsInfo still null.
                                    BrandInfo currentBrand = AccountManager.getInstance().getCurrentBrand();
                                    if (currentBrand != null && TextUtils.equals(brandInfo.getBrandId(), currentBrand.getBrandId())) {
                                        AccountManager.getInstance().setSelectBrandInfo(brandInfo);
                                        organizationsInfo = brandInfo.getUserLoginInfo();
                                        if (organizationsInfo != null) {
                                            List<OrganizationInfo> orgList = organizationsInfo.getUserOrganizeInfoList();
                                            if (orgList != null && orgList.size() > 1) {
                                                showOrgSelect = true;
                                            }
                                            // The loop breaks only when the matched brand carries
                                            // login info. A match with null login info lets the
                                            // scan go on, and if nothing else matches, it ends in
                                            // failed("").
                                            break;
                                        }
                                    }
                                }
                            }
                            if (organizationsInfo == null) {
                                // The view gets failed with an empty message and success is never
                                // called when no brand matches the current one.
                                failed("");
                                return;
                            }
                        } else {
                            if (brandSize > 1) {
                                showOrgSelect = true;
                            }
                        }

                        if (view != null) {
                            view.success(changeBrand, showOrgSelect);
                        }
                    } else {
                        failed(response.getErrorMsg());
                    }
                }

            }
        });
    }

    private void failed(String msg) {
        if (view != null) {
            view.failed(msg);
        }
    }

}
