/*
 * Hosts three promotion tabs (exhibition, investment and booth) in one container and keeps a
 * single fragment per tab, switching between them by hiding and showing. The current exhibition
 * comes from the user session, and applyExhibition sets the title, decides which tabs a sponsor or
 * a non-group exhibitor may see, and picks the starting tab. Choosing a radio button or returning
 * from the exhibition picker both go through the same showPromoteFragment path. The promotionType
 * field remembers the selected tab, and exhibitionInfo holds the exhibition passed to each
 * fragment.
 */
package com.alibaba.digitalexpo.workspace.promote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.session.UserSession;
import app.common.log.Logger;
import app.router.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPromoteBinding;
import com.alibaba.digitalexpo.workspace.promote.fragment.PromoteBoothFragment;
import com.alibaba.digitalexpo.workspace.promote.fragment.PromoteFragment;

@Route(path = "/app/promoteActivity")
public class PromoteActivity extends BaseActivity<ActivityPromoteBinding> {

    private PromoteFragment investmentFragment;
    private PromoteFragment exhibitionFragment;
    private PromoteBoothFragment boothFragment;
    private ExhibitionInfo exhibitionInfo;
    private String promotionType = "EXHIBITION";

    /**
     * Fields are empty after the activity is recreated while the fragments survive in the manager,
     * so each one is first looked up by its tag to avoid adding a duplicate. Only the requested
     * tab is created if missing, and it is shown while the others are hidden, then commitNow
     * applies the change at once. A type that matches none of the three tags commits an empty
     * transaction.
     */
    private void showPromoteFragment(String type, ExhibitionInfo exhibitionInfo){
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (exhibitionFragment == null) exhibitionFragment = (PromoteFragment) supportFragmentManager.findFragmentByTag("EXHIBITION");
        if (investmentFragment == null) investmentFragment = (PromoteFragment) supportFragmentManager.findFragmentByTag("INVESTMENT");
        if (boothFragment == null) boothFragment = (PromoteBoothFragment) supportFragmentManager.findFragmentByTag("BOOTH");
        if (TextUtils.equals(type, "EXHIBITION")) {
            if (exhibitionFragment == null) {
                exhibitionFragment = PromoteFragment.newInstance(type);
                fragmentTransaction.add(binding.fcvContainer.getId(), exhibitionFragment, "EXHIBITION");
            }
            // Existing fragments get the new exhibition too, which is how a change of exhibition
            // reaches a tab that has already been created.
            exhibitionFragment.setExhibitionInfo(exhibitionInfo);
            if (investmentFragment != null) {
                fragmentTransaction.hide(investmentFragment);
            }

            if (boothFragment != null) {
                fragmentTransaction.hide(boothFragment);
            }
            fragmentTransaction.show(exhibitionFragment);
        } else if (TextUtils.equals(type, "INVESTMENT")){
            if (investmentFragment == null) {
                investmentFragment = PromoteFragment.newInstance(type);
                fragmentTransaction.add(binding.fcvContainer.getId(), investmentFragment, "INVESTMENT");
            }
            investmentFragment.setExhibitionInfo(exhibitionInfo);
            if (exhibitionFragment != null) {
                fragmentTransaction.hide(exhibitionFragment);
            }

            if (boothFragment != null) {
                fragmentTransaction.hide(boothFragment);
            }
            fragmentTransaction.show(investmentFragment);

        }else if (TextUtils.equals(type, "BOOTH")){
            if (boothFragment == null) {
                boothFragment = PromoteBoothFragment.newInstance(type);
                fragmentTransaction.add(binding.fcvContainer.getId(), boothFragment, "BOOTH");
            }
            boothFragment.setExhibitionInfo(exhibitionInfo);
            if (exhibitionFragment != null) {
                fragmentTransaction.hide(exhibitionFragment);
            }

            if (investmentFragment != null) {
                fragmentTransaction.hide(investmentFragment);
            }
            fragmentTransaction.show(boothFragment);
        }
        fragmentTransaction.commitNow();
    }

    /**
     * The request code 4370 must match the check in onActivityResult, otherwise the chosen
     * exhibition is never applied.
     */
    private void openSwitchExhibition(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("exhibitionType", "INQUIRY");
        Router.navigateForResultWithBundle(this, "/app/switchExhibitionActivity", bundle, 4370);
    }

    /**
     * A checked id that matches none of the three buttons keeps the previous promotionType and
     * just shows that tab again.
     */
    private void onPromoteTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == binding.btnBusiness.getId()) {
            promotionType =  "INVESTMENT";
        } else if (checkedId == binding.btnExhibitor.getId()) {
            promotionType =  "EXHIBITION";
        } else if (checkedId == binding.btnBooth.getId()) {
            promotionType = "BOOTH";
        }
        showPromoteFragment(promotionType, exhibitionInfo);
    }

    /**
     * A null exhibition only refreshes the visibility of the switch icon and leaves the current
     * tab and title unchanged.
     */
    public void applyExhibition(ExhibitionInfo exhibitionInfo){
        binding.ctbTitle.setSubIconHidden(!UserSession.getInstance().hasMultipleExhibitions());
        if (exhibitionInfo != null) {
            // This must be stored before setChecked below, because checking a radio button fires
            // onPromoteTypeChecked, which reads this field.
            this.exhibitionInfo = exhibitionInfo;
            Logger.log("切换展会: " + exhibitionInfo.getExhibitionId() +" isGroup: "+exhibitionInfo.isExhibitorGroup());
            if (exhibitionInfo.getExhibitionName() != null) {
                binding.ctbTitle.setTitle(exhibitionInfo.getExhibitionName().get());
            }
            promotionType = "EXHIBITION";
            binding.btnExhibitor.setChecked(true);
            // Sponsors never see the booth tab. Exhibitors outside a group lose both the exhibitor
            // and booth tabs and are forced onto investment.
            if (UserSession.getInstance().isSponsor()){
                binding.btnBooth.setVisibility(View.GONE);
            }else {
                if (!exhibitionInfo.isExhibitorGroup()){
                    binding.btnExhibitor.setVisibility(View.GONE);
                    binding.btnBooth.setVisibility(View.GONE);
                    promotionType = "INVESTMENT";
                    binding.btnBusiness.setChecked(true);
                }else {
                    binding.btnExhibitor.setVisibility(View.VISIBLE);

                    binding.btnBooth.setVisibility(View.VISIBLE);
                }
            }
            // The checked-change listener may already have shown this tab, and a second call here
            // only reuses the existing fragments.
            showPromoteFragment(promotionType, exhibitionInfo);
        }
        binding.ctbTitle.setSubIconHidden(!UserSession.getInstance().hasMultipleExhibitions());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ctbTitle.setOnSubIconClickListener(v -> openSwitchExhibition(v));
        binding.rgTarget.setOnCheckedChangeListener((group, checkedId) -> onPromoteTypeChecked(group, checkedId));
        // The checked-change listener is registered before this first call, so the initial
        // setChecked also goes through onPromoteTypeChecked.
        applyExhibition(UserSession.getInstance().getDefaultExhibitionInfo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4370) {
                // The selected exhibition is read from the session rather than from the result
                // Intent, and the result data is not used.
                ExhibitionInfo exhibitionInfo = UserSession.getInstance().getCurrentExhibition();
                applyExhibition(exhibitionInfo);
            }
        }
    }



    @Override
    public void onDestroy() {
        // The session's current exhibition is cleared when this screen is destroyed, so a later
        // visit starts again from the default exhibition in initView.
        UserSession.getInstance().setCurrentExhibition(null);
        super.onDestroy();
    }
}
