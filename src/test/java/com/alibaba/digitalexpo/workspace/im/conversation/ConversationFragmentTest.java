/*
 * Tests the message tab of a customer-service user and provides helpers that the chat and
 * system-message tests reuse. openMessageTab signs in, switches the bottom navigation to the
 * message tab and waits until the MINE tab has rows. row walks the fragment tree down to one
 * reception page and matches a visitor by the exact name text, and text reads a TextView's text by
 * id. A local ExpoServer shared by the class supplies the sessions, unread counts and system
 * messages, and preferences are cleared before each test.
 */
package com.alibaba.digitalexpo.workspace.im.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.listener.ConversationListener;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.fragment.ConversationFragment;
import com.alibaba.digitalexpo.workspace.im.conversation.fragment.ReceptionFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import im.core.ImSdk;
import server.ExpoServer;
import server.MessageApi;

/** The message tab of a customer-service user: the system-message row and the four reception tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationFragmentTest {

    /**
     * Compared with ReceptionFragment.getPosition in row; ChatFragmentTest imports these constants
     * to name the tab it opens a chat from.
     */
    public static final int MINE = 0, WAITING = 1, OTHERS = 2, FINISHED = 3;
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

    /** Signs in as the sponsor with customer service cs1 and opens the message tab. */
    public static Activity openMessageTab(ExpoServer server) throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_message);
        // Waits for a row that the server's data puts in the MINE tab, so callers always get a tab
        // that has loaded.
        AppRunner.waitFor(() -> row(main, MINE, "Mark") != null);
        return main;
    }

    /** The row of the visitor in the reception tab, or null. */
    public static View row(Activity main, int tab, String visitor) {
        // Walks activity fragments, then their children, then the ConversationFragment's pages. A
        // page with no view yet is skipped, and only attached rows are scanned, so an unbuilt page
        // or an off-screen row yields null.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ConversationFragment) {
                    for (Fragment page : child.getChildFragmentManager().getFragments()) {
                        if (page instanceof ReceptionFragment && ((ReceptionFragment) page).getPosition() == tab && page.getView() != null) {
                            RecyclerView list = page.getView().findViewById(R.id.rv_content);
                            for (int i = 0; i < list.getChildCount(); i++) {
                                View name = list.getChildAt(i).findViewById(R.id.tv_conversation_name);
                                // The name must match exactly, with no trimming, so a blank name
                                // such as a single space can still be found.
                                if (name != null && visitor.equals(((TextView) name).getText().toString())) {
                                    return list.getChildAt(i);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String text(View view, int id) {
        // Casts the found view to TextView, so the id must belong to a TextView inside the given
        // view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTabShowsSystemMessagesAndReceptionTabs() throws Exception {
        Activity main = openMessageTab(server);
        // Waits until all four tabs hold their expected rows before checking texts and badges.
        AppRunner.waitFor(() -> row(main, WAITING, "Lucy") != null && row(main, OTHERS, "Nina") != null && row(main, FINISHED, "Omar") != null);
        AppRunner.screenshot(main, "conversation");

        View system = main.findViewById(R.id.item_system_msg);
        assertEquals("Autumn Expo announced", text(system, R.id.tv_conversation_message));
        // The system row shows the count of unread system messages, 10.
        assertEquals("10", text(system, R.id.tv_unread));
        assertEquals("We need 500 pieces.", text(row(main, MINE, "Mark"), R.id.tv_conversation_message));
        assertEquals("2", text(row(main, MINE, "Mark"), R.id.tv_unread));
        assertEquals("Hello, where is the booth?", text(row(main, WAITING, "Lucy"), R.id.tv_conversation_message));
        assertEquals("Chen", text(row(main, OTHERS, "Nina"), R.id.tv_conversation_message));
        // 10 system messages, 2 + 1 + 1 in mine, 1 + 1 waiting.
        BottomNavigationView navigation = main.findViewById(R.id.v_navigation);
        assertEquals(16, navigation.getBadge(R.id.tab_message).getNumber());

        MessageApi.visitorSays(server, "cid-s2", "Any news?");
        AppRunner.waitFor(() -> "Any news?".equals(text(row(main, MINE, "Mark"), R.id.tv_conversation_message)));
        // One new visitor message raises the row's unread from 2 to 3 and the navigation badge
        // from 16 to 17.
        assertEquals("3", text(row(main, MINE, "Mark"), R.id.tv_unread));
        assertEquals(17, navigation.getBadge(R.id.tab_message).getNumber());
    }

    @Test
    public void aVisitorWithABlankNameIsListed() throws Exception {
        // The session's name is set to a single space and set back in finally, so the next test
        // sees the original name even if this one fails.
        JsonObject omar = server.first("receptionSessions", "customName", "Omar");
        omar.addProperty("customName", " ");
        try {
            Activity main = openMessageTab(server);
            // A blank name must still be listed, found by its exact text in the FINISHED tab.
            AppRunner.waitFor(() -> row(main, FINISHED, " ") != null);
        } finally {
            omar.addProperty("customName", "Omar");
        }
    }

    @Test
    public void loggingOutLeavesTheIm() throws Exception {
        openMessageTab(server);
        // The IM service must be logged in after sign-in; logging out of the user session has to
        // end that login.
        ConversationListener im = ImSdk.getService(ConversationListener.class);
        assertTrue(im.isLocalLogin());
        UserSession.getInstance().logout();
        // The IM logout completes asynchronously, so the test waits for it instead of checking at
        // once.
        AppRunner.waitFor(() -> !im.isLocalLogin());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
