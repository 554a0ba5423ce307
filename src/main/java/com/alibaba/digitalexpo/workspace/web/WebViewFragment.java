/*
 * Single web page fragment: initView configures the WebView and loads the "url" argument when one
 * is present. onDestroyView destroys the WebView before the base class tears the view down.
 */
package com.alibaba.digitalexpo.workspace.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import app.util.WebViewConfigurator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.databinding.WebviewFragmentBinding;

/**
 * Shows the page named by the "url" argument. Links open inside the same view.
 */
@Route(path = "/app/webViewFragment")
public class WebViewFragment extends BaseFragment<WebviewFragmentBinding> {

    @Override
    public void initView() {
        WebViewConfigurator.configureWebView(binding.vWebview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.vWebview.setWebViewClient(new WebViewClient());
        Bundle arguments = getArguments();
        String url = arguments != null ? arguments.getString("url") : null;
        // A missing bundle, a missing key or an empty string all leave the view blank, with no
        // load.
        if (!TextUtils.isEmpty(url)) {
            binding.vWebview.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        binding.vWebview.destroy();
        super.onDestroyView();
    }
}
