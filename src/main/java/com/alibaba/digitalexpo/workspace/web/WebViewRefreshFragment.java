/*
 * Web page fragment with pull-to-refresh and an empty state. loadUrl remembers the URL and, once
 * the binding exists, either loads it or shows the empty view. The WebViewClient stops the refresh
 * spinner on each finished page and picks the page or the empty view from loadFailed.
 * onReceivedError sets that flag only for main-frame errors, and each loadUrl clears it.
 */
package com.alibaba.digitalexpo.workspace.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.WebViewConfigurator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.databinding.WebviewRefreshFragmentBinding;

/**
 * Page with pull-to-refresh. It starts with the "url" argument; loadUrl switches to another page.
 * An empty URL or a failed page shows the empty view instead.
 */
@Route(path = "/app/webViewRefreshFragment")
public class WebViewRefreshFragment extends BaseFragment<WebviewRefreshFragmentBinding> {

    /**
     * Last URL requested. A refresh reloads this value, and it carries into initView when loadUrl
     * was called before the view existed.
     */
    private String url;
    /**
     * Set by a main-frame error, read in onPageFinished, and reset at the start of each loadUrl.
     */
    private boolean loadFailed;

    @Override
    public void initView() {
        WebViewConfigurator.configureWebView(binding.vWebview);
        binding.vWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                binding.vSwipeView.setRefreshing(false);
                // Example: a main-frame error sets loadFailed, then the finished page hides the
                // WebView and shows the empty view.
                showEmpty(loadFailed);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself counts; a failed image or script leaves the page shown.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        // Refresh goes through loadUrl rather than reload, so loadFailed is cleared and an empty
        // URL still shows the empty view.
        binding.vSwipeView.setOnRefreshListener(() -> loadUrl(url));
        // A URL given to loadUrl before the view existed takes precedence over the argument.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        loadUrl(url);
    }

    /**
     * Before the view exists the URL is only kept, and initView loads it.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (binding == null) {
            return;
        }
        // Cleared before loading, so an earlier failure does not hide a page that now succeeds.
        loadFailed = false;
        if (TextUtils.isEmpty(url)) {
            // No page finishes loading for an empty URL, so the spinner is stopped here.
            binding.vSwipeView.setRefreshing(false);
            showEmpty(true);
            return;
        }
        binding.vWebview.loadUrl(url);
    }

    private void showEmpty(boolean empty) {
        binding.vEmpty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.vWebview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        binding.vWebview.destroy();
        super.onDestroyView();
        // With binding null, later loadUrl calls only store the URL.
        binding = null;
    }
}
