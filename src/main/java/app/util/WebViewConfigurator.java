/*
 * Applies one fixed set of WebSettings to a WebView. It turns on JavaScript and DOM storage, fits
 * pages to the screen width with gesture zoom, and turns off file and content access. It also
 * skips the HTTP cache, places database and app cache storage under the app cache directory, and
 * sets mixed content to compatibility mode.
 */
package app.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.digitalexpo.base.BaseApp;

public class WebViewConfigurator {

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView) {
        // A null view is ignored without error.
        if (webView == null) return;
        //设置
        WebSettings webSettings = webView.getSettings();

        // support js
        webSettings.setJavaScriptEnabled(true);

        //设置WebView的渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //使html界面自适应屏幕
        webSettings.setUseWideViewPort(true);
        // With a wide viewport, overview mode opens pages zoomed out to fit their width.
        webSettings.setLoadWithOverviewMode(true);
        // 启用支持缩放(需要启用提供的缩放控件，或内联缩放控制)
        webSettings.setSupportZoom(true);
        //启用内置缩放控件，但不显示
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        //插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //禁止WebView内部访问文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        //禁止访问Content Provider
        webSettings.setAllowContentAccess(false);
        //允许WebView从可能已访问的任何来源访问来自任何来源的内容。
        //注意：此设置允许跨域请求 万恶之源 漏洞.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //将内容的支持设置为允许JavaScript打开弹出窗口。
        //这可以应用于使用“window.open”之类的JavaScript方法创建的弹出窗口。
        //默认设置是假的。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置使用了布局的算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        //设置页面的默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 开启DOM存储API功能
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 bytes is 8 MB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setGeolocationEnabled(true);
        // When there is no application, no paths are set, but the database and app cache flags
        // below are still turned on.
        if (BaseApp.getApplication() != null) {
            String appDir = BaseApp.getApplication().getCacheDir().getAbsolutePath();
            // Databases and the app cache share one webcache folder inside the cache directory.
            String appCacheDir = appDir + "/webcache";
            webSettings.setDatabasePath(appCacheDir);
            webSettings.setAppCachePath(appCacheDir);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 混合内容使用兼容模式（允许图片等被动内容，阻止脚本等主动内容）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 不保存密码
        webSettings.setSavePassword(false);
    }
}
