/*
 * Abstract search screen: the subclass supplies the result fragment, and this class places it in
 * the container and forwards every search-box text change to it through setTitle. initView is
 * final, so subclasses can shape the screen only through createSearchFragment.
 */
package com.alibaba.digitalexpo.workspace.search;

import android.os.Bundle;
import android.text.Editable;

import androidx.annotation.NonNull;

import app.tab.contract.TabHost;

import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivitySearchBinding;

public abstract class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private TabHost searchFragment;

    @Override
    public final void initView(Bundle savedInstanceState) {
        searchFragment = createSearchFragment();
        // commitNow attaches the fragment at once, before the listener can forward any text. The
        // cancel button simply closes the screen.
        getSupportFragmentManager().beginTransaction().replace(binding.fcvContainer.getId(), searchFragment.getFragment()).commitNow();
        binding.viewSearch.setOnSearchEventListener(this::onSearchTextChanged);
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.viewSearch.requestFocus();
    }

    /**
     * Forwards the full current text of the search box on each change, not just the typed change.
     */
    private void onSearchTextChanged(Editable s) {
        if (searchFragment != null) {
            searchFragment.setTitle(s.toString());
        }
    }

    @NonNull
    public abstract TabHost createSearchFragment();

}
