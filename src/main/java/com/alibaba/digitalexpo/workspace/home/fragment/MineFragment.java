/*
 * Shows the signed-in account's profile page: avatar, personal or company header, role, and brand
 * or organization switch rows, all read from UserSession. The profile is re-read whenever the
 * presenter calls hideLoading and whenever the fragment becomes visible again. Clicks pass through
 * a RateLimiter and then either navigate or ask the presenter about switching. The presenter's
 * answer comes back in showStatus, which opens the selection screen or hides the row.
 */
package com.alibaba.digitalexpo.workspace.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.session.UserSession;
import app.common.ImageLoader;
import app.common.RateLimiter;
import app.event.StringUtils;
import app.exhibition.contract.StatusContract;
import app.exhibition.home.BrandPresenter;
import app.router.Router;
import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentMineBinding;
import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends BaseMvpFragment<BrandPresenter, FragmentMineBinding> implements StatusContract.StatusView, View.OnClickListener {


    /**
     * Created with the fragment and reset in detachView; any click for which checkObject returns
     * true is ignored.
     */
    private RateLimiter limiter = new RateLimiter();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        bindClicks();
    }

    /**
     * Returns early when there is no session or account. With no organization, only the avatar and
     * the user/company groups are updated, and the names and switch rows keep their previous
     * state.
     */
    private void refreshUserInfo() {
        UserSession session = UserSession.getInstance();
        if (session == null) {
            return;
        }
        if (session.getAccountInfo() == null) {
            return;
        }

        AccountInfo accountInfo = session.getAccountInfo();
        loadAvatar(accountInfo.getAvatar());


        // Boss accounts see the company block (name plus account number) and other accounts see
        // the user block (nickname, company, role); exactly one group is visible.
        boolean isBoss = session.isBoss();

        binding.groupUser.setVisibility(isBoss ? View.GONE : View.VISIBLE);
        binding.groupCompany.setVisibility(isBoss ? View.VISIBLE : View.GONE);


        OrganizationInfo organizationInfo = session.getOrganizationInfo();
        if (organizationInfo != null) {
            if (isBoss) {
                binding.tvCompanyName.setText(organizationInfo.getBizName());
                binding.tvCompanyContact.setText(getString(R.string.email_text, StringUtils.toDisplayText(accountInfo.getAccountNum())));
            } else {
                binding.tvUserName.setText(accountInfo.getNickName());
                binding.tvUserCompanyName.setText(organizationInfo.getBizName());
                showRoleInfo(accountInfo);
            }

            // The brand and organization rows appear only when the session has more than one of
            // each, since there is nothing to switch to otherwise.
            binding.vBrand.setVisibility(session.hasMultipleBrands() ? View.VISIBLE : View.GONE);
            if (session.hasMultipleBrands()) {
                BrandInfo brandInfo = session.getBrandInfo();
                if (brandInfo != null && brandInfo.getBrandName() != null) {
                    binding.vBrand.setContent(brandInfo.getBrandName().get());
                }
            }

            binding.vOrganization.setVisibility(session.hasMultipleOrganizations() ? View.VISIBLE : View.GONE);
            if (session.hasMultipleOrganizations()) {
                binding.vOrganization.setContent(organizationInfo.getBizName());
            }
        }
    }

    private void bindClicks() {
        binding.vSetting.setOnClickListener(this);
        binding.vPersonal.setOnClickListener(this);
        binding.vBrand.setOnClickListener(this);
        binding.vOrganization.setOnClickListener(this);
        binding.vPromote.setOnClickListener(this);
    }

    private void loadAvatar(String avatar) {
        ImageLoader.loadWithPlaceholderAndError(getActivity(), avatar, binding.ivAvatar, R.drawable.ic_default_portrait, R.drawable.ic_default_portrait);
    }

    /**
     * No role info hides the role text. Role info with no name leaves the text and its visibility
     * as they were.
     */
    private void showRoleInfo(AccountInfo accountInfo) {
        if (accountInfo.getRoleInfo() != null) {
            AccountInfo.RoleInfo roleInfo = accountInfo.getRoleInfo();
            if (roleInfo != null && roleInfo.getRoleName() != null) {
                String roleName = roleInfo.getRoleName().get();
                binding.tvUserRoleInfo.setText(roleName);
                binding.tvUserRoleInfo.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvUserRoleInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Used as the refresh point: every time the presenter reports loading finished, the profile is
     * rebuilt from the session.
     */
    @Override
    public void hideLoading() {
        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        int _id = v.getId();

        // The limiter is checked before any branch, so rapid repeat taps on any of the five rows
        // are dropped.
        if (limiter.checkObject(v)) {
            return;
        }

        if (_id == R.id.v_personal) {
            Router.navigate(getActivity(), "/app/personalActivity");
        } else if (_id == R.id.v_setting) {
            Router.navigate(getActivity(), "/app/settingActivity");
        } else if (_id == R.id.v_brand) {
            // true asks about brands and false about organizations, the same meaning as
            // showStatus's isBrandInfo flag. presenter is used without a null check here.
            presenter.updateVisibility(true);
        } else if (_id == R.id.v_organization) {
            presenter.updateVisibility(false);
        } else if (_id == R.id.v_promote) {
            Router.navigate(requireActivity(), "/app/promoteActivity");
        }
    }

    /**
     * When show is true, opens the selection screen for brands or organizations, with fromLogin
     * false to mark the in-app switch. When false, hides the matching row.
     */
    @Override
    public void showStatus(boolean isBrandInfo, boolean show) {
        if (isBrandInfo) {
            if (show) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("selectBrand", true);
                bundle.putBoolean("fromLogin", false);
                Router.navigateWithBundle(getActivity(), "/app/selectActivity", bundle);
            } else {
                binding.vBrand.setVisibility(View.GONE);
            }
        } else {
            if (show) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("selectBrand", false);
                bundle.putBoolean("fromLogin", false);
                Router.navigateWithBundle(getActivity(), "/app/selectActivity", bundle);
            } else {
                binding.vOrganization.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages produce no toast.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void detachView() {
        if (limiter != null) {
            limiter.reset();
        }
    }

    /**
     * Fragments shown and hidden by a transaction do not run initView again, so becoming visible
     * re-reads the session here to pick up any brand or organization switch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            hideLoading();
        }
    }
}
