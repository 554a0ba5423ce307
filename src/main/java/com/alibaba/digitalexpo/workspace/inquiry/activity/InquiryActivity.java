/*
 * Hosts two inquiry pages in a pager with tabs and shows the current exhibition in the title bar.
 * initView builds the pages, attaches the tab mediator and shows the session's default exhibition
 * before asking the presenter to load exhibitions. showExhibitions sets the title and pushes the
 * exhibition to every page. Selecting a tab makes its title medium weight and refreshes that page.
 * Results from the exhibition switcher (request 4370) re-apply the session's current exhibition.
 * All activity results are also forwarded to the selected page. presenterDetach removes the
 * listener, detaches the mediator and clears the session's current exhibition.
 */
package com.alibaba.digitalexpo.workspace.inquiry.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.inquiry.contract.InquiryContract;
import app.inquiry.contract.InquiryTab;
import app.inquiry.presenter.ExhibitionPresenter;
import app.router.Router;
import app.session.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityInquiryBinding;
import com.alibaba.digitalexpo.workspace.inquiry.adapter.InquiryPagerAdapter;
import com.alibaba.digitalexpo.workspace.inquiry.fragment.InquiryTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/inquiryListActivity")
public class InquiryActivity extends ExpoMvpActivity<ExhibitionPresenter, ActivityInquiryBinding>
        implements InquiryContract.ExhibitionView {

    /**
     * Built in initView; the tab listener, configureTab and showExhibitions all read it, so none
     * may run before initView.
     */
    private InquiryPagerAdapter pagerAdapter;
    /**
     * Kept so presenterDetach can detach it.
     */
    private TabLayoutMediator tabMediator;

    /**
     * Creates tab fragment instances for the supported inquiry categories.
     * <p>
     * The returned list is later consumed by {@link #initView(Bundle)} when creating {@link InquiryPagerAdapter}.
     *
     * @return fragments displayed in the tab container
     */
    private List<InquiryTab> createTabFragments() {
        // List order is tab order: the first entry becomes position 0 and the second position 1.
        List<InquiryTab> tabFragments = new ArrayList<>();
        tabFragments.add(InquiryTabFragment.newInstance("inquiryTypeMsg"));
        tabFragments.add(InquiryTabFragment.newInstance("inquiryTypeHall"));
        return tabFragments;
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView tabTextView = findTextView(tab.view);
            if (tabTextView != null) {
                Typeface boldFont = ResourcesCompat.getFont(tabTextView.getContext(), R.font.ali_medium);
                if (null != boldFont) {
                    // Applied on a later pass of the message loop rather than at once, unlike
                    // onTabUnselected.
                    tabTextView.post(() -> tabTextView.setTypeface(boldFont));
                }
            }
            // The selected page reloads every time its tab is chosen; a null page is skipped.
            InquiryTab fragment = pagerAdapter.getFragment(tab.getPosition());
            if (fragment != null) {
                fragment.refresh();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView tabTextView = findTextView(tab.view);
            if (tabTextView != null) {
                // Restores the regular font so only the selected tab reads as medium weight.
                Typeface boldFont = ResourcesCompat.getFont(tabTextView.getContext(), R.font.ali_regular);
                if (null != boldFont) {
                    tabTextView.setTypeface(boldFont);
                }
            }
        }

        // Reselecting the current tab does nothing, so it does not trigger a refresh.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Configures tab title for the given position.
     *
     * @param tab      target tab instance
     * @param position tab position in view pager
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        // Called by the mediator once per position; a title resource of 0 leaves that tab without
        // text.
        InquiryTab fragment = pagerAdapter.getFragment(position);
        if (fragment.getTitleRes() != 0) {
            tab.setText(fragment.getTitleRes());
        }
    }

    @Override
    public void showExhibitions(ExhibitionInfo exhibitionInfo) {
        // With a null exhibition or a null name, the title and pages are left unchanged, but the
        // switch icon below is still updated.
        if (exhibitionInfo != null && exhibitionInfo.getExhibitionName() != null) {
            binding.ctbTitle.setTitle(exhibitionInfo.getExhibitionName().get());
            //通知每个子页面展会已经切换
            for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
                // Each page gets the new exhibition so it can refresh its own content.
                pagerAdapter.getFragment(i).setExhibition(exhibitionInfo);
            }
        }
        // The switch icon is hidden unless the session has more than one exhibition.
        binding.ctbTitle.setSubIconHidden(!UserSession.getInstance().hasMultipleExhibitions());
    }

    /**
     * Initializes UI components including title bar, view pager, tab layout and tab switching behavior.
     *
     * @param savedInstanceState activity saved state bundle
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        List<InquiryTab> tabFragments = createTabFragments();
        // The adapter must be set on the pager before attach, because the mediator builds one tab
        // per adapter item.
        pagerAdapter = new InquiryPagerAdapter(this, tabFragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // Registered before the mediator attaches, so the listener is in place when tabs are first
        // created.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        tabMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                this::configureTab
        );
        tabMediator.attach();

        // Opens the exhibition switcher with type INQUIRY under request code 4370, which
        // onActivityResult matches.
        binding.ctbTitle.setOnSubIconClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitionType", "INQUIRY");
            Router.navigateForResultWithBundle(this, "/app/switchExhibitionActivity", bundle, 4370);
        });

        // The session's default exhibition is shown immediately so the title is not blank while
        // the presenter loads.
        showExhibitions(UserSession.getInstance().getDefaultExhibitionInfo());
        presenter.loadExhibitions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the page of the selected tab, only when that page exists and is
        // added.
        final int index = binding.tabLayout.getSelectedTabPosition();
        // The bounds check keeps a selected position past the last page from reaching getFragment.
        if (pagerAdapter.getItemCount() > index) {
            final Fragment selectedFragment = pagerAdapter.getFragment(index).getFragment();
            if (selectedFragment.isAdded()) {
                selectedFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Only an OK result from the switcher re-reads the session's current exhibition; any other
        // result only goes to the selected page.
        if (resultCode == RESULT_OK && requestCode == 4370) {
            showExhibitions(UserSession.getInstance().getCurrentExhibition());
        }
    }

    /**
     * Resolves tab title TextView from tab view hierarchy.
     */
    private TextView findTextView(TabLayout.TabView tabView) {
        // Searches direct children only and returns the first TextView; it returns null when
        // tabView is null or has no TextView child.
        if (tabView != null) {
            int childCount = tabView.getChildCount();
            TextView textView = null;
            if (childCount > 0) {
                for (int i = 0; i < tabView.getChildCount(); i++) {
                    View child = tabView.getChildAt(i);
                    if (child instanceof TextView) {
                        textView = (TextView) child;
                        break;
                    }
                }
            }
            return textView;
        }
        return null;
    }

    @Override
    public void presenterDetach() {
        // The listener is removed first so that detaching the mediator cannot call back into a
        // page that is being torn down.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }
        // Clears the session's current exhibition before the base class detaches the presenter.
        UserSession.getInstance().setCurrentExhibition(null);
        super.presenterDetach();
    }
}
