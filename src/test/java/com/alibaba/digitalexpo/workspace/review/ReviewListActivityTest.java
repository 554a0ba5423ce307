/*
 * Exercises the sponsor's review list under Robolectric against one ExpoServer started for the
 * class: paging, the status chips, the filter drawer with its date pickers, and the separate
 * search screen. open signs in and routes to a path, and rows counts the items of rv_review;
 * ReviewDetailsActivityTest reuses both. Loads finish asynchronously, so every check first waits
 * for the row count to move away from its previous value and then asserts the exact number.
 */
package com.alibaba.digitalexpo.workspace.review;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.dialog.DatePickerBottomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** The sponsor's review list, its filters and the search, against the stand-in server's 12 tasks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewListActivityTest {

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

    /**
     * Package-private so that ReviewDetailsActivityTest reaches the list the same way: it signs in
     * as the sponsor, routes from the main screen and launches the activity the router started.
     */
    static Activity open(ExpoServer server, String path) throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Router.navigate(main, path);
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }

    /**
     * Counts adapter items, which include an empty-state row when there is one, as searchByKeyword
     * shows.
     */
    static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_review)).getAdapter().getItemCount();
    }

    private static void tap(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        AppRunner.row(view, position).performClick();
    }

    /**
     * The dialog sits in a fragment's child manager, not the activity's, so each added fragment is
     * searched for the tag and the last match is kept; if none holds the tag, dialog stays null.
     */
    private static void pickDate(FragmentActivity activity, int field, String tag, int year, int month, int day) {
        activity.findViewById(field).performClick();
        AppRunner.idle();
        DatePickerBottomDialog dialog = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && fragment.getChildFragmentManager().findFragmentByTag(tag) != null) {
                dialog = (DatePickerBottomDialog) fragment.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        ((DatePicker) dialog.binding.datePicker).updateDate(year, month, day);
        // Confirms the date as the dialog's sure button does, and idling lets the drawer take the
        // value.
        dialog.binding.btnSure.performClick();
        AppRunner.idle();
    }

    @Test
    public void listPagesAndStatusChips() throws Exception {
        Activity list = open(server, "/app/reviewListActivity");
        AppRunner.waitFor(() -> rows(list) > 0);
        AppRunner.screenshot(list, "ReviewListActivity");
        // The first page holds ten of the twelve tasks.
        assertEquals(10, rows(list));

        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoLoadMore();
        AppRunner.idle();
        // autoLoadMore requests the next page, which brings the remaining two tasks.
        AppRunner.waitFor(() -> rows(list) > 10);
        assertEquals(12, rows(list));

        // The status chips replace the list: six rows for the reviews chip, then nine for the
        // failed chip, each waited on in the direction the count moves.
        list.findViewById(R.id.tv_filter_reviews).performClick();
        AppRunner.waitFor(() -> rows(list) < 12);
        assertEquals(6, rows(list));
        list.findViewById(R.id.tv_filter_failed).performClick();
        AppRunner.waitFor(() -> rows(list) > 6);
        assertEquals(9, rows(list));
    }

    @Test
    public void filterDrawerByTypeExhibitionAndDates() throws Exception {
        FragmentActivity list = (FragmentActivity) open(server, "/app/reviewListActivity");
        AppRunner.waitFor(() -> rows(list) > 0);
        list.findViewById(R.id.tv_filter).performClick();
        // The drawer loads its exhibitions asynchronously, so the test waits for both before
        // tapping row 0.
        AppRunner.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_filter_belong_exhibition)).getAdapter().getItemCount() == 2);
        // Position 7 picks a review type and position 0 the first exhibition; both depend on the
        // order in which the drawer lists them.
        tap(list, R.id.rv_filter_review_type, 7);
        tap(list, R.id.rv_filter_belong_exhibition, 0);
        // Months are zero-based, as DatePicker.updateDate takes them.
        pickDate(list, R.id.tv_filter_start_time, "StartTimerPickerDialog", 2026, 11, 1);
        pickDate(list, R.id.tv_filter_end_time, "EndTimerPickerDialog", 2026, 11, 31);
        AppRunner.screenshot(list, "ReviewListActivity-filter");
        list.findViewById(R.id.btn_filter_sure).performClick();
        // Waiting for fewer than ten rows shows the filtered reload has replaced the first page.
        AppRunner.waitFor(() -> rows(list) < 10);

        // Exhibition area planning of the Spring Expo in December: one task of the twelve.
        assertEquals(1, rows(list));
    }

    @Test
    public void searchByKeyword() throws Exception {
        Activity list = open(server, "/app/reviewListActivity");
        // The search box on the list is a disabled field that only opens the search screen.
        list.findViewById(R.id.et_search_disable).performClick();
        Activity search = AppRunner.launch(AppRunner.nextStartedActivity());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("visitor guide");
        // The IME search action starts the query, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> rows(search) > 0);
        AppRunner.screenshot(search, "ReviewSearchActivity");
        assertEquals(2, rows(search));

        box.setText("no such review");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> rows(search) != 2);
        // The empty view is the one row left.
        assertEquals(1, rows(search));
    }
}
