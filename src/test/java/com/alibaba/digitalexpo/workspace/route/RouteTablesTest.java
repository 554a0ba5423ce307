/*
 * Loads every route from the three generated ARouter group tables into one sorted map and opens
 * each path through the app's Router under Robolectric. Fragments are created with
 * getFragmentWithBundle and committed into a plain FragmentActivity, and they must end up with a
 * view. Activities are started, the started intent is built into a real activity, and its content
 * view must have children. Failures are collected instead of thrown, so one run reports every
 * broken path at once.
 */
package com.alibaba.digitalexpo.workspace.route;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.prefs.PrefsStore;
import app.router.Router;
import app.session.UserSession;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$expo_base;
import com.alibaba.android.arouter.routes.ARouter$$Group$$pass_module;
import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every path of the three route tables opens its screen through the app's router: an activity
 * starts and shows its layout, a fragment is created and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    /** The extras that the screens' callers pass where a screen needs some. */
    private static Bundle extras(String path) {
        // Paths without a case get an empty bundle; the cases give the extras these paths are
        // opened with here.
        Bundle bundle = new Bundle();
        switch (path) {
            case "/app/captureActivity":
                bundle.putString("targetId", "1");
                break;
            case "/app/chatActivity":
            // The chat activity and the chat fragment take the same extras, so their cases fall
            // through together.
            case "/app/chatFragment":
                bundle.putParcelable("keyDate", new ReceptionConversationInfo());
                bundle.putString("receptionType", "RECEPTION");
                break;
            case "/app/systemMsgDetailActivity":
                bundle.putParcelable("systemMsgInfo", new SystemMsgInfo());
                break;
            default:
        }
        return bundle;
    }

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        // A TreeMap sorts the paths, so the order of the run and of the failure list stays the
        // same from run to run.
        Map<String, RouteMeta> routes = new TreeMap<>();
        for (IRouteGroup group : new IRouteGroup[] {new ARouter$$Group$$app(), new ARouter$$Group$$expo_base(), new ARouter$$Group$$pass_module()}) {
            group.loadInto(routes);
        }
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            // Signed in, as the screens behind the login are.
            PrefsStore.getDefault().putStringAsync("authorization", "token");
            UserSession.getInstance().setAccountInfo(new AccountInfo());
            try {
                open(route.getKey(), route.getValue().getType());
            } catch (Throwable e) {
                failed.add(route.getKey() + ": " + e);
                e.printStackTrace();
            }
        }
        // The message gives the total number of routes and every failed path with its error.
        assertTrue(routes.size() + " routes, failed: " + failed, failed.isEmpty());
    }

    private static void open(String path, RouteType type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (type == RouteType.FRAGMENT) {
            Fragment fragment = Router.getFragmentWithBundle(path, extras(path));
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            // commitNow attaches the fragment synchronously, so its view exists by the time it is
            // checked.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            AppRunner.idle();
            assertNotNull(path, fragment.getView());
            return;
        }
        // Started from the application context; nextStartedActivity then picks up the intent the
        // router produced.
        Router.navigateWithBundle(context, path, extras(path));
        Intent intent = AppRunner.nextStartedActivity();
        assertNotNull(path + " started nothing", intent);
        // Starting only records the intent, so the activity is built by hand, and setup runs its
        // lifecycle up to resumed and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppRunner.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(path + " shows no layout", content.getChildCount() > 0);
    }
}
