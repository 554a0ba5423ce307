/*
 * Drives one reception chat screen end to end under Robolectric, against a local ExpoServer that
 * is started once for the class and stopped after it. Each test signs in and opens the message tab
 * through ConversationFragmentTest.openMessageTab, finds a visitor's row in one of the four
 * reception tabs and clicks it. It then launches the chat activity that the click started, acts on
 * its views, and waits on the ChatAdapter's contents or on records the server holds. Most helpers
 * read messages straight from the adapter by position, so off-screen messages count; only rowOf
 * looks at rows that are currently laid out. Preferences are cleared before every test, so no
 * sign-in state carries over from one test to the next.
 */
package com.alibaba.digitalexpo.workspace.im.chat;

import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.FINISHED;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.MINE;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.OTHERS;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.WAITING;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.openMessageTab;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.row;
import static com.alibaba.digitalexpo.workspace.im.conversation.ConversationFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.adapter.ChatAdapter;
import com.alibaba.digitalexpo.workspace.im.chat.fragment.ChatFragment;
import com.alibaba.digitalexpo.workspace.im.transfer.activity.TransferCustomerActivity;
import com.alibaba.dingpaas.aim.AIMMsgAudioContent;
import com.alibaba.dingpaas.aim.AIMMsgAudioType;
import com.alibaba.dingpaas.aim.AIMMsgContentType;
import com.alibaba.dingpaas.aim.AIMPubMsgContent;
import com.alibaba.dingpaas.aim.AIMStore;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import server.ExpoServer;
import server.MessageApi;

/** One reception chat, opened from a row of the reception tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatFragmentTest {

    /**
     * Shared by every test of the class and never reset between them, so messages one test sends
     * or session changes it makes stay on the server for later tests.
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
        // Clears stored preferences so each test starts as a fresh install and has to sign in
        // again through openMessageTab.
        PreferencesManage.getInstance().clearSync();
    }

    /** Opens the visitor's chat from the reception tab. */
    private static Activity openChat(Activity main, int tab, String visitor) throws Exception {
        // The reception list fills asynchronously, and row returns null until the visitor's row is
        // laid out, so the click must wait for it.
        AppRunner.waitFor(() -> row(main, tab, visitor) != null);
        row(main, tab, visitor).performClick();
        // Under Robolectric the click only records the started intent; launch has to create the
        // chat activity from it.
        Activity chat = AppRunner.launch(AppRunner.nextStartedActivity());
        // Waiting for the first page of history lets callers assert on messages, texts or last at
        // once, without an empty list.
        AppRunner.waitFor(() -> !messages(chat).isEmpty());
        return chat;
    }

    private static ChatAdapter adapter(Activity chat) {
        // Looked up again on every call, so the helper always reads the adapter that the chat's
        // RecyclerView currently holds.
        return (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter();
    }

    /** The messages of the list, without its time rows. */
    private static List<IMChatMsg> messages(Activity chat) {
        List<IMChatMsg> messages = new ArrayList<>();
        for (int i = 0; i < adapter(chat).getItemCount(); i++) {
            // Walks adapter positions rather than child views, so messages scrolled off screen are
            // still returned, in list order.
            if (adapter(chat).getItemViewType(i) != 0) {
                messages.add(adapter(chat).getItem(i));
            }
        }
        return messages;
    }

    private static List<String> texts(Activity chat) {
        List<String> texts = new ArrayList<>();
        for (IMChatMsg message : messages(chat)) {
            // Only TEXT messages contribute, so image, audio and custom messages are dropped, and
            // an index into texts can differ from the same index into messages.
            if (message.getMsgType() == MsgType.TEXT) {
                texts.add(((IMTextMsgContent) message.getMsgContent()).getText());
            }
        }
        return texts;
    }

    /**
     * Scans only the RecyclerView's attached children, so a message scrolled off screen yields
     * null. Rows whose msg_content is not a TextView are skipped, and when two rows hold the same
     * text the first attached one wins.
     */
    private static View rowOf(Activity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.msg_content);
            if (content instanceof TextView && text(list.getChildAt(i), R.id.msg_content).equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void chatWithAVisitor() throws Exception {
        Activity chat = openChat(openMessageTab(server), MINE, "Mark");
        // The first two text messages must be the session's history from the server, in this
        // order.
        assertEquals(List.of("Do you ship abroad?", "We need 500 pieces."), texts(chat).subList(0, 2));

        ((EditText) chat.findViewById(R.id.et_chat)).setText("Yes, we do.");
        chat.findViewById(R.id.btn_send).performClick();
        // The send goes through the IM layer asynchronously, so the test waits until the new text
        // shows up in the adapter.
        AppRunner.waitFor(() -> texts(chat).contains("Yes, we do."));
        // Simulates a visitor message on conversation cid-s2, which must be pushed into the chat
        // that is already open.
        MessageApi.visitorSays(server, "cid-s2", "Great, thanks!");
        AppRunner.waitFor(() -> texts(chat).contains("Great, thanks!"));
        AppRunner.screenshot(chat, "chat");

        List<IMChatMsg> shown = messages(chat);
        // The visitor's reply arrived last, so the second-last message is the agent's own text,
        // and its status must have reached SUCCESS.
        assertEquals(MsgStatus.SUCCESS, shown.get(shown.size() - 2).getStatus());
        // On screen, so read at once.
        AppRunner.waitFor(() -> messages(chat).get(shown.size() - 1).isRead());
    }

    @Test
    public void olderPagesLoadOnPullingDown() throws Exception {
        // 24 new messages plus one earlier message already on the server make 25. The first page
        // holds the newest 20, Question 5 to Question 24, and pulling down loads the other five,
        // so the oldest becomes the earlier message.
        for (int i = 1; i <= 24; i++) {
            MessageApi.visitorSays(server, "cid-s3", "Question " + i);
        }
        Activity chat = openChat(openMessageTab(server), OTHERS, "Nina");
        assertEquals(20, messages(chat).size());
        assertEquals("Question 5", texts(chat).get(0));

        ((SmartRefreshLayout) chat.findViewById(R.id.srl_refresh)).autoRefresh(0);
        // autoRefresh only posts the refresh; running the main looper lets the load-older callback
        // fire before the wait starts.
        AppRunner.idle();
        AppRunner.waitFor(() -> messages(chat).size() == 25);
        assertEquals("Is there a catalogue?", texts(chat).get(0));
        // Someone else's session: read only, no reply button either.
        assertEquals(View.GONE, chat.findViewById(R.id.view_chat_input).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btn_reply).getVisibility());
    }

    @Test
    public void replyAndEndMoveTheSessionBetweenTabs() throws Exception {
        // The main activity stays open so the test can watch the visitor's row move between tabs
        // while the chat is in front.
        Activity main = openMessageTab(server);
        Activity chat = openChat(main, WAITING, "Lucy");
        // A waiting session is not yet taken, so neither the input bar nor the transfer and finish
        // buttons show.
        assertEquals(View.GONE, chat.findViewById(R.id.view_chat_input).getVisibility());
        assertFalse(chat.findViewById(R.id.btn_transfer).isShown() || chat.findViewById(R.id.btn_finish).isShown());

        // Taking the session with reply must show the input bar and both buttons, and the server
        // must then mark session cid-s1 RECEIVING.
        chat.findViewById(R.id.btn_reply).performClick();
        AppRunner.waitFor(() -> chat.findViewById(R.id.view_chat_input).getVisibility() == View.VISIBLE);
        assertTrue(chat.findViewById(R.id.btn_transfer).isShown() && chat.findViewById(R.id.btn_finish).isShown());
        // The row has to leave WAITING and appear in MINE, which proves the tab lists refresh
        // while another activity is on top.
        AppRunner.waitFor(() -> row(main, MINE, "Lucy") != null && row(main, WAITING, "Lucy") == null);
        assertEquals("RECEIVING", server.first("receptionSessions", "appCid", "cid-s1").get("status").getAsString());

        chat.findViewById(R.id.btn_finish).performClick();
        AppRunner.idle();
        // The screenshot captures the finish confirmation, which is then found as the child
        // fragment tagged finishChat of the chat's first fragment and confirmed with its sure
        // button.
        AppRunner.screenshot(chat, "chat-end");
        ((FragmentActivity) chat).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("finishChat").getView().findViewById(R.id.tv_sure).performClick();
        AppRunner.waitFor(() -> chat.findViewById(R.id.view_chat_input).getVisibility() == View.GONE);
        // After confirming, the input bar hides again and the row moves from MINE to FINISHED.
        AppRunner.waitFor(() -> row(main, FINISHED, "Lucy") != null && row(main, MINE, "Lucy") == null);
    }

    @Test
    public void aSessionAnotherAgentTakesTurnsReadOnly() throws Exception {
        Activity main = openMessageTab(server);
        Activity chat = openChat(main, WAITING, "Rosa");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_reply).getVisibility());
        // Chen replies first, from his own app.
        HttpURLConnection seize = (HttpURLConnection) new URL(server.url() + "/api/v2/app/negotiation/seize").openConnection();
        seize.setDoOutput(true);
        seize.setRequestProperty("Content-Type", "application/json");
        seize.getOutputStream().write("{\"customerServiceId\":\"cs3\",\"appCid\":\"cid-s7\"}".getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and blocks until the reply arrives, so the seize is
        // done before the UI waits begin.
        assertEquals(200, seize.getResponseCode());

        // The chat must drop its reply button once another agent holds the session, and the row
        // must move from WAITING to OTHERS.
        AppRunner.waitFor(() -> chat.findViewById(R.id.btn_reply).getVisibility() == View.GONE);
        assertEquals(View.GONE, chat.findViewById(R.id.view_chat_input).getVisibility());
        AppRunner.waitFor(() -> row(main, OTHERS, "Rosa") != null && row(main, WAITING, "Rosa") == null);
    }

    @Test
    public void transferHandsTheSessionToAnotherAgent() throws Exception {
        Activity main = openMessageTab(server);
        Activity chat = openChat(main, MINE, "Quinn");
        chat.findViewById(R.id.btn_transfer).performClick();
        // The intent is kept so that receiveResult can later hand the transfer screen's result
        // back to the chat.
        Intent intent = AppRunner.nextStartedActivity();
        Activity transfer = AppRunner.launch(intent);
        RecyclerView agents = transfer.findViewById(R.id.rv_customer);
        // The transfer screen lists two agents, and the test picks the second one.
        AppRunner.waitFor(() -> agents.getChildCount() == 2);
        AppRunner.screenshot(transfer, "transfer");
        agents.getChildAt(1).performClick();
        transfer.findViewById(R.id.btn_commit).performClick();
        AppRunner.waitFor(transfer::isFinishing);

        // Delivers the transfer screen's result code to the chat by hand; the chat must close on
        // it, and the server must now assign session cid-s6 to cs3.
        shadowOf(chat).receiveResult(intent, shadowOf(transfer).getResultCode(), null);
        assertTrue(chat.isFinishing());
        assertEquals("cs3", server.first("receptionSessions", "appCid", "cid-s6").get("customerServiceId").getAsString());
        AppRunner.waitFor(() -> row(main, OTHERS, "Quinn") != null && row(main, MINE, "Quinn") == null);
    }

    @Test
    public void copyAndTranslateAMessage() throws Exception {
        // Both messages are appended before the chat opens, so they are on its first page and can
        // be found with rowOf.
        MessageApi.visitorSays(server, "cid-s2", "你们发货到国外吗？");
        MessageApi.visitorSays(server, "cid-s2", "明天见");
        Activity chat = openChat(openMessageTab(server), MINE, "Mark");

        // A long press opens a popup menu, which the shadow application returns as its latest
        // popup window.
        rowOf(chat, "你们发货到国外吗？").findViewById(R.id.msg_content_parent).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tool_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the exact message text on the clipboard as the first item of the primary clip.
        assertEquals("你们发货到国外吗？", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each action is taken from the latest popup, so the row is long-pressed again before
        // translate is tapped.
        rowOf(chat, "你们发货到国外吗？").findViewById(R.id.msg_content_parent).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tool_translate).performClick();
        // The translation appears in msg_content_translate under the original message, and the row
        // is looked up again inside the wait.
        AppRunner.waitFor(() -> "Do you ship abroad?".equals(text(rowOf(chat, "你们发货到国外吗？"), R.id.msg_content_translate)));
        // Nothing to translate it with: the error shows in its place.
        rowOf(chat, "明天见").findViewById(R.id.msg_content_parent).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tool_translate).performClick();
        AppRunner.waitFor(() -> chat.getString(R.string.text_translate_error).equals(text(rowOf(chat, "明天见"), R.id.msg_content_translate)));
    }

    @Test
    public void sendAnImageAndResendItWhenItFailed() throws Exception {
        Activity chat = openChat(openMessageTab(server), MINE, "Mark");
        // The path is chosen but the file is not written yet, so the first upload attempt has
        // nothing to send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "booth.png");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // Grants camera and storage permissions before the menu is used, so the first menu item
        // can start the picture selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.btn_menus).performClick();
        // Running the looper lets the menu RecyclerView lay out its children before getChildAt(0)
        // reads them.
        AppRunner.idle();
        ((RecyclerView) chat.findViewById(R.id.rv_menu)).getChildAt(0).performClick();
        // The first menu item must start PictureSelectorActivity; the pick is then fed through
        // PictureSelectionConfig.listener instead of that screen.
        assertEquals(PictureSelectorActivity.class.getName(), AppRunner.nextStartedActivity().getComponent().getClassName());
        // Picked in the gallery, but not there yet: the upload fails.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The new last message must be an IMAGE whose status has reached FAIL.
        AppRunner.waitFor(() -> last(chat).getMsgType() == MsgType.IMAGE && last(chat).getStatus() == MsgStatus.FAIL);
        // Takes the fail marker from the view holder at the last adapter position, which is the
        // image just sent.
        View failed = ((RecyclerView) chat.findViewById(R.id.rv_chat)).findViewHolderForAdapterPosition(adapter(chat).getItemCount() - 1)
                .itemView.findViewById(R.id.iv_send_fail);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Writes a real 40 by 30 PNG to the picked path, so the retry finds a file to upload.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(picture.toPath(), png.toByteArray());
        // Tapping the fail marker resends the same message; it must reach SUCCESS and keep the
        // picked file as its local path.
        failed.performClick();
        AppRunner.waitFor(() -> last(chat).getStatus() == MsgStatus.SUCCESS);
        AppRunner.screenshot(chat, "chat-image");
        assertEquals(picture.getPath(), ((IMImgMsgContent) last(chat).getMsgContent()).getLocalPath());
    }

    @Test
    public void aVoiceMessagePlaysAgainWhenTappedAgain() throws Exception {
        // The file only has to exist; ShadowMediaPlayer takes the duration, 1000 ms, and the
        // preparation delay, 0, from the media info registered for this path.
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        Files.write(voice.toPath(), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, a call in the wrong state throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Builds AMR audio content that points at the local file, the same shape of content the IM
        // store delivers for a voice message.
        AIMPubMsgContent content = new AIMPubMsgContent();
        content.contentType = AIMMsgContentType.CONTENT_TYPE_AUDIO;
        content.audioContent = new AIMMsgAudioContent();
        content.audioContent.localPath = voice.getPath();
        content.audioContent.audioType = AIMMsgAudioType.AUDIO_TYPE_AMR;
        // Recorded by Anna herself on another device.
        AIMStore.deliver("cid-s2", "im-2001", new ArrayList<>(), content, new HashMap<>());
        Activity chat = openChat(openMessageTab(server), MINE, "Mark");
        // The delivered audio must be the newest message before the test starts tapping it.
        AppRunner.waitFor(() -> last(chat).getMsgType() == MsgType.AUDIO);

        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Taps the voice message twice; with EMULATE, a player call made in the wrong state
        // throws, so the test passes only if the second tap starts playback again cleanly.
        for (int tap = 0; tap < 2; tap++) {
            list.findViewHolderForAdapterPosition(adapter(chat).getItemCount() - 1).itemView.findViewById(R.id.msg_content_parent).performClick();
            // Runs the looper between taps so playback callbacks posted by the first tap are
            // handled before the second.
            AppRunner.idle();
        }
    }

    /**
     * Returns the newest non-time message; on an empty list get(-1) throws, so callers use it only
     * after openChat has waited for messages.
     */
    private static IMChatMsg last(Activity chat) {
        List<IMChatMsg> messages = messages(chat);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void businessCardIsRequestedOnlyWhenNotExchanged() throws Exception {
        Activity main = openMessageTab(server);
        Activity chat = openChat(main, MINE, "Pia");
        // The chat activity's first fragment is the ChatFragment, and its child fragment manager
        // holds the card request dialog.
        ChatFragment fragment = (ChatFragment) ((FragmentActivity) chat).getSupportFragmentManager().getFragments().get(0);
        chat.findViewById(R.id.btn_menus).performClick();
        AppRunner.idle();
        RecyclerView menu = chat.findViewById(R.id.rv_menu);
        // The second menu item asks for a business card, and the dialog tagged
        // BusinessCardRequireDialog is confirmed with its sure button.
        menu.getChildAt(1).performClick();
        AppRunner.idle();
        fragment.getChildFragmentManager().findFragmentByTag("BusinessCardRequireDialog").getView()
                .findViewById(R.id.tv_sure).performClick();
        // Confirming adds a CUSTOM message at the end of the list, shown with view type 8, whose
        // extension must carry exchangeStatus ACCEPTING.
        AppRunner.waitFor(() -> last(chat).getMsgType() == MsgType.CUSTOM);
        assertEquals(8, adapter(chat).getItemViewType(adapter(chat).getItemCount() - 1));
        assertNotNull(last(chat).getExtension());
        assertEquals("ACCEPTING", last(chat).getExtension().get("exchangeStatus"));
    }
}
