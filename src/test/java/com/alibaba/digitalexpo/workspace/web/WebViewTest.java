/*
 * Opens the two web screens through the router: the activity, with a title and URL in its bundle,
 * and the refreshing fragment, added to a plain FragmentActivity host. Robolectric's WebView
 * shadow only records the last loaded URL. The test therefore drives the page's WebViewClient by
 * hand, with a failed main-frame request and page-finished calls. The pull to refresh is triggered
 * by reading SwipeRefreshLayout's private listener field through reflection and calling it, rather
 * than by a touch gesture.
 */
package com.alibaba.digitalexpo.workspace.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.router.Router;

import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Map;

/** The web screens: the page screen with its title, and the page with pull to refresh and its empty view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewTest {

    @Test
    public void webViewActivityShowsItsTitleAndLoadsItsUrl() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Privacy policy");
        bundle.putString("url", "https://agreements.example/privacy");
        // Navigating with the application context makes the router add NEW_TASK; the start is only
        // recorded until AppRunner launches it.
        Router.navigateWithBundle(RuntimeEnvironment.getApplication(), "/app/webViewActivity", bundle);
        Activity screen = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.screenshot(screen, "web_view");

        // The title is the tv_title text inside the v_title toolbar view.
        assertEquals("Privacy policy", ((TextView) screen.findViewById(R.id.v_title).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://agreements.example/privacy", shadowOf((WebView) screen.findViewById(R.id.v_webview)).getLastLoadedUrl());
    }

    @Test
    public void aFailedPageShowsTheEmptyViewAndAPullLoadsItAgain() throws Exception {
        // A bare host activity: the fragment's own layout provides every view looked up below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("url", "https://h5.app.example/data/a");
        // The router returns a new fragment with the bundle as its arguments, and the url argument
        // is loaded once its view exists, as the check two lines down shows.
        WebViewRefreshFragment page = (WebViewRefreshFragment) Router.getFragmentWithBundle("/app/webViewRefreshFragment", arguments);
        // commitNow attaches the fragment synchronously, so its views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = host.findViewById(R.id.v_webview);
        View empty = host.findViewById(R.id.v_empty);
        assertEquals("https://h5.app.example/data/a", shadowOf(web).getLastLoadedUrl());

        // Loading b through the fragment makes b the URL that a later refresh goes back to.
        page.loadUrl("https://h5.app.example/data/b");
        // This is the client the fragment installed on the WebView; calling it directly stands in
        // for the engine's callbacks.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A host-lookup failure on the main frame, followed by the finished callback the engine
        // would send after it; only then are the views checked.
        client.onReceivedError(web, mainFrame("https://h5.app.example/data/b"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client.onPageFinished(web, "https://h5.app.example/data/b");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // Loading about:blank directly on the WebView changes the last loaded URL, so the check
        // after the refresh proves that the fragment reloaded b itself.
        web.loadUrl("about:blank");
        SwipeRefreshLayout swipe = host.findViewById(R.id.v_swipe_view);
        // mListener is SwipeRefreshLayout's private field for the refresh listener; calling it
        // acts as a completed pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals("https://h5.app.example/data/b", shadowOf(web).getLastLoadedUrl());
        // A finish with no error in between shows the page again and hides the empty view.
        client.onPageFinished(web, "https://h5.app.example/data/b");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // An empty URL brings the empty view at once, with no client callback involved.
        page.loadUrl("");
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /**
     * Only the URL and isForMainFrame carry meaning for this test; the method, the gesture and
     * redirect flags, and the null headers are fixed answers.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
