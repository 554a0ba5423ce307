/*
 * Exercises the task list against a local ExpoServer that is started once per class and seeded
 * with nine more tasks, signing in before each test from cleared preferences. openTaskList goes
 * from the main screen through the router to the list and waits for the first page of ten rows,
 * and opened polls for the next started intent. The first test reorders tasks by changing a
 * record's sortedTime on the server, drives refresh and load-more on the SmartRefreshLayout, and
 * restores the value before it taps a row. The second test checks which rows lead to the tip page.
 * The list, row, text and tap helpers come from MainActivityTest.
 */
package com.alibaba.digitalexpo.workspace.task;

import static com.alibaba.digitalexpo.workspace.home.MainActivityTest.count;
import static com.alibaba.digitalexpo.workspace.home.MainActivityTest.hold;
import static com.alibaba.digitalexpo.workspace.home.MainActivityTest.list;
import static com.alibaba.digitalexpo.workspace.home.MainActivityTest.tap;
import static com.alibaba.digitalexpo.workspace.home.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.activity.LiveActivity;
import com.alibaba.digitalexpo.workspace.review.activity.ReviewDetailsActivity;
import com.alibaba.digitalexpo.workspace.task.activity.TaskListActivity;
import com.alibaba.digitalexpo.workspace.task.activity.TipActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** The to-do list: paged, refreshed, and each task opening its screen or the tip page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskListActivityTest {

    /**
     * Shared by both tests: the seeded records stay for the whole class, so any change a test
     * makes to them must be undone before it ends.
     */
    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
        // A newer live task and eight older review tasks besides the three seeded ones: twelve, a
        // page of ten and two more.
        hold(server, "tasks", "{\"id\":\"night\",\"userId\":\"2001\",\"primary\":\"LIVE\",\"businessId\":\"l5\","
                + "\"sortedTime\":\"1765000000000\",\"title\":{\"zh-cn\":\"夜市\",\"en-us\":\"Night market\"}}");
        // Each of the eight is one unit of sortedTime older than the one before it (1763000000000,
        // 1763000000000 - 1, and so on), so they sort in loop order, all below the night task.
        for (int i = 0; i < 8; i++) {
            hold(server, "tasks", "{\"id\":\"more" + i + "\",\"userId\":\"2001\",\"primary\":\"PROCESS\",\"businessId\":\"tk01\","
                    + "\"sortedTime\":\"" + (1763000000000L - i) + "\",\"title\":{\"zh-cn\":\"审核 " + i + "\",\"en-us\":\"Review " + i + "\"}}");
        }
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
     * Signs in the sponsor account, routes to the task list path and launches the intent that the
     * routing recorded. Waiting for ten rows means the first page has come back from the server.
     */
    private static TaskListActivity openTaskList() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Router.navigate(main, "/app/taskListActivity");
        TaskListActivity tasks = (TaskListActivity) AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> count(list(tasks, R.id.rv_task)) == 10);
        return tasks;
    }

    /**
     * The one-element array hands the polled intent out of the lambda. Each poll takes an intent
     * off the started-activity queue, so the intent that ends the wait is the one returned, and an
     * intent seen only inside a failed poll is not lost.
     */
    private static Intent opened() throws Exception {
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void tasksComePagedAndAReviewTaskOpensTheReview() throws Exception {
        TaskListActivity screen = openTaskList();
        RecyclerView tasks = list(screen, R.id.rv_task);
        AppRunner.screenshot(screen, "task_list");
        // The night task has the newest sortedTime of all, so it heads the first page.
        assertEquals("Night market", text(tasks, 0, R.id.tv_task_title));

        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        // Setting sortedTime to 1 in the server's stored record makes night the oldest task. After
        // a refresh the task titled Opening live leads, and night moves to the very end: index 11
        // of 12, reached only once load-more brings the last two rows.
        server.first("tasks", "id", "night").addProperty("sortedTime", "1");
        refresh.autoRefresh();
        AppRunner.idle();
        AppRunner.waitFor(() -> text(tasks, 0, R.id.tv_task_title).equals("Opening live"));
        refresh.autoLoadMore();
        AppRunner.idle();
        AppRunner.waitFor(() -> count(tasks) == 12);
        assertEquals("Night market", text(tasks, 11, R.id.tv_task_title));
        // A refresh after more pages starts again at the first page.
        refresh.autoRefresh();
        AppRunner.idle();
        // Dropping back to ten rows shows that the refresh replaced both pages instead of
        // appending to them.
        AppRunner.waitFor(() -> count(tasks) == 10);
        // Restores the seeded sortedTime, because the server data is shared with the other test in
        // this class.
        server.first("tasks", "id", "night").addProperty("sortedTime", "1765000000000");

        // Row 1 opens the review details, and its intent carries the task's businessId under
        // reviewBusinessId.
        tap(tasks, 1);
        Intent review = opened();
        assertEquals(ReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("tk01", review.getStringExtra("reviewBusinessId"));
    }

    @Test
    public void anUnpublishedLiveOrAFinishedReviewOpensTheTipPage() throws Exception {
        TaskListActivity screen = openTaskList();
        RecyclerView tasks = list(screen, R.id.rv_task);

        // Row 0 is the night LIVE task. It goes to the tip page rather than a live screen, and
        // carries its English title as the title extra.
        tap(tasks, 0);
        Intent live = opened();
        assertEquals(TipActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Night market", live.getStringExtra("title"));

        // Row 3 also leads to the tip page; only the class of its intent is checked.
        tap(tasks, 3);
        assertEquals(TipActivity.class.getName(), opened().getComponent().getClassName());
    }
}
