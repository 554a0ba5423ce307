/*
 * Brand or organization picker, run in one of two modes set by launch extras. In brand mode,
 * tapping a brand records its organizations, and submit either relaunches this screen in
 * organization mode or logs in directly with the brand's only organization. In organization mode,
 * submit logs in with the tapped organization. After login the presenter calls showLoginToken,
 * then onImChatReady, which saves the choice in UserSession and opens the main screen. fromLogin
 * selects the styling and whether the previous session brand and organization are preselected.
 */
package com.alibaba.digitalexpo.workspace.select.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;
import app.event.EventBusUtils;
import app.event.StringUtils;
import app.common.RateLimiter;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import app.common.prefs.PrefsStore;
import app.router.Router;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;
import app.login.select.contract.LoginSelectContract;
import app.login.select.presenter.LoginSelectPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationsInfo;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivitySelectBinding;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;
import com.alibaba.digitalexpo.workspace.select.adapter.SelectBrandAdapter;
import com.alibaba.digitalexpo.workspace.select.adapter.SelectOrganizationAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/app/selectActivity")
public class SelectActivity extends ExpoMvpActivity<LoginSelectPresenterImpl, ActivitySelectBinding> implements LoginSelectContract.LoginSelectView, View.OnClickListener {
    private RecyclerView recyclerView;
    private SelectBrandAdapter brandAdapter;
    private SelectOrganizationAdapter organizationAdapter;

    /**
     * Both flags come from the intent extras in initView. Without extras both stay false, which
     * gives organization mode with in-app styling.
     */
    private boolean selectBrand = false;
    private boolean fromLogin = false;
    /**
     * onClick consults this limiter so that rapid repeat clicks are ignored, and detachView resets
     * it.
     */
    public RateLimiter clickFilter = new RateLimiter();

    /**
     * These hold the session's current brand and organization ids, filled only when not coming
     * from login. The adapters highlight them and ignore taps on them. They stay empty for a fresh
     * login.
     */
    public String brandId = "";
    public String organizationId = "";
    private BrandInfo brandInfo;
    private OrganizationInfo organizationInfo;
    private OrganizationsInfo organizationsInfo;
    /**
     * In brand mode this is the organization count of the tapped brand. In organization mode it is
     * the list size. On submit it is stored in the session and decides the next step.
     */
    private int selectedCount;

    private void initListener() {
        binding.tvSubmit.setOnClickListener(this);
    }

    /**
     * Whether the given id belongs to the tapped organization, i.e. the current one.
     */
    private boolean isCurrentOrganization(String selectId, OrganizationInfo organizationInfo) {
        return !StringUtils.isEmpty(selectId) && organizationInfo != null && TextUtils.equals(selectId, organizationInfo.getBizProfileId());
    }

    /**
     * Whether the given id belongs to the tapped brand, i.e. the current one.
     */
    private boolean isCurrentBrand(String selectId) {
        return !StringUtils.isEmpty(selectId) && brandInfo != null && TextUtils.equals(selectId, brandInfo.getBrandId());
    }

    /**
     * Does nothing until an organization has been chosen. The loading shown here is dismissed by
     * onImChatReady or showError.
     */
    private void submitOrganization() {
        if (organizationInfo != null) {
            showLoading();
            presenter.login(organizationInfo.getUserId(), organizationInfo.getBizProfileId(), fromLogin);
        }
    }

    /**
     * Blanks the stored and in-memory exhibition selections, so the main screen opens without the
     * previous brand's exhibitions.
     */
    private void clearCachedInfo() {
        PrefsStore.getDefault().putStringAsync("exhibitionInfo", "");
        UserSession.getInstance().setExhibitionInfo(null);
        PrefsStore.getDefault().putStringAsync("inquiryExhibitionInfo", "");
        UserSession.getInstance().setCurrentExhibition(null);
        UserSession.getInstance().setSelectedExhibition(null);
    }

    /**
     * Opens a new instance of this route in organization mode and keeps the fromLogin flag. The
     * selected brand was already saved in the session by onClick.
     */
    private void restartSelectActivity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectBrand", false);
        bundle.putBoolean("fromLogin", fromLogin);
        Router.navigateWithBundle(this, "/app/selectActivity", bundle);
    }

    @Override
    public void showBrands(List<BrandInfo> mData) {
        // A null or empty list leaves any existing adapter and its contents unchanged.
        if (mData == null || mData.isEmpty()) {
            return;
        }

        // When switching from inside the app, the session's current brand becomes the preselected
        // id. A tap on that brand is then ignored by isCurrentBrand.
        if (!fromLogin) {
            BrandInfo currentBrand = UserSession.getInstance().getBrandInfo();
            if (currentBrand != null && StringUtils.isNotEmpty(currentBrand.getBrandId())) {
                brandId = currentBrand.getBrandId();
            }
        }

        // The adapter is built once with the preselected id. Later loads only swap in new data,
        // and the id first passed to the adapter stays as it was.
        if (brandAdapter == null) {
            brandAdapter = new SelectBrandAdapter(mData, brandId);
            brandAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // brandInfo keeps its previous value when the tap is ignored because brandId
                    // already matches the tapped item.
                    BrandInfo previousBrand = brandInfo;
                    brandInfo = brandAdapter.getItemOrNull(position);
                    if (isCurrentBrand(brandId) || brandInfo == null) {
                        brandInfo = previousBrand;
                    } else {
                        // Submit is enabled only when the tapped brand has organizations. For
                        // example, a brand with 3 organizations sets selectedCount to 3 and shows
                        // the "next" label, while one organization shows the "sure" label.
                        organizationsInfo = brandInfo.getUserLoginInfo();
                        if (organizationsInfo != null && CollectionUtils.isNotEmpty(organizationsInfo.getUserOrganizeInfoList())) {
                            binding.tvSubmit.setEnabled(true);
                            List<OrganizationInfo> mOrganizationInfoList = organizationsInfo.getUserOrganizeInfoList();
                            selectedCount = mOrganizationInfoList.size();
                            binding.tvSubmit.setText(selectedCount > 1 ? R.string.select_text_next : R.string.select_text_sure);
                        } else {
                            binding.tvSubmit.setEnabled(false);
                        }
                    }
                }
            });
            recyclerView.setAdapter(brandAdapter);
        } else {
            brandAdapter.setNewInstance(mData);
        }
    }

    @Override
    public void showOrganizations(List<OrganizationInfo> mData) {
        if (mData != null && !mData.isEmpty()) {
            // The session organization's profile id becomes the preselected id only when that
            // organization has a non-empty biz name.
            if (!fromLogin) {
                OrganizationInfo organizationInfo = UserSession.getInstance().getOrganizationInfo();
                if (organizationInfo != null && StringUtils.isNotEmpty(organizationInfo.getBizName())) {
                    organizationId = organizationInfo.getBizProfileId();
                }
            }
            selectedCount = mData.size();
            if (organizationAdapter == null) {
                organizationAdapter = new SelectOrganizationAdapter(mData, organizationId);
                organizationAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        OrganizationInfo organizationInfo = organizationAdapter.getItemOrNull(position);
                        // Tapping the already current organization changes neither the selection
                        // nor the submit button.
                        if (!isCurrentOrganization(organizationId, organizationInfo)) {
                            SelectActivity.this.organizationInfo = organizationInfo;
                            binding.tvSubmit.setEnabled(true);
                        }
                    }
                });
                recyclerView.setAdapter(organizationAdapter);
            } else {
                organizationAdapter.setNewInstance(mData);
            }
        }
        // Runs even for an empty list, so the loading started in initView always ends here.
        dismissLoading();
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void detachView() {
        if (clickFilter != null) {
            clickFilter.reset();
        }
    }

    /**
     * Answers the presenter with the selectBrand launch flag.
     */
    @Override
    public boolean hasOrganizationSelected() {
        return selectBrand;
    }

    @Override
    public void showLoginToken(LoginToken resultInfo) {
        // The role is saved before the customer detail load that the token starts, and that load's
        // result later arrives through onImChatReady.
        String token = resultInfo.getAuthorization();
        UserSession.getInstance().setAccountRole(resultInfo.getUserRole());
        presenter.loadCustomerDetail(token);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * currentBrand is read before setBrandInfo replaces it, so the toast check below compares the
     * previous session brand with the newly chosen one. Nothing beyond dismissing the loading
     * happens unless onClick stored a selected brand.
     */
    @Override
    public void onImChatReady() {
        dismissLoading();
        BrandInfo cachedBrand = UserSession.getInstance().getSelectedBrand();
        BrandInfo currentBrand = UserSession.getInstance().getBrandInfo();
        if (cachedBrand != null) {
            UserSession.getInstance().setBrandInfo(cachedBrand);
            UserSession.getInstance().setOrganizationInfo(organizationInfo);

            // After a fresh login, a success event is posted, the main screen opens and this
            // screen closes.
            if (fromLogin) {
                EventBusUtils.postEvent("event_login_success");

                Router.navigate(this, "/app/mainActivity");
                finish();
            } else {
                clearCachedInfo();

                // The toast appears only when a different brand with a non-empty id replaces an
                // existing one, not when the same brand is chosen again.
                if (currentBrand != null && !StringUtils.isEmpty(cachedBrand.getBrandId()) && !TextUtils.equals(currentBrand.getBrandId(), cachedBrand.getBrandId())) {
                    LanguageModel brandName = cachedBrand.getBrandName();
                    if (brandName != null) {
                        ToastUtil.showToast(getString(R.string.change_brand_success, brandName.get()));
                    }
                }

                // Clearing the task makes the main screen the new root and removes every select
                // screen, and the zero transitions skip the animation.
                ARouter.getInstance().build("/app/mainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withTransition(0, 0).navigation();
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DisplayUtils.dpToPx(this, 14.0F), 0));
        initListener();

        // Flags are read before any styling, because both the tip texts and the title depend on
        // them.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectBrand = extras.getBoolean("selectBrand", false);
            fromLogin = extras.getBoolean("fromLogin", false);
        }
        if (fromLogin) {
            if (selectBrand) {
                binding.tvTip1.setText(R.string.select_brand_tip);
                binding.tvTip2.setText(R.string.select_brand_tip2);
            } else {
                binding.tvTip1.setText(R.string.select_organization_tip);
                binding.tvTip2.setText(R.string.select_organization_tip2);
            }
            ImmersiveStatusBarUtil.setLightStatusBarColor(this, Color.WHITE);
            binding.vTitle.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        } else {
            binding.vContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
            if (selectBrand) {
                binding.vTitle.setTitle(getString(R.string.select_title));
            } else {
                binding.vTitle.setTitle(getString(R.string.select_title2));
            }
            binding.tvTip1.setVisibility(View.GONE);
            binding.tvTip2.setVisibility(View.GONE);
        }
        // Brand mode loads brands without a loading indicator. Organization mode shows one, and
        // showOrganizations or showError dismisses it.
        if (selectBrand) {
            presenter.loadBrands();
        } else {
            showLoading();
            presenter.loadOrganizations();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click rejected by the limiter is dropped before any session state changes.
        if (clickFilter.checkObject(v)) {
            return;
        }
        if (id == R.id.tv_submit) {
            UserSession.getInstance().setOrganizationCount(selectedCount);
            // With more than one organization the choice moves to a relaunched organization
            // screen. With exactly one, that organization is taken from the list and login starts
            // at once. If the brand has no organizations, nothing happens.
            if (selectBrand) {
                UserSession.getInstance().setSelectedBrand(brandInfo);
                if (selectedCount > 1) {
                    restartSelectActivity();
                } else {
                    if (organizationsInfo != null) {
                        List<OrganizationInfo> organizationInfoList = organizationsInfo.getUserOrganizeInfoList();
                        if (CollectionUtils.isNotEmpty(organizationInfoList)) {
                            organizationInfo = organizationInfoList.get(0);
                            submitOrganization();
                        }
                    }
                }
            } else {
                // In organization mode this logs in with the tapped organization, and the call
                // does nothing if no organization was tapped.
                submitOrganization();
            }
        }
    }


}
