/*
 * Search screen for inquiries that reads the inquiry type from the launch extras. On the first
 * search-text event it lazily creates one InquiryFragment in search mode, passing that type and
 * the session's current exhibition, and attaches it. Later text events are forwarded to the same
 * fragment instead of building a new one. inquiryType must be read in initView before any search
 * event, because showSearchFragment uses it.
 */
package com.alibaba.digitalexpo.workspace.inquiry.activity;

import android.os.Bundle;
import android.text.Editable;

import androidx.fragment.app.FragmentTransaction;

import app.session.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivityInquirySearchBinding;
import com.alibaba.digitalexpo.workspace.inquiry.fragment.InquiryFragment;

/**
 * 搜索页面
 *
 */
@Route(path = "/app/inquirySearchActivity")
public class InquirySearchActivity extends BaseActivity<ActivityInquirySearchBinding> {

    /**
     * Null until the first search event, then reused for every later query.
     */
    private InquiryFragment searchFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化导航参数
        Bundle bundle = getIntent().getExtras();
        // Without extras inquiryType stays null and is passed to newInstance as is.
        if (bundle != null) {
            inquiryType = bundle.getString("keyInquiryType");
        }
        binding.viewSearch.setOnSearchEventListener(editable -> onSearchTextChanged(editable));
        binding.btnCancel.setOnClickListener(view -> finish());
        binding.viewSearch.requestFocus();
    }

    /**
     * The null check decides between creating the fragment once and updating its query, so typing
     * does not replace the fragment on each keystroke.
     */
    private void onSearchTextChanged(Editable editable) {
        if (searchFragment == null) {
            showSearchFragment(editable.toString());
        } else {
            searchFragment.setSearchContent(editable.toString());
        }
    }

    private String inquiryType;

    private void showSearchFragment(String searchContent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        searchFragment = InquiryFragment.newInstance(
                inquiryType,
                UserSession.getInstance().getCurrentExhibition(),
                true
        );
        searchFragment.setSearchContent(searchContent);
        // commitNow applies the replace synchronously, so the fragment is already attached when
        // the next text event arrives.
        transaction.replace(binding.fcvContainer.getId(), searchFragment, "InquiryFragment").commitNow();
    }
}
