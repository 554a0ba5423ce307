package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.StringUtils;
import app.router.Router;
import app.common.thread.MainThreadHandler;
import app.common.thread.PriorityExecutor;
import app.util.WebViewConfigurator;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemWebBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class ItemWebView extends FrameLayout {
    /**
     * Assigned in initView before the attribute setters and setupWebView run, because all of them
     * read views from it.
     */
    private ViewItemWebBinding binding;

    public ItemWebView(@NonNull Context context) {
        this(context, null);
    }

    public ItemWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The web view is removed from its parent, stopped and cleared first, and destroy comes last,
     * since a destroyed WebView must not receive further calls.
     */
    private void releaseWebView(){
        if(binding != null){
            binding.getRoot().removeView(binding.webView);
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    /**
     * Applies the shared WebViewConfigurator settings, then installs a plain chrome client and a
     * client that reveals the web view and diverts navigation.
     */
    private void setupWebView(){
        WebViewConfigurator.configureWebView(binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Makes the web view visible whenever a page finishes loading; nothing in this
                // class hides it again.
                binding.webView.setVisibility(VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads go through openInActivity, and returning true stops the web view
                // from loading the URL itself.
                return openInActivity(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Without a request URL there is nothing to route, so false lets the web view
                // handle the navigation normally.
                if (request != null&& request.getUrl() != null) {
                    return openInActivity(request.getUrl().toString());
                }
                return false;
            }
        });
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewItemWebBinding.inflate(LayoutInflater.from(context),this, true);

        if(attrs != null){
            // Values are read by raw indices 0 and 1 into R.styleable.ItemWebView, so they depend
            // on the order of that array's entries.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemWebView);
            try {
                //初始化控件属性
                setForce(typedArray.getBoolean(0, false));
                setName(typedArray.getString(1));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns the typed array even when one of the setters
                // throws.
                typedArray.recycle();
            }
        }

        // This must follow inflation because it configures binding.webView.
        setupWebView();
    }

    private boolean openInActivity(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            Router.navigateWithBundle(getContext(), "/app/webViewActivity", bundle);
            return true;
        }
        return false;
    }

    private void loadHtmlInternal(String html){
        loadHtml(html);
    }


    /**
     * Runs on the executor thread started by loadUrl. It reads the whole response body into
     * memory, then switches to the main thread for the WebView call. Any failure is only printed,
     * so the web view keeps whatever it showed before.
     */
    private void fetchPage(String pageUrl) {
        InputStream inputStream;
        try {
            URL url = new URL(pageUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            inputStream = conn.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] byteBuffer = new byte[1024];
            byte[] byteArray;

            int length = 0;

            // read returns -1 at end of stream, and only length bytes are copied because the last
            // chunk is usually partial: a 2500-byte body arrives as 1024, 1024 and 452.
            while ((length = inputStream.read(byteBuffer)) != -1) {
                baos.write(byteBuffer, 0, length);
            }

            inputStream.close();

            byteArray = baos.toByteArray();
            // On Android the default charset is UTF-8, which matches the encoding that loadHtml
            // declares.
            final String result = new String(byteArray, Charset.defaultCharset());

            // WebView methods must be called on the UI thread, so the decoded page is posted there
            // rather than loaded here.
            MainThreadHandler.postToMain(() -> {
                loadHtmlInternal(result);
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadHtml(String content){
        if(binding == null){
            return;
        }

        try {
            // A null base URL means relative links and resources in the markup are not resolved
            // against the address the page was fetched from.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadContent(String content){
        if (StringUtils.isNotEmpty(content)) {
            if (content.startsWith("http://") || content.startsWith("https://")) {
                loadUrl(content);
            } else {
                loadHtml(content);
            }
        }
    }

    /**
     * Returns at once, and the page appears later through fetchPage's post to the main thread.
     */
    public void loadUrl(String url){
        if(binding == null){
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Runnable runnable = () -> fetchPage(url);
        PriorityExecutor.getInstance().execute(runnable);
    }

    @Override
    public void onDetachedFromWindow() {
        // The web view is released before the framework finishes detaching this view.
        releaseWebView();
        super.onDetachedFromWindow();
    }

    public void setForce(boolean isForce) {
        if(binding == null){
            return;
        }
        // INVISIBLE keeps the icon's space in the layout, so toggling it does not shift
        // neighbouring views.
        binding.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }


    public void setName(String name) {
        if(binding == null){
            return;
        }
        // A null or empty name leaves the label untouched; it neither hides it nor clears earlier
        // text.
        if (!TextUtils.isEmpty(name)) {
            binding.tvItemName.setVisibility(VISIBLE);
            binding.tvItemName.setText(name);
        }
    }

}
