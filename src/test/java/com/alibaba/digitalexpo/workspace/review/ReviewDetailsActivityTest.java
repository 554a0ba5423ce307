package com.alibaba.digitalexpo.workspace.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.review.presenter.FlowReviewPresenter;
import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.activity.ExhibitsDetailsActivity;
import com.alibaba.digitalexpo.workspace.review.activity.InfoListActivity;
import com.alibaba.digitalexpo.workspace.review.activity.ProjectDetailsActivity;
import com.alibaba.digitalexpo.workspace.review.activity.RejectReasonActivity;
import com.alibaba.digitalexpo.workspace.review.activity.ReviewDetailsActivity;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ExpoServer;

/**
 * Review details, approve and reject against the stand-in server. Each test decides another task:
 * tk01 (meeting) approve, tk03 (exhibition area) re-audit, tk04 (exhibitor quit) reject, tk05
 * (exhibitor sign-up) the required form field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewDetailsActivityTest {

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

    private static JsonObject task(String taskId) {
        return server.first("auditTasks", "taskId", taskId);
    }

    /** Opens the task's details as the list and the task cards do, waits for the view to show. */
    private static Activity details(Activity main, String taskId, int shown) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", taskId);
        Router.navigateWithBundle(main, "/app/reviewDetailsActivity", bundle);
        Activity details = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> details.findViewById(shown).getVisibility() == View.VISIBLE);
        return details;
    }

    private static Activity details(String taskId, int shown) throws Exception {
        return details(AppRunner.signIn(server, "sponsor@expo.test"), taskId, shown);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int list, int position) {
        return AppRunner.row(activity.findViewById(list), position);
    }

    @Test
    public void approveFromTheListOpensTheNextTask() throws Exception {
        Activity list = ReviewListActivityTest.open(server, "/app/reviewListActivity");
        AppRunner.waitFor(() -> ReviewListActivityTest.rows(list) > 0);
        row(list, R.id.rv_review, 0).performClick();
        Activity details = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> details.findViewById(R.id.tv_pass).getVisibility() == View.VISIBLE);
        AppRunner.screenshot(details, "ReviewDetailsActivity");
        assertEquals("Meeting", text(details, R.id.tv_review_type));
        assertTrue(text(details, R.id.tv_review_meeting_name).contains("茶文化论坛"));

        // The required option through the picker.
        row(details, R.id.rv_approve, 0).performClick();
        Intent pick = AppRunner.nextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        AppRunner.waitFor(() -> picker.findViewById(R.id.rv_picker) != null);
        AppRunner.screenshot(picker, "PickerActivity");
        row(picker, R.id.rv_picker, 0).performClick();
        picker.findViewById(R.id.btn_submit).performClick();
        shadowOf(details).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRunner.idle();

        details.findViewById(R.id.tv_pass).performClick();
        AppRunner.waitFor(() -> "SUCCESSED".equals(task("tk01").get("state").getAsString()));
        assertEquals("1", task("tk01").getAsJsonObject("form").getAsJsonArray("group1").get(0).getAsJsonObject().get("propertyValue").getAsString());
        // Continuous audit is on by default: the newest auditing task opens, this one closes.
        Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        assertEquals("tk02", next[0].getStringExtra("reviewBusinessId"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void rejectWithAReasonOfFiveTo200Characters() throws Exception {
        Activity details = details("tk04", R.id.tv_reject);
        // Continuous audit off: the decision ends the run.
        details.findViewById(R.id.iv_continuous_review_status).performClick();
        details.findViewById(R.id.tv_reject).performClick();
        Activity reject = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(reject instanceof RejectReasonActivity);
        EditText reason = reject.findViewById(R.id.et_reason);

        reason.setText("late");
        assertFalse(reject.findViewById(R.id.tv_submit).isEnabled());
        reason.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals(200, reason.length());
        assertEquals("200/200", text(reject, R.id.tv_input_count));
        reason.setText("Schedule conflict is no reason");
        AppRunner.screenshot(reject, "RejectReasonActivity");
        reject.findViewById(R.id.tv_submit).performClick();

        AppRunner.waitFor(() -> "FAILED".equals(task("tk04").get("state").getAsString()));
        AppRunner.waitFor(reject::isFinishing);
        assertTrue(details.isFinishing());
        JsonObject node = task("tk04").getAsJsonArray("nodes").get(1).getAsJsonObject();
        assertEquals("Schedule conflict is no reason", node.get("remark").getAsString());
        assertEquals("Anna Li", node.get("auditUserName").getAsString());
    }

    @Test
    public void aRequiredFieldLeftEmptyStopsTheApproval() throws Exception {
        Activity details = details("tk05", R.id.tv_pass);
        AppRunner.waitFor(() -> ((RecyclerView) details.findViewById(R.id.rv_approve)).getAdapter().getItemCount() == 3);
        details.findViewById(R.id.tv_pass).performClick();
        AppRunner.idle();

        assertEquals("Please fill in Booth price", ShadowToast.getTextOfLatestToast());
        assertEquals("AUDITING", task("tk05").get("state").getAsString());
    }

    @Test
    public void aTaskAuditedMeanwhileShowsTheReAuditDialog() throws Exception {
        Activity details = details("tk03", R.id.tv_pass);
        task("tk03").addProperty("state", "SUCCESSED");
        details.findViewById(R.id.tv_pass).performClick();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRunner.screenshot(details, "ReviewDetailsActivity-reaudit");
        assertEquals(1, task("tk03").getAsJsonArray("nodes").size());
    }

    /** A recorded meeting's video plays the recording, not the meeting's cover video. */
    @Test
    public void aRecordedMeetingPlaysItsRecording() throws Exception {
        JsonObject config = server.first("meetings", "meetingId", "m1").getAsJsonObject("config");
        config.addProperty("type", "RECORD");
        config.add("meetingVod", JsonParser.parseString("[{\"playURL\": \"https://cdn.example/forum.mp4\"}]"));
        try {
            Activity meeting = details("tk01", R.id.v_config_cover_video);
            meeting.findViewById(R.id.v_config_cover_video).findViewById(R.id.iv_video_cover).performClick();
            assertEquals("https://cdn.example/forum.mp4", AppRunner.nextStartedActivity().getStringExtra("url"));
        } finally {
            config.addProperty("type", "LIVE");
            config.remove("meetingVod");
        }
    }

    /** A closed details screen no longer listens for the end of an audit run. */
    @Test
    public void aClosedDetailsScreenStopsListening() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", "tk01");
        Router.navigateWithBundle(AppRunner.signIn(server, "sponsor@expo.test"), "/app/reviewDetailsActivity", bundle);
        ActivityController<ReviewDetailsActivity> details = Robolectric.buildActivity(ReviewDetailsActivity.class, AppRunner.nextStartedActivity()).setup();
        FlowReviewPresenter presenter = details.get().presenter;
        assertTrue(EventBus.getDefault().isRegistered(presenter));
        details.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }

    @Test
    public void readOnlyListsAndDetails() throws Exception {
        Activity meeting = details("tk01", R.id.tv_review_meeting_agenda_next);
        RecyclerView files = meeting.findViewById(R.id.v_review_meeting).findViewById(R.id.rv_attachment);
        AppRunner.row(files, 0).findViewById(R.id.tv_scan_attachment).performClick();
        Intent pdf = AppRunner.nextStartedActivity();
        assertEquals(server.url() + "/files/live/agenda.pdf", pdf.getStringExtra("url"));
        meeting.findViewById(R.id.tv_review_meeting_agenda_next).performClick();
        Activity agenda = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(agenda instanceof InfoListActivity);
        assertEquals(2, ((RecyclerView) agenda.findViewById(R.id.rv_info)).getAdapter().getItemCount());

        Activity apply = details(agenda, "tk05", R.id.v_apply_project);
        apply.findViewById(R.id.v_apply_project).performClick();
        Activity project = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(project instanceof ProjectDetailsActivity);
        assertTrue(text(project, R.id.tv_project_name).contains("茶园扩建"));

        Bundle bundle = new Bundle();
        bundle.putParcelable("detailsInfo", new Gson().fromJson("{\"productId\":\"pr1\",\"productName\":{\"zh-cn\":\"龙井绿茶\",\"en-us\":\"Longjing tea\"},\"productPrice\":\"128\"}", CommonInfo.class));
        Router.navigateWithBundle(apply, "/app/exhibitsDetailsActivity", bundle);
        Activity exhibit = AppRunner.launch(AppRunner.nextStartedActivity());
        assertTrue(exhibit instanceof ExhibitsDetailsActivity);
        AppRunner.screenshot(exhibit, "ExhibitsDetailsActivity");
        assertTrue(text(exhibit, R.id.tv_exhibits_name).contains("龙井绿茶"));
    }
}
