/*
 * ViewPager2 adapter backed by a list of InquiryTab entries. Each page's fragment is produced by
 * that tab's getFragment, and the page count is the list size.
 */
package com.alibaba.digitalexpo.workspace.inquiry.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.inquiry.contract.InquiryTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 询盘Page适配器
 */
public class InquiryPagerAdapter extends FragmentStateAdapter {

    private List<InquiryTab> fragments = new ArrayList<>();

    public InquiryPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<InquiryTab> tabs) {
        super(fragmentActivity);
        // Keeps the caller's list reference and replaces the empty default, so later changes to
        // that list change the pages reported.
        fragments = tabs;
    }

    public InquiryTab getFragment(int position) {
        return fragments.get(position);
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is requested from the tab whenever ViewPager2 asks for this position.
        return getFragment(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
