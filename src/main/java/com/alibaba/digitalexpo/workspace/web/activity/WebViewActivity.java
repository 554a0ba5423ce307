/*
 * Hosts a WebViewFragment under the toolbar. initView copies the "title" extra to the toolbar and,
 * on first creation only, passes the "url" extra to a new fragment added to vContainer.
 */
package com.alibaba.digitalexpo.workspace.web.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.WebviewActivityBinding;
import com.alibaba.digitalexpo.workspace.web.WebViewFragment;

/**
 * Web page screen: the "title" extra goes to the toolbar, the "url" extra to a WebViewFragment.
 */
@Route(path = "/app/webViewActivity")
public class WebViewActivity extends BaseActivity<WebviewActivityBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras an empty Bundle is used, so the title reads empty and the url null,
            // which the fragment leaves unloaded.
            extras = new Bundle();
        }
        binding.vTitle.setTitle(extras.getString("title", ""));
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            WebViewFragment fragment = new WebViewFragment();
            Bundle arguments = new Bundle();
            arguments.putString("url", extras.getString("url"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(binding.vContainer.getId(), fragment).commit();
        }
    }
}
