/*
 * Runs LiveActivity under Robolectric against an ExpoServer that is started once for the class and
 * shared by every test. The tests cover four paths: a host pushing a live and ending it, room
 * commands that close the push, how the state of a live picks the page the screen goes to, and the
 * controls of the replay player. open() keeps the controller of the screen it builds in the static
 * opened, and tears that screen down before the next open once it is finishing. A Viewer joins the
 * same interaction room under another uid to send the comments, likes and command messages that
 * the host screen has to react to. The helpers read texts, visible list rows and dialogs from the
 * screen's first fragment.
 */
package com.alibaba.digitalexpo.workspace.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.activity.LiveActivity;
import com.alibaba.digitalexpo.workspace.live.fragment.PlaybackFragment;
import com.alibaba.digitalexpo.workspace.live.fragment.PushFragment;
import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.interaction.InteractionCommonCb;
import com.alibaba.dingpaas.interaction.InteractionEnterRoomReq;
import com.alibaba.dingpaas.interaction.InteractionModule;
import com.alibaba.dingpaas.interaction.InteractionSendCommentCb;
import com.alibaba.dingpaas.interaction.InteractionSendCommentReq;
import com.alibaba.dingpaas.interaction.InteractionSendCommentRsp;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageCb;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageReq;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageRsp;
import com.alibaba.dingpaas.interaction.InteractionSendLikesCb;
import com.alibaba.dingpaas.interaction.InteractionSendLikesReq;
import com.alibaba.dingpaas.interaction.InteractionSendLikesRsp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.router.Router;
import server.ExpoServer;

/** Hosting a live from the live screen: the push, its live room, the end and the other pages it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveActivityTest {

    /**
     * Shared by all tests in this class, so a record edited by one test, such as the reviewable
     * flag of l4, stays edited for the tests that run after it.
     */
    private static ExpoServer server;
    /**
     * Controller of the last LiveActivity that open() built. It is set to null before each test,
     * so open() never tears down a screen left over from an earlier test.
     */
    private static ActivityController<LiveActivity> opened;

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
        // Clears the preferences synchronously, so the next test signs in from an empty store
        // instead of reusing a saved sign-in.
        PreferencesManage.getInstance().clearSync();
        opened = null;
    }

    @Test
    public void hostStartsPushesAndEndsALive() throws Exception {
        // The title is checked before the push, while the screen still shows the details of l1.
        Activity live = open(AppRunner.signIn(server, "sponsor@expo.test"), "l1");
        AppRunner.screenshot(live, "LiveBefore");
        assertEquals("Opening ceremony", text(live, R.id.tv_live_title));

        // Pushing only goes live after the countdown, and rv_message exists only on the room view
        // that follows it. That is why the server check comes after this wait.
        live.findViewById(R.id.btn_push_live).performClick();
        countdown(live);
        AppRunner.waitFor(() -> live.findViewById(R.id.rv_message) != null);
        assertEquals("ONGOING", server.first("lives", "liveId", "l1").get("liveStatus").getAsString());

        // A second uid enters room-l1 as Lily. The online count then reads "2 online": the host
        // plus this visitor. Viewer comments are expected as the nickname, a full-width colon and
        // the text.
        Viewer visitor = new Viewer("visitor-1");
        visitor.room.enterRoom(new InteractionEnterRoomReq("room-l1", "Lily"), visitor);
        visitor.messages.sendComment(new InteractionSendCommentReq("room-l1", 0, "Hello host", new java.util.HashMap<>()), visitor);
        // These three likes are the source of the "3" that the end page shows later. The two
        // people in the room give its viewer count of "2".
        visitor.messages.sendLikes(new InteractionSendLikesReq("room-l1", 3), visitor);
        AppRunner.waitFor(() -> text(live, R.id.tv_live_online).equals("2 online") && comments(live).contains("Lily：Hello host"));

        EditText input = live.findViewById(R.id.et_content);
        input.setText("Welcome all");
        live.findViewById(R.id.btn_send).performClick();
        AppRunner.waitFor(() -> comments(live).contains("Host: Welcome all"));

        // The notice dialog is looked up in the push fragment's child fragment manager by the tag
        // NoticeEditDialog, and it has its own et_content field, separate from the comment box.
        live.findViewById(R.id.tv_live_notice).performClick();
        DialogFragment notice = dialog(live, "NoticeEditDialog");
        ((EditText) notice.getDialog().findViewById(R.id.et_content)).setText("Prizes at 11:00");
        notice.getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        AppRunner.waitFor(() -> text(live, R.id.tv_live_notice).equals("Prizes at 11:00"));

        // The camera switch is checked only through a log entry with the tag AliLiveEngine and the
        // message "switchCamera", so the test depends on the engine writing exactly that entry.
        live.findViewById(R.id.btn_live_switch_camera).performClick();
        assertTrue(ShadowLog.getLogsForTag("AliLiveEngine").stream().anyMatch(log -> log.msg.equals("switchCamera")));
        AppRunner.screenshot(live, "LivePushing");

        // Ending asks for confirmation in the finishChat dialog. The end page appears only after
        // tv_sure is tapped, and btn_live_end_finish marks that it has arrived.
        live.findViewById(R.id.btn_live_end).performClick();
        dialog(live, "finishChat").getDialog().findViewById(R.id.tv_sure).performClick();
        AppRunner.waitFor(() -> live.findViewById(R.id.btn_live_end_finish) != null);
        // live_end_data_like and live_end_data_viewer each contain a tv_end_date_content. The text
        // is therefore read inside each block, not from the activity.
        AppRunner.waitFor(() -> text(((View) live.findViewById(R.id.live_end_data_like)), R.id.tv_end_date_content).equals("3"));
        assertEquals("2", text(((View) live.findViewById(R.id.live_end_data_viewer)), R.id.tv_end_date_content));
        assertEquals("ENDED", server.first("lives", "liveId", "l1").get("liveStatus").getAsString());
        // Turning the switch on makes the server set reviewable to 1 for l1. The test polls the
        // record because the update arrives asynchronously.
        live.findViewById(R.id.switch_end_playback_visible).performClick();
        AppRunner.waitFor(() -> server.first("lives", "liveId", "l1").get("reviewable").getAsInt() == 1);
        AppRunner.screenshot(live, "LiveEnd");
    }

    @Test
    public void offlineAndTerminalSwitchCommandsFromTheRoomEndThePush() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        // The back-end viewer never enters the room. It only sends custom messages into room-l2,
        // and those act as room commands.
        Viewer backEnd = new Viewer("back-end");
        Activity live = open(main, "l2");
        countdown(live);
        // "1 online" means only the host is in the room, so the push is live before the command is
        // sent.
        AppRunner.waitFor(() -> text(live, R.id.tv_live_online).equals("1 online"));
        // An OFFLINE command aimed at ANDROID terminals closes the screen. It shows the toast and
        // passes the same text to the failure page under keyDate.
        backEnd.command("room-l2", "{\"businessType\":\"LIVE\",\"terminalType\":\"ANDROID\",\"messageType\":\"CMD\",\"messageContent\":\"OFFLINE\"}");
        AppRunner.waitFor(live::isFinishing);
        assertEquals("This live stream has been taken down", ShadowToast.getTextOfLatestToast());
        assertEquals("This live stream has been taken down", failurePage().getStringExtra("keyDate"));

        // open() first destroys the finished screen from the first push, then starts a new push of
        // l2.
        Activity again = open(main, "l2");
        countdown(again);
        AppRunner.waitFor(() -> again.findViewById(R.id.rv_message) != null);
        // TERMINAL_SWITCH is sent to ALL terminals with BACK_END_MANAGER as the new terminal. It
        // ends this push with a different message on the failure page.
        backEnd.command("room-l2", "{\"businessType\":\"LIVE\",\"terminalType\":\"ALL\",\"messageType\":\"CMD\",\"messageContent\":\"TERMINAL_SWITCH\",\"businessCustomContent\":{\"terminal\":\"BACK_END_MANAGER\"}}");
        AppRunner.waitFor(again::isFinishing);
        assertEquals("The live stream moved to another device", failurePage().getStringExtra("keyDate"));
    }

    @Test
    public void theLiveStateChoosesThePage() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        // l5 never shows a fragment. The screen finishes at once and starts TipActivity with a
        // desc that tells the host to go live on a computer.
        assertTrue(open(main, "l5").isFinishing());
        Intent tip = AppRunner.nextStartedActivity();
        assertTrue(tip.getComponent().getClassName().endsWith("TipActivity"));
        assertEquals("Please start the live stream on a computer", tip.getStringExtra("desc"));

        // l4 opens in playback mode. Its video is not transcoded yet, so the seek bar is hidden
        // and a toast explains why.
        Activity untranscoded = open(main, "l4");
        assertTrue(((FragmentActivity) untranscoded).getSupportFragmentManager().getFragments().get(0) instanceof PlaybackFragment);
        assertEquals(View.GONE, untranscoded.findViewById(R.id.seek_play).getVisibility());
        assertEquals("The playback video is still being transcoded", ShadowToast.getTextOfLatestToast());

        // This edits the server's record of l4 in place. Once reviewable is 0, the replay may no
        // longer be shown and opening l4 leads to the failure page with the live's title.
        server.first("lives", "liveId", "l4").addProperty("reviewable", 0);
        assertTrue(open(main, "l4").isFinishing());
        assertEquals("Buyers' meeting", failurePage().getStringExtra("title"));

        // An unknown live id gets the server's bilingual error as a toast and then the failure
        // page. The last call only asserts that this page was started.
        assertTrue(open(main, "nothing").isFinishing());
        assertEquals("直播不存在 No such live", ShadowToast.getTextOfLatestToast());
        failurePage();
    }

    @Test
    public void playbackPlaysPausesAndSeeksTheReplay() throws Exception {
        Activity live = open(AppRunner.signIn(server, "sponsor@expo.test"), "l3");
        // The replay of l3 reports a total of 01:30, and the later seek is measured against that.
        AppRunner.waitFor(() -> text(live, R.id.tv_total_duration).equals("01:30"));
        live.findViewById(R.id.iv_play_status).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.btn_pause).getVisibility());
        live.findViewById(R.id.btn_pause).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.btn_pause).getVisibility());
        SeekBar seek = live.findViewById(R.id.seek_play);
        // The listener is called the way a user drag would call it, with fromUser true. The test
        // expects progress 50 to land at half of 01:30, which is 00:45. A plain string comparison
        // works here because both times are zero-padded mm:ss.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        AppRunner.waitFor(() -> text(live, R.id.tv_played_duration).compareTo("00:45") >= 0);
        AppRunner.screenshot(live, "Playback");
    }

    /** The failure page that the live screen went to. */
    private static Intent failurePage() {
        // Takes the next started intent off the queue, so a later call sees only activities
        // started after this one. It fails unless that intent targets FailureActivity.
        Intent next = AppRunner.nextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("FailureActivity"));
        return next;
    }

    /** Opens the live as the live list does, once the live screen opened before has closed. */
    private static Activity open(Activity from, String liveId) throws Exception {
        // Only a screen that is already finishing is paused, stopped and destroyed. A screen that
        // is still running stays open, and the new screen is built beside it.
        if (opened != null && opened.get().isFinishing()) {
            opened.pause().stop().destroy();
        }
        // Grants camera, microphone, phone-state and storage permissions up front, so the push
        // never stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Bundle bundle = new Bundle();
        bundle.putString("keyLiveId", liveId);
        // Goes through the Router with keyLiveId, the way the live list does. The intent it starts
        // is then built into a real LiveActivity.
        Router.navigateWithBundle(from, "/app/liveActivity", bundle);
        opened = Robolectric.buildActivity(LiveActivity.class, AppRunner.nextStartedActivity()).setup();
        Activity live = opened.get();
        // The screen either finishes at once, to go to another page, or attaches a push or
        // playback fragment. open() returns after whichever comes first, so a caller can get back
        // a screen that is already finishing.
        AppRunner.waitFor(() -> live.isFinishing() || !((FragmentActivity) live).getSupportFragmentManager().getFragments().isEmpty());
        return live;
    }

    /** Waits for the push address (live/start), then lets the 3-second countdown run out. */
    private static void countdown(Activity live) throws Exception {
        // The cast assumes the first fragment is the push fragment. Calling this on a playback
        // screen fails right here.
        PushFragment push = (PushFragment) ((FragmentActivity) live).getSupportFragmentManager().getFragments().get(0);
        // A non-null stream name means the live/start reply has arrived. Only after that does
        // moving the main looper clock forward by 3 seconds let the countdown run out.
        AppRunner.waitFor(() -> push.presenter.getStreamName() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String text(Object root, int id) {
        // Takes either an Activity or a View as the root, so the test can read an id that appears
        // in more than one included block.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String comments(Activity live) {
        // Reads only the rows the RecyclerView currently has attached. Each is cast to TextView
        // and followed by a newline, so contains() matches a whole comment line.
        RecyclerView list = live.findViewById(R.id.rv_message);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        return shown.toString();
    }

    private static DialogFragment dialog(Activity live, String tag) throws Exception {
        // The dialogs are shown by the first fragment, so they are found through its child
        // fragment manager. The activity's own manager does not hold them.
        Fragment push = ((FragmentActivity) live).getSupportFragmentManager().getFragments().get(0);
        AppRunner.waitFor(() -> push.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) push.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Someone else in the live room, on the interaction stand-in. */
    static class Viewer implements InteractionCommonCb, InteractionSendCommentCb, InteractionSendLikesCb, InteractionSendCustomMessageCb {
        final com.alibaba.dingpaas.interaction.InteractionRoomServiceInterface room;
        final com.alibaba.dingpaas.interaction.InteractionMessageServiceInterface messages;

        Viewer(String uid) {
            // Each uid gets its own interaction manager, which keeps this viewer apart from the
            // host's session in the app.
            InteractionModule module = InteractionModule.getInteractionManager(uid);
            room = module.getRoomService();
            messages = module.getMessageService();
        }

        void command(String roomId, String json) {
            // The JSON string is the whole message body. The screen reads businessType,
            // terminalType, messageType and messageContent from it.
            messages.sendCustomMessage(new InteractionSendCustomMessageReq(roomId, 0, json, 0, new ArrayList<>()), this);
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onSuccess(InteractionSendCommentRsp rsp) {
        }

        @Override
        public void onSuccess(InteractionSendLikesRsp rsp) {
        }

        @Override
        public void onSuccess(InteractionSendCustomMessageRsp rsp) {
        }

        @Override
        public void onFailure(DPSError error) {
        }
    }
}
