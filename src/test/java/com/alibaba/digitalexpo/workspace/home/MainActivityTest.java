/*
 * Signs in as a sponsor or an exhibitor and checks the main screen. This covers the home tab's
 * tools, statistics and tasks, the message badge, the version prompt, the exhibition tab's
 * navigation and web page, and switching exhibitions. One ExpoServer serves the class, and
 * preferences are cleared before each test. Tests that change server data or the session put the
 * changes back in a finally block or set what they need first. Row helpers scroll to a position
 * and idle before touching it, so rows beyond those already laid out can be read or tapped.
 */
package com.alibaba.digitalexpo.workspace.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.activity.MainActivity;
import com.alibaba.digitalexpo.workspace.home.activity.SwitchExhibitionActivity;
import com.alibaba.digitalexpo.workspace.home.fragment.ExhibitionStaffOfficerFragment;
import com.alibaba.digitalexpo.workspace.home.fragment.MainFragment;
import com.alibaba.digitalexpo.workspace.live.activity.LiveActivity;
import com.alibaba.digitalexpo.workspace.review.activity.ReviewListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.session.UserSession;
import app.util.ExhibitDataCache;
import server.ExpoServer;

/** The main screen after signing in: its tabs, the home tab, the exhibition tab and the version check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Shared by every test in the class. Changes to its data must be undone by the test that made
     * them.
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
        // Clears stored preferences only. The server keeps its data for the whole class.
        PreferencesManage.getInstance().clearSync();
    }

    public static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static int count(RecyclerView list) {
        // Returns 0 while the list or its adapter is still missing, so wait conditions can poll
        // before the screen is built without throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(RecyclerView list, int position, int id) {
        // Scrolling and then idling gets the row at that position laid out before AppRunner.row
        // reads it.
        list.scrollToPosition(position);
        AppRunner.idle();
        return ((TextView) AppRunner.row(list, position).findViewById(id)).getText().toString();
    }

    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.idle();
        AppRunner.row(list, position).performClick();
        // Idles again so whatever the click starts or loads has run before the caller checks it.
        AppRunner.idle();
    }

    /**
     * Reads one text view inside the statistics card with the given id.
     */
    static String overview(Activity activity, int card, int id) {
        return ((TextView) activity.findViewById(card).findViewById(id)).getText().toString();
    }

    /** A record added to a data list for a test. */
    public static void hold(ExpoServer server, String list, String json) {
        // Creates the list if it is missing, so hold also works for a list the server data starts
        // without. The parsed JSON is appended at the end.
        if (!server.data.has(list)) {
            server.data.add(list, new com.google.gson.JsonArray());
        }
        server.data.getAsJsonArray(list).add(JsonParser.parseString(json));
    }

    @Test
    public void sponsorHomeShowsToolsStatisticsAndTasksAndOpensThem() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        RecyclerView tasks = list(main, R.id.rv_task);
        // The statistics and the tasks arrive each in their own time.
        AppRunner.waitFor(() -> count(tasks) == 2 && !overview(main, R.id.v_data_overview1, R.id.tv_count).equals("0"));

        // The home tab is the one selected after signing in.
        assertEquals(R.id.tab_home, main.bottomNavigation.getSelectedItemId());
        RecyclerView tools = list(main, R.id.rv_tools);
        assertEquals(3, count(tools));
        assertEquals("Ticket check", text(tools, 2, R.id.tv_tools_text));
        // t1 holds 4 views by 3 viewers, 4 audience members and 2 approved exhibitors.
        assertEquals("Page views", overview(main, R.id.v_data_overview1, R.id.tv_title));
        // The counts are read from cards 1, 2 and 4, matching the views, viewers and approved
        // exhibitors above.
        assertEquals("4", overview(main, R.id.v_data_overview1, R.id.tv_count));
        assertEquals("3", overview(main, R.id.v_data_overview2, R.id.tv_count));
        assertEquals("2", overview(main, R.id.v_data_overview4, R.id.tv_count));
        // Three tasks: the newest two show, with the link to all of them.
        assertEquals("Opening live", text(tasks, 0, R.id.tv_task_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_task_all).getVisibility());
        AppRunner.screenshot(main, "home_sponsor");

        // Tapping the first task starts the live screen asynchronously. The one-element array lets
        // the polling lambda keep the intent it finds.
        tap(tasks, 0);
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        assertEquals(LiveActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("l1", next[0].getStringExtra("keyLiveId"));

        tap(tools, 0);
        assertEquals(ReviewListActivity.class.getName(), AppRunner.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenBadgesUnreadMessagesAndOffersANewerVersion() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        assertEquals(4, main.bottomNavigation.getMenu().size());
        MainFragment messages = (MainFragment) main.getSupportFragmentManager().getFragments().get(2);
        // onIndexChanged sets the message badge number. A value of 0 hides the badge rather than
        // showing zero.
        messages.onIndexChanged(5);
        assertEquals(5, main.bottomNavigation.getBadge(R.id.tab_message).getNumber());
        messages.onIndexChanged(0);
        assertFalse(main.bottomNavigation.getBadge(R.id.tab_message).isVisible());

        // The record holds this build's version: nothing is offered.
        AppRunner.validateNetwork(main);
        // Gives the version request time to answer, because a dialog that should never appear
        // cannot be waited for.
        Thread.sleep(500);
        AppRunner.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("updateDialog"));

        // Raising currentVersion above this build makes the update dialog appear. The finally
        // block restores 1.0.0 because the record is shared by the class.
        JsonObject record = server.data.getAsJsonObject("appVersion");
        record.addProperty("currentVersion", "1.1.0");
        try {
            AppRunner.validateNetwork(main);
            AppRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        } finally {
            record.addProperty("currentVersion", "1.0.0");
        }
    }

    @Test
    public void exhibitionTabShowsTheDownloadedNavigationAndSwitchesExhibition() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn(server, "sponsor@expo.test");
        main.bottomNavigation.setSelectedItemId(R.id.tab_exhibition);
        RecyclerView groups = list(main, R.id.rv_navigation_first);
        AppRunner.waitFor(() -> count(groups) == 2);
        AppRunner.screenshot(main, "exhibition_tab");

        // The downloaded copy's groups, not the bundled one's.
        assertEquals("Live", text(groups, 1, R.id.tv_name));
        ExhibitionStaffOfficerFragment tab = (ExhibitionStaffOfficerFragment) main.getSupportFragmentManager().getFragments().get(1);
        // The first group's page URL carries the language, exhibition e1 and tenant t1.
        assertTrue(lastUrl(tab).matches("https://h5.app.example/data/organizer/traffic\\?lang=.*&exhibition_id=e1&tenant_id=t1"));
        // The second entry of the second-level list loads the audience page into the same web
        // view.
        tap(list(main, R.id.rv_navigation_second), 1);
        assertTrue(lastUrl(tab).contains("/organizer/audience?"));

        main.findViewById(R.id.iv_switch_exhibition).performClick();
        // The switcher is started for a result, so its intent comes from the for-result queue. Its
        // result is passed back below with receiveResult.
        Intent switchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        SwitchExhibitionActivity switcher = (SwitchExhibitionActivity) AppRunner.launch(switchIntent);
        RecyclerView exhibitions = list(switcher, R.id.rv_switch);
        AppRunner.waitFor(() -> count(exhibitions) == 2);
        // Submit stays disabled until an exhibition is chosen.
        assertFalse(switcher.findViewById(R.id.tv_submit).isEnabled());
        tap(exhibitions, 1);
        switcher.findViewById(R.id.tv_submit).performClick();
        assertTrue(switcher.isFinishing());
        // Delivering RESULT_OK makes the main screen show the chosen exhibition and reload the
        // page with e2.
        shadowOf(main).receiveResult(switchIntent, Activity.RESULT_OK, null);
        AppRunner.idle();

        assertEquals("Autumn Expo", ((TextView) main.findViewById(R.id.tv_exhibition_name)).getText().toString());
        assertTrue(lastUrl(tab).endsWith("&exhibition_id=e2&tenant_id=t1"));
    }

    @Test
    public void anExhibitorGetsItsToolsAndCardsAndIsToldWhomToAskForTheDataCenter() throws Exception {
        Activity brands = AppRunner.signIn(server, "13800000000");
        // Chooses the first brand, then the second of two organizations, before the main screen
        // starts.
        tap(list(brands, R.id.rv_select), 0);
        brands.findViewById(R.id.tv_submit).performClick();
        Activity organizations = AppRunner.launch(AppRunner.nextStartedActivity());
        RecyclerView choices = list(organizations, R.id.rv_select);
        AppRunner.waitFor(() -> count(choices) == 2);
        tap(choices, 1);
        organizations.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        MainActivity main = (MainActivity) AppRunner.launch(next[0]);
        RecyclerView tools = list(main, R.id.rv_tools);
        // The exhibitor's home holds five tools. The wait ends only once a statistic has loaded as
        // well.
        AppRunner.waitFor(() -> count(tools) == 5 && !overview(main, R.id.v_data_overview1, R.id.tv_count).equals("0"));

        assertEquals("Projects", text(tools, 4, R.id.tv_tools_text));
        // Blue Sea Trading (2003) holds one view and one inquiry, no chat and no card.
        assertEquals("Chats", overview(main, R.id.v_data_overview3, R.id.tv_title));
        assertEquals("1", overview(main, R.id.v_data_overview1, R.id.tv_count));
        assertEquals("0", overview(main, R.id.v_data_overview3, R.id.tv_count));

        main.bottomNavigation.setSelectedItemId(R.id.tab_exhibition);
        // For this exhibitor, the exhibition tab shows a contact line naming the sponsor and hides
        // the group navigation.
        AppRunner.waitFor(() -> ((TextView) main.findViewById(R.id.tv_contact)).getText().toString().contains("sponsor@expo.test"));
        assertEquals(View.GONE, main.findViewById(R.id.v_group).getVisibility());
    }

    @Test
    public void anExhibitorsNavigationLinkCarriesItsExhibitorId() throws Exception {
        // A fresh install: no exhibition chosen by an earlier test's user.
        UserSession.getInstance().setExhibitionInfo(null);
        // mineTab signs in as the exhibitor and picks the first choice on each selection screen.
        MainActivity main = (MainActivity) MineFragmentTest.mineTab(server);
        main.bottomNavigation.setSelectedItemId(R.id.tab_exhibition);
        AppRunner.waitFor(() -> count(list(main, R.id.rv_navigation_first)) > 0);
        ExhibitionStaffOfficerFragment tab = (ExhibitionStaffOfficerFragment) main.getSupportFragmentManager().getFragments().get(1);

        // Green Tea Co. (p2) in the Spring Expo, an exhibitor-group exhibition.
        assertTrue(lastUrl(tab).endsWith("&exhibitor_group_id=p2&tenant_id=t1"));
    }

    @Test
    public void aServerWithoutIndustriesStillOpensTheHome() throws Exception {
        // remove returns the list so the finally block can put it back for later tests. Without
        // it, loadIndustries still reports true.
        JsonElement industries = server.data.remove("industries");
        try {
            AppRunner.signIn(server, "sponsor@expo.test");
            Boolean[] loaded = new Boolean[1];
            ExhibitDataCache.getInstance().loadIndustries(ok -> loaded[0] = ok);
            AppRunner.waitFor(() -> loaded[0] != null);
            assertTrue(loaded[0]);
        } finally {
            server.data.add("industries", industries);
        }
    }

    private static String lastUrl(ExhibitionStaffOfficerFragment tab) {
        // Reads the URL the tab's web view last loaded, through Robolectric's WebView shadow.
        return shadowOf((android.webkit.WebView) tab.webViewFragment.requireView().findViewById(R.id.v_webview)).getLastLoadedUrl();
    }
}
