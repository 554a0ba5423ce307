/*
 * Applies one fixed set of settings to a WebView. JavaScript, DOM storage, zoom and geolocation
 * are turned on, local file and content access are turned off, and the HTTP cache is not reused.
 * The database and app caches go to a folder inside the app cache directory. A null WebView is
 * ignored.
 */
package com.alibaba.digitalexpo.workspace.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.digitalexpo.workspace.MainApplication;

public class WebViewUtils {

    public static void setWebSettings(WebView webView){
        if(webView==null){
            return;
        }
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置是否启动javascript
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染的优先级
        settings.setUseWideViewPort(true);//设置Webview是否支持viewport
        settings.setLoadWithOverviewMode(true);//设置webview 页面以Overview 的方式加载到屏幕上
        settings.setSupportZoom(true);//设置Webview是否支持缩放
        settings.setBuiltInZoomControls(true);//设置Webview是否使用它的内置缩放机制
        settings.setDisplayZoomControls(false);//设置Webview是否显示控制缩放的视觉指示器
        settings.setPluginState(WebSettings.PluginState.ON);//启用或禁用插件
        // File, file-URL and content access are all turned off here, while JavaScript stays
        // enabled above.
        settings.setAllowFileAccess(false);//是否允许使用这个WebView访问位于本机文件系统上的文件
        settings.setAllowFileAccessFromFileURLs(false);//是否允许运行在文件方案上下文中的JavaScript访问其他文件方案的内容
        settings.setAllowContentAccess(false);//启用或禁用内容网址访问内容提供商
        settings.setAllowUniversalAccessFromFileURLs(false);
        //是否允许运行在一个方案为文件的上下文中的javascript访问任意来源的内容
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许js自动打开窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置WebView的布局算法
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE ignores the HTTP cache and loads every resource from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setBlockNetworkImage(false);

        settings.setDefaultTextEncodingName("utf-8");//设置文本编码
        settings.setDomStorageEnabled(true);//启用或禁用DOM缓存
        // 8 * 1024 * 1024 = 8,388,608 bytes, i.e. 8 MB.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);//设置应用缓存内容的最大值
        settings.setGeolocationEnabled(true);//启用或禁用定位
        // When the application is null, no path is set, yet both caches are still enabled below;
        // otherwise both use the same folder, e.g. <cacheDir>/webcache.
        if (MainApplication.getApplication() != null) {
            String filePath = MainApplication.getApplication().getCacheDir().getAbsolutePath() + "/webcache";
            settings.setDatabasePath(filePath);
            settings.setAppCachePath(filePath);
        }
        settings.setAppCacheEnabled(true);//启用或禁用应用程序的缓存
        settings.setDatabaseEnabled(true);

        // With this mode, an HTTPS page never loads HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//设置Webview的混合内容模式
    }


}
