/*
 * Checks the live list and the data page of an ended live against an ExpoServer shared by the
 * class. The list is opened through the Router and read section by section: ongoing, not started
 * and ended. It is then refreshed after a server record is changed in place, and its rows are
 * clicked to check the intents they start. The second test opens the data page of l3, checks its
 * statistics, starts the cover video and shares the live through the share dialog.
 */
package com.alibaba.digitalexpo.workspace.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.router.Router;
import server.ExpoServer;

/** The live list and the data page of an ended live. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveListActivityTest {

    /**
     * Shared by both tests, so the status of l1 stays ONGOING for any test that runs after the
     * list test.
     */
    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        PreferencesManage.getInstance().clearSync();
    }

    @Test
    public void livesShowBySectionRefreshAndOpen() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Router.navigate(main, "/app/liveListActivity");
        Activity list = AppRunner.launch(AppRunner.nextStartedActivity());
        // Only the ended section is waited for. The other two sections are asserted right after,
        // so the test counts on all three being filled by the same load.
        AppRunner.waitFor(() -> !titles(list, R.id.rv_live_ended).isEmpty());
        AppRunner.screenshot(list, "LiveList");
        assertEquals(Arrays.asList("New tea tasting"), titles(list, R.id.rv_live_ongoing));
        assertEquals(Arrays.asList("Opening ceremony", "Night market"), titles(list, R.id.rv_live_not_started));
        assertEquals(Arrays.asList("Expo hall tour", "Buyers' meeting"), titles(list, R.id.rv_live_ended));

        // Moves l1 to ONGOING on the server only. The list shows the change only after the refresh
        // below.
        server.first("lives", "liveId", "l1").addProperty("liveStatus", "ONGOING");
        SwipeRefreshLayout refresh = list.findViewById(R.id.srv_refresh);
        // setRefreshing(true) alone never calls the refresh listener. The listener is therefore
        // read from the private mListener field and called directly, and the test depends on that
        // field name in SwipeRefreshLayout.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // After the refresh, Opening ceremony is ahead of New tea tasting in the ongoing section,
        // Night market is left alone in not started, and the refresh indicator has been turned
        // off.
        AppRunner.waitFor(() -> titles(list, R.id.rv_live_ongoing).equals(Arrays.asList("Opening ceremony", "New tea tasting")));
        assertEquals(Arrays.asList("Night market"), titles(list, R.id.rv_live_not_started));
        assertTrue(!refresh.isRefreshing());

        ((RecyclerView) list.findViewById(R.id.rv_live_ongoing)).getChildAt(0).performClick();
        Intent live = AppRunner.nextStartedActivity();
        assertTrue(live.getComponent().getClassName().endsWith("LiveActivity"));
        assertEquals("l1", live.getStringExtra("keyLiveId"));
        ((RecyclerView) list.findViewById(R.id.rv_live_ended)).getChildAt(0).findViewById(R.id.tv_view_data).performClick();
        Intent data = AppRunner.nextStartedActivity();
        assertTrue(data.getComponent().getClassName().endsWith("LiveDetailActivity"));
        assertEquals("l3", data.getStringExtra("keyLiveId"));
    }

    @Test
    public void liveDataShowsTheStatisticsPlaysTheCoverVideoAndShares() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Bundle bundle = new Bundle();
        bundle.putString("keyLiveId", "l3");
        Router.navigateWithBundle(main, "/app/liveDetailActivity", bundle);
        Activity data = AppRunner.launch(AppRunner.nextStartedActivity());
        // Waits for the interactive count, then reads likes and viewers at once, on the assumption
        // that one reply fills all three.
        AppRunner.waitFor(() -> text(data, R.id.tv_live_interactive).equals("18"));
        assertEquals("36", text(data, R.id.tv_live_like));
        assertEquals("120", text(data, R.id.tv_live_viewers));

        // The play button hides itself as soon as it is tapped. The thumbnail hides only once the
        // video is under way, so that part is awaited.
        data.findViewById(R.id.iv_play).performClick();
        assertEquals(View.GONE, data.findViewById(R.id.iv_play).getVisibility());
        AppRunner.waitFor(() -> data.findViewById(R.id.iv_thumbnail).getVisibility() == View.GONE);
        AppRunner.screenshot(data, "LiveDetail");

        // A package named com.tencent.mm is registered as installed before the share, so the share
        // dialog's v_wechat target has a matching package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        data.findViewById(R.id.iv_sub_icon).performClick();
        AppRunner.idle();
        DialogFragment share = (DialogFragment) ((FragmentActivity) data).getSupportFragmentManager().findFragmentByTag("shareDialog");
        share.getDialog().findViewById(R.id.v_wechat).performClick();
        // The test checks only that the last share recorded by UMShareAPI carries the live's page
        // on this server, server.url() + "/live/l3".
        assertTrue(UMShareAPI.get(data).getLastShare().getMedia().toString().contains(server.url() + "/live/l3"));
    }

    /**
     * Reads tv_live_title from each attached row of one section, in order. An empty list means the
     * section has not been filled yet.
     */
    private static List<String> titles(Activity list, int section) {
        RecyclerView rows = list.findViewById(section);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_live_title)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
