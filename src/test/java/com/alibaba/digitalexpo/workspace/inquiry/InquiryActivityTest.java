/*
 * Tests the exhibitor's inquiry screens: the two-tab list, the state filter, switching exhibition,
 * search, detail with pictures and replies, the reply form, and hall paging with a category
 * filter. openList signs in, picks the first row on the selection screen and on the organization
 * screen, waits for the main activity, and routes to the inquiry list by path. Each tab page is
 * found by the tag f plus its position, and helpers read titles from the adapter's data rather
 * than its views. Screens that return a result are driven by hand: the test keeps the started
 * intent and passes the result back with receiveResult.
 */
package com.alibaba.digitalexpo.workspace.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.inquiry.adapter.InquiryAdapter;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryInfo;
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ExpoServer;

/** The exhibitor's inquiries against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InquiryActivityTest {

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

    /** Signs in as the exhibitor of brand t1, organization 2002, and opens the inquiry list. */
    static Activity openList() throws Exception {
        // Signing in lands on a selection screen, where the first row is picked and submitted.
        Activity select = AppRunner.signIn(server, "13800000000");
        click(select, R.id.rv_select, 0);
        select.findViewById(R.id.tv_submit).performClick();
        // Submitting starts the organization screen, where the first row is chosen as well.
        Activity organizations = AppRunner.launch(AppRunner.nextStartedActivity());
        click(organizations, R.id.rv_select, 0);
        organizations.findViewById(R.id.tv_submit).performClick();
        // The organization screen must finish before the main activity is taken as the next
        // started one.
        AppRunner.waitFor(() -> organizations.isFinishing());
        Activity main = AppRunner.launch(AppRunner.nextStartedActivity());
        // Router starts the list by its path; the intent it records is then launched.
        Router.navigate(main, "/app/inquiryListActivity");
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }

    static void click(Activity activity, int list, int position) {
        // AppRunner.row gives the row view at the position in the list, and a plain click selects
        // it.
        AppRunner.row(activity.findViewById(list), position).performClick();
    }

    /** The tab's list (0 my inquiries, 1 the hall). */
    static RecyclerView list(Activity activity, int tab) {
        // FragmentStateAdapter tags each page f plus its item id, which here is its position, so
        // the page must have been created already.
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + tab);
        return fragment.getView().findViewById(R.id.rv_inquiry);
    }

    /** The titles of the inquiries that the list holds. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data list, so every loaded inquiry counts, visible or not.
        for (InquiryInfo info : ((InquiryAdapter) list.getAdapter()).getData()) {
            titles.add(info.getInquiryTitle());
        }
        return titles;
    }

    static void waitForTitles(RecyclerView list, String... titles) throws InterruptedException {
        // Compares order and size exactly; with no titles it waits for an empty list.
        AppRunner.waitFor(() -> titles(list).equals(Arrays.asList(titles)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the inquiry at the list's position and returns its detail screen once shown. */
    static Activity openDetail(RecyclerView list, int position) throws Exception {
        ((InquiryAdapter) list.getAdapter()).getOnItemClickListener().onItemClick((InquiryAdapter) list.getAdapter(), list, position);
        // The item click is sent to the adapter's own listener, so the row need not be laid out;
        // the detail intent it starts is then launched.
        Activity detail = AppRunner.launch(AppRunner.nextStartedActivity());
        // Detail data loads asynchronously, so the wait holds until the inquirer field shows the
        // expected name.
        AppRunner.waitFor(() -> text(detail, R.id.tv_inquirer).contains("Chen Visitor"));
        return detail;
    }

    @Test
    public void listFiltersByStateAndSwitchesExhibition() throws Exception {
        Activity activity = openList();
        RecyclerView mine = list(activity, 0);
        // My inquiries start with three entries, in this order, under the first exhibition's
        // title.
        waitForTitles(mine, "Green tea, 500 bags", "Tea sets for hotels", "Roasted coffee beans");
        assertEquals("Spring Expo", ((CommonToolBar) activity.findViewById(R.id.ctb_title)).getTitle());
        AppRunner.screenshot(activity, "InquiryActivity");

        Fragment tab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f0");
        // The end-state control opens filter options, and running the looper lays them out before
        // tv_filter_2 picks Ended, which leaves one inquiry.
        tab.getView().findViewById(R.id.tv_end_state).performClick();
        AppRunner.idle();
        tab.getView().findViewById(R.id.tv_filter_2).performClick();
        waitForTitles(mine, "Tea sets for hotels");
        assertEquals("Ended", ((TextView) tab.getView().findViewById(R.id.tv_end_state)).getText().toString());

        activity.findViewById(R.id.iv_sub_icon).performClick();
        // The intent is kept to send RESULT_OK back to the list after the switcher's second
        // exhibition is submitted.
        Intent switchIntent = AppRunner.nextStartedActivity();
        Activity switcher = AppRunner.launch(switchIntent);
        AppRunner.waitFor(() -> ((RecyclerView) switcher.findViewById(R.id.rv_switch)).getAdapter().getItemCount() == 2);
        click(switcher, R.id.rv_switch, 1);
        switcher.findViewById(R.id.tv_submit).performClick();
        shadowOf(activity).receiveResult(switchIntent, Activity.RESULT_OK, null);
        // The second exhibition has no inquiries of mine, so the list empties and the title
        // changes.
        waitForTitles(mine);
        assertEquals("Autumn Expo", ((CommonToolBar) activity.findViewById(R.id.ctb_title)).getTitle());
    }

    @Test
    public void searchFindsByTitle() throws Exception {
        Activity activity = openList();
        waitForTitles(list(activity, 0), "Green tea, 500 bags", "Tea sets for hotels", "Roasted coffee beans");
        // The disabled search box on the list only starts the search screen, where the real input
        // lives.
        activity.findViewById(R.id.et_search_disable).performClick();
        Activity search = AppRunner.launch(AppRunner.nextStartedActivity());
        EditText input = search.findViewById(R.id.et_search);
        input.setText("tea");
        // The IME search action starts the query; tea matches both Green tea and Tea sets, so the
        // match ignores case, and the coffee inquiry is dropped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_inquiry);
        waitForTitles(found, "Green tea, 500 bags", "Tea sets for hotels");
        AppRunner.screenshot(search, "InquirySearchActivity");
    }

    @Test
    public void detailShowsInquiryPicturesAndReplies() throws Exception {
        Activity activity = openList();
        RecyclerView mine = list(activity, 0);
        waitForTitles(mine, "Green tea, 500 bags", "Tea sets for hotels", "Roasted coffee beans");

        // Position 1 is a closed inquiry: it shows its one reply and hides the submit button.
        Activity closed = openDetail(mine, 1);
        AppRunner.waitFor(() -> ((RecyclerView) closed.findViewById(R.id.rv_reply_content)).getChildCount() == 1);
        ExpandableTextView reply = ((RecyclerView) closed.findViewById(R.id.rv_reply_content)).getChildAt(0).findViewById(R.id.tv_reply_content);
        assertEquals("We can offer 40 sets at 120 each.", reply.getText().toString());
        assertEquals(View.GONE, closed.findViewById(R.id.tv_submit).getVisibility());

        Activity detail = openDetail(mine, 0);
        assertTrue(text(detail, R.id.tv_inquiry_title).endsWith("Green tea, 500 bags"));
        // Quantity and unit are shown joined with no space.
        assertTrue(text(detail, R.id.tv_inquiry_num).endsWith("500bags"));
        AppRunner.screenshot(detail, "InquiryDetailsActivity");
        RecyclerView pictures = detail.findViewById(R.id.rv_inquiry_image);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Tapping the second picture opens the viewer at index 1 with both picture addresses.
        click(detail, R.id.rv_inquiry_image, 1);
        Activity viewer = AppRunner.launch(AppRunner.nextStartedActivity());
        assertEquals(1, viewer.getIntent().getIntExtra("keyIndex", -1));
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("keyStringArray").size());
        AppRunner.screenshot(viewer, "PictureViewerActivity");
    }

    @Test
    public void replyIsPostedAndShownInDetailAndList() throws Exception {
        Activity activity = openList();
        RecyclerView mine = list(activity, 0);
        waitForTitles(mine, "Green tea, 500 bags", "Tea sets for hotels", "Roasted coffee beans");
        // The third inquiry starts without a reply, so the flag can be seen turning true later.
        assertFalse(((InquiryAdapter) mine.getAdapter()).getData().get(2).getReply());
        Activity detail = openDetail(mine, 2);

        detail.findViewById(R.id.tv_submit).performClick();
        Intent replyIntent = AppRunner.nextStartedActivity();
        Activity reply = AppRunner.launch(replyIntent);
        EditText text = reply.findViewById(R.id.et_reason);
        // A blank or whitespace-only reply keeps submit disabled, and any real text enables it.
        text.setText("   ");
        assertFalse(reply.findViewById(R.id.tv_submit).isEnabled());
        text.setText("2 tons in March, 30 per kg.");
        assertTrue(reply.findViewById(R.id.tv_submit).isEnabled());
        reply.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(reply::isFinishing);
        // The reply screen's result code is handed to the detail screen, which must reload its
        // replies.
        shadowOf(detail).receiveResult(replyIntent, shadowOf(reply).getResultCode(), null);

        AppRunner.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_reply_content)).getChildCount() == 1);
        ExpandableTextView shown = ((RecyclerView) detail.findViewById(R.id.rv_reply_content)).getChildAt(0).findViewById(R.id.tv_reply_content);
        assertEquals("2 tons in March, 30 per kg.", shown.getText().toString());
        // The list's data must also show the reply, so the list refreshes without being reopened.
        AppRunner.waitFor(() -> ((InquiryAdapter) mine.getAdapter()).getData().get(2).getReply());
    }

    @Test
    public void hallPagesAndACategoryFilterReloadsFromTheFirstPage() throws Exception {
        Activity activity = openList();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the hall tab creates its page, and running the looper lets its view exist
        // before the f1 lookup.
        AppRunner.idle();
        RecyclerView hall = list(activity, 1);
        // The first hall page holds 10 inquiries, and loading more brings the total to 12.
        AppRunner.waitFor(() -> titles(hall).size() == 10);
        View tab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f1").getView();
        ((SmartRefreshLayout) tab.findViewById(R.id.srl_refresh)).autoLoadMore();
        AppRunner.idle();
        AppRunner.waitFor(() -> titles(hall).size() == 12);

        tab.findViewById(R.id.btn_category).performClick();
        Intent pick = AppRunner.nextStartedActivity();
        FragmentActivity category = (FragmentActivity) AppRunner.launch(pick);
        // The category picker starts with one level fragment; choosing its second row adds a
        // deeper level.
        AppRunner.waitFor(() -> category.getSupportFragmentManager().getFragments().size() == 1);
        click(category, R.id.rv_category, 1);
        AppRunner.idle();
        List<Fragment> levels = category.getSupportFragmentManager().getFragments();
        // The last fragment is the deepest level, whose first leaf is picked and submitted.
        RecyclerView leaves = levels.get(levels.size() - 1).getView().findViewById(R.id.rv_category);
        AppRunner.row(leaves, 0).performClick();
        levels.get(levels.size() - 1).getView().findViewById(R.id.btn_submit).performClick();
        // The picker's result intent carries the chosen category, handed back with RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        // The filter reloads from the first page, so only the six even-numbered hall inquiries
        // remain, instead of the 12 paged before.
        waitForTitles(hall, "Hall inquiry 2", "Hall inquiry 4", "Hall inquiry 6", "Hall inquiry 8", "Hall inquiry 10", "Hall inquiry 12");
    }
}
