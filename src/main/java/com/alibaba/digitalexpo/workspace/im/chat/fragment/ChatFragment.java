/*
 * Shows one chat conversation in a RecyclerView and routes taps, scrolls, title buttons and
 * input-panel actions to the presenter, which calls back through the ChatContract.ChatView methods
 * to add, replace or redraw rows. initView must run first: it builds the adapter that most
 * callbacks dereference, applies the session state through changedReception, wires the listeners
 * and then starts the presenter's own setup calls. A time row is made by cloning a message and
 * inserting the clone ahead of a group whenever the gap to its neighbour reaches
 * ChatPresenter.TIME_GAP_MS. One lazily created AudioPlayer is shared by updateSendState, pause,
 * resume and reloadMessages, and its state changes flow back into the adapter's playing flag.
 */
package com.alibaba.digitalexpo.workspace.im.chat.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;
import app.common.Callback;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.util.UriPathUtils;
import app.chat.contract.ChatContract;
import app.chat.listener.ChatFragmentInsetsListener;
import app.chat.popup.ChatToolsPopup;
import app.chat.presenter.ChatPresenter;
import app.im.reception.ChatMsgUtils;
import app.media.player.AudioPlayer;
import im.core.ImSdk;
import app.bridge.listener.ConversationListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMAudioMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgAudioType;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ImFragmentChatBinding;
import com.alibaba.digitalexpo.workspace.im.chat.adapter.ChatAdapter;
import com.alibaba.digitalexpo.workspace.im.chat.view.ChatInputPanelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天Fragment
 */
@Route(path = "/app/chatFragment")
public class ChatFragment extends ExpoMvpFragment<ChatPresenter, ImFragmentChatBinding> implements ChatContract.ChatView, ChatInputPanelView.InputActionListener {

    /** 消息列表适配器 */
    private ChatAdapter chatAdapter;
    /** 键盘可见性监听器 */
    private KeyboardVisibilityListener keyboardListener;
    /** 音频播放器 */
    private AudioPlayer audioPlayer;
    /** 结束会话确认对话框 */
    private CommonDialog finishChatDialog;
    /** 消息长按菜单弹窗 */
    private ChatToolsPopup msgMenu;
    /** 名片请求确认对话框 */
    private CommonDialog businessCardDialog;

    /**
     * After each scroll, collects the ids of visible rows that are not audio, were not sent by the
     * current app uid, are unread and have a non-empty id, and hands them to presenter.showImages.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast assumes the list uses a LinearLayoutManager; a null manager skips the whole
            // pass.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int startPos = layoutManager.findFirstVisibleItemPosition();
                int endPos = layoutManager.findLastVisibleItemPosition();
                recyclerView.getChildCount();
                ArrayList<String> msgIds = new ArrayList<>();
                for (int pos = startPos; pos <= endPos; ++pos) {
                    IMChatMsg msg = chatAdapter.getItemOrNull(pos);
                    // Audio messages are left out here because an unread incoming audio message is
                    // reported only when it is tapped, in the child click listener set up in
                    // initView.
                    if (msg != null && msg.getMsgType() != MsgType.AUDIO && !TextUtils.equals(UserSession.getInstance().getAppUid(), msg.getSenderId()) && !msg.isRead()) {
                        if (!TextUtils.isEmpty(msg.getMsgId())) {
                            // Keeps each id once even if two visible rows carry the same message
                            // id.
                            if (!msgIds.contains(msg.getMsgId())) {
                                msgIds.add(msg.getMsgId());
                            }
                        }
                    }
                }
                // The presenter is only called when at least one id was found, so scroll frames
                // with nothing new make no call.
                if (presenter != null) {
                    if (CollectionUtils.isNotEmpty(msgIds)) {
                        presenter.showImages(msgIds);
                    }
                }
            }
        }
    };

    /**
     * Treats a gesture as a tap when the finger moved at most 20 px on each axis, and hides the
     * input panel when the tap falls on empty list space or inside a row but outside all of its
     * direct children. It always returns false, so the list and rows still receive every event.
     */
    private RecyclerView.SimpleOnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        private float downX;
        private float downY;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                // Example: down at (100, 100) and up at (115, 125) moves 25 px vertically, so it
                // counts as a drag and nothing is hidden.
                if (Math.abs(e.getX() - downX) > 20 || Math.abs(e.getY() - downY) > 20) {
                    return false;
                }
                // findChildViewUnder works in the list's own coordinates, so getX and getY are
                // used here.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    binding.viewChatInput.hidePanel();
                } else {
                    // A row that is not a ViewGroup never hides the panel.
                    if (child instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) child;
                        int childCount = viewGroup.getChildCount();
                        // These locals hold the up position in screen coordinates so they can be
                        // compared with getLocationOnScreen; within this block they shadow the
                        // down-position fields.
                        float downX = e.getRawX();
                        float downY = e.getRawY();
                        View targetView = null;
                        // Walks children from last to first so the child drawn on top wins; bounds
                        // are inclusive and use measured sizes.
                        for (int i = childCount - 1; i >= 0; i--) {
                            View targetChild = viewGroup.getChildAt(i);
                            int[] targetChildLocation = new int[2];
                            targetChild.getLocationOnScreen(targetChildLocation);
                            if (downX >= targetChildLocation[0] && downX <= targetChildLocation[0] + targetChild.getMeasuredWidth()
                                    && downY >= targetChildLocation[1] && downY <= targetChildLocation[1] + targetChild.getMeasuredHeight()) {
                                targetView = targetChild;
                                break;
                            }
                        }

                        if (targetView == null) {
                            binding.viewChatInput.hidePanel();
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * 名片请求确认对话框点击回调
     */
    private void onBusinessCardConfirm(DialogInterface dialog, int which) {
        // Only the positive button asks the presenter to act, but every button press dismisses the
        // dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (presenter != null) {
                presenter.showLoading();
            }
        }
        businessCardDialog.dismiss();
    }

    /**
     * 显示名片请求确认对话框
     */
    private void showBusinessCardDialog() {
        // The dialog is built once and reused for later requests.
        if (businessCardDialog == null) {
            businessCardDialog = CommonDialog.createDialog(getString(R.string.text_business_card_require_tips),
                    getString(R.string.text_confirm),
                    getString(R.string.text_cancel),
                    this::onBusinessCardConfirm);
        }
        businessCardDialog.showNow(getChildFragmentManager(), "BusinessCardRequireDialog");
    }

    /**
     * 显示结束会话确认对话框
     */
    private void showFinishChatDialog() {
        // Built once with null button texts; only the positive button is handled, asking the
        // presenter to finish and then dismissing the dialog if its window is still showing.
        if (finishChatDialog == null) {
            finishChatDialog = CommonDialog.createDialog(getString(R.string.confirm_finish_chat), null, null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                if (presenter != null) {
                                    presenter.finishPage();
                                }
                                if (finishChatDialog != null
                                        && finishChatDialog.getDialog() != null
                                        && finishChatDialog.getDialog().isShowing()) {
                                    finishChatDialog.dismiss();
                                }
                            }
                        }
                    });
        }
        finishChatDialog.show(getChildFragmentManager(), "finishChat");
    }

    /**
     * The popup is created once, but its listener is replaced on every show so the captured
     * message and position belong to the row pressed most recently.
     */
    private void showMsgMenu(IMChatMsg msgEntity, int position, View view) {
        if (msgMenu == null) {
            msgMenu = new ChatToolsPopup(context);
        }
        msgMenu.setListener((it) -> onMsgMenuClick(msgEntity, position, it));
        msgMenu.showAtAnchor(view);
    }

    /**
     * These listeners are the ones reloadMessages later removes.
     */
    private void bindListeners() {
        binding.srlRefresh.setOnRefreshListener(this::onRefreshRequested);
        binding.rvChat.addOnItemTouchListener(touchListener);
        binding.rvChat.addOnScrollListener(scrollListener);
    }

    /**
     * Called from initView after the adapter is set, so the listeners never see a missing adapter.
     */
    private void setupListeners() {
        bindListeners();

        binding.viewChatInput.setOnActionEventListener(this);
        ClickUtil.setDebouncedClickListener(binding.btnTransfer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The session and target ids travel in the bundle; request code 1 is matched in
                // onActivityResult, which finishes the activity when the transfer returns
                // RESULT_OK.
                bundle.putString("conversationId", presenter.getSessionId());
                bundle.putString("bizConversationId", presenter.getTargetId());
                Router.navigateForResultWithBundle(ChatFragment.this.requireContext(),"/app/transferCustomerActivity", bundle,1);
            }
        });
        ClickUtil.setDebouncedClickListener(binding.btnFinish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishChatDialog();
            }
        });

        // Each keyboard report scrolls the list so the newest row stays in view.
        keyboardListener = new KeyboardVisibilityListener(binding.getRoot(), visible -> {
            scrollToLatestOnLayout(visible);
        });
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new ChatFragmentInsetsListener(this));

        ClickUtil.setDebouncedClickListener(binding.btnReply, view-> onReplyClicked(view));
    }

    /**
     * Pull-to-refresh asks the presenter for older messages; the refresh indicator is stopped
     * later by appendMessages or onError.
     */
    private void onRefreshRequested(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        if (presenter != null) {
            presenter.showEmptyView();
        }
    }

    /**
     * The visibility flag is ignored; scrolling happens only when the list has rows.
     */
    private void scrollToLatestOnLayout(Boolean visible) {
        if (chatAdapter != null && chatAdapter.getItemCount()>0) {
            binding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * The root only consumes the insets when it fits system windows, while the input panel always
     * gets them dispatched; the insets are returned unchanged.
     */
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        if (binding.getRoot().getFitsSystemWindows()) {
            ViewCompat.onApplyWindowInsets(binding.getRoot(), insets);
        }
        ViewCompat.dispatchApplyWindowInsets(binding.viewChatInput, insets);
        return insets;
    }

    private void onReplyClicked(View view) {
        if (presenter != null) {
            presenter.hideKeyboard();
        }
    }

    /**
     * Only text messages pressed on their content view open the menu; returning false leaves the
     * event unconsumed.
     */
    private boolean onMsgLongClick(BaseQuickAdapter<?, ?> it, View view, int position) {
        IMChatMsg msg = chatAdapter.getItem(position);
        if (msg != null) {
            if (view.getId() == R.id.msg_content_parent) {
                if (msg.getMsgType() == MsgType.TEXT) {
                    showMsgMenu(msg, position, view);
                }
            }
        }
        return false;
    }

    /**
     * Only called from addMessage after a row was added, so the adapter holds at least one item
     * here.
     */
    private void scrollToBottom() {
        binding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Only the PLAYING state marks the row as playing; every other state clears it.
     */
    private void updateAudioPlaying(int position, AudioPlayer.PlayerState playerState) {
        if (chatAdapter != null) {
            chatAdapter.updatePlayingState(position, playerState == AudioPlayer.PlayerState.PLAYING);
        }
    }

    /**
     * Index 0 copies the text to the clipboard with an empty label and index 1 forwards the
     * message to the presenter; any other index just closes the menu. Only text messages reach
     * this through onMsgLongClick.
     */
    private void onMsgMenuClick(IMChatMsg msg, int position, int index) {
        if (msg.getMsgType() != MsgType.TEXT) {
            return;
        }

        IMTextMsgContent content = (IMTextMsgContent) msg.getMsgContent();
        if (index == 0) {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", content.getText());
            clipboard.setPrimaryClip(clip);
        } else if (index == 1) {
            if (presenter != null) {
                presenter.notifyItemChanged(msg, position);
            }
        }
        msgMenu.dismiss();
    }

    /**
     * Only redraws the row at index; the translation string is not stored by this method.
     */
    @Override
    public void updateTranslation(int index,  String translation) {
        chatAdapter.notifyItemChanged(index);
    }

    /**
     * Prepends an older page. An empty page only stops the refresh; otherwise a clone of the first
     * entity is inserted at the front as the page's time row.
     */
    @Override
    public void appendMessages(List<IMChatMsg> entities, boolean hasMore) {
        if (entities.isEmpty()) {
            if (binding.srlRefresh.isRefreshing()) {
                binding.srlRefresh.finishRefresh();
            }
            return;
        }
        // The caller's list is modified in place.
        entities.add(0, (IMChatMsg) entities.get(0).clone());
        if (chatAdapter.getItemCount() > 0) {
            IMChatMsg first = chatAdapter.getItemOrNull(0);
            IMChatMsg last = entities.get(entities.size() - 1);

            // If the current first row is of view type 0 and the last incoming message is close in
            // time to it, that row is removed. Example: first row at 1000 and last incoming at 900
            // give an offset of 100; if that is below TIME_GAP_MS the row is dropped.
            if (first != null && chatAdapter.getItemViewType(0) == 0) {
                long timeOffset = first.getCreateTime() - last.getCreateTime();
                if (timeOffset < ChatPresenter.TIME_GAP_MS) {
                    chatAdapter.removeAt(0);
                }
            }
        }
        chatAdapter.addData(0, entities);
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh();
            // The no-more-data flag is only updated when a refresh was in progress.
            binding.loadView.setNoMoreData(!hasMore);
        }
    }

    /**
     * Marks the adapter's message read for each row an incoming entry matches and redraws that row. Only the
     * first match per row is handled.
     */
    @Override
    public void prependMessages(List<IMChatMsg> entities) {
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            IMChatMsg local = chatAdapter.getItemOrNull(i);
            for (IMChatMsg item: entities) {
                if (ChatMsgUtils.isSameMsg(local, item)) {
                    local.setRead(true);
                    chatAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Releases the player and detaches the touch, scroll and layout listeners, then nulls them.
     * The next updateSendState creates a fresh player.
     */
    @Override
    public void reloadMessages() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        binding.rvChat.removeOnItemTouchListener(touchListener);
        binding.rvChat.removeOnScrollListener(scrollListener);
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        keyboardListener = null;
        touchListener = null;
        scrollListener = null;
    }

    /**
     * 根据会话状态刷新结束按钮、输入框和回复按钮
     */
    @Override
    public void changedReception() {
        if (presenter != null) {
            binding.llEndBtn.setVisibility(presenter.isActive() ? View.VISIBLE : View.GONE);
            // An active session shows the input view; an inactive one hides it and the title's sub
            // icon.
            if (presenter.isActive()) {
                binding.ctbTitle.setSubIconGone(true);
                binding.viewChatInput.setVisibility(View.VISIBLE);
            } else {
                binding.ctbTitle.setSubIconHidden(true);
                binding.viewChatInput.setVisibility(View.GONE);
            }
            // The reply button shows only when input is disabled and the session is inactive;
            // either flag true hides it.
            binding.btnReply.setVisibility(presenter.isInputEnabled() || presenter.isActive() ? View.GONE: View.VISIBLE);
            if (presenter.isInputEnabled()) {
                binding.viewChatInput.hidePanel();
            }
        }
    }

    @Override
    public void updateVoiceProgress(int position, double progress) {
        chatAdapter.updateProgress(position, progress);
    }

    /**
     * Returns the adapter position of the entity, or -1 when it is not in the list.
     */
    @Override
    public int indexOfMessage(IMChatMsg entity) {
        return chatAdapter.getItemPosition(entity);
    }

    /**
     * Appends one message; when the list already has a last row and the gap is at least
     * TIME_GAP_MS, a clone is added first as a time row. An empty list gets no time row.
     */
    @Override
    public void addMessage(IMChatMsg entity) {
        // 添加时间显示
        IMChatMsg lastMsgEntity = chatAdapter.getItemOrNull(chatAdapter.getItemCount() - 1);
        if (lastMsgEntity != null) {
            if ((entity.getCreateTime() - lastMsgEntity.getCreateTime()) >= ChatPresenter.TIME_GAP_MS) {
                IMChatMsg timeMsgEntity = (IMChatMsg) entity.clone();
                chatAdapter.addData(timeMsgEntity);
            }
        }
        chatAdapter.addData(entity);
        // Posting lets the scroll run after the new rows are laid out.
        binding.rvChat.post(()-> scrollToBottom());
    }

    /**
     * Null or empty input is ignored; otherwise the text goes to presenter.showTitle.
     */
    @Override
    public void sendText(Editable inputText) {
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        if (presenter != null) {
            presenter.showTitle(inputText.toString());
        }
    }

    /**
     * Opens the picture viewer at index with the paths, names, source type and the IM cookie from
     * the ConversationListener service.
     */
    @Override
    public void updateMediaPaths(int index, ArrayList<String> mediaPaths, ArrayList<String> mediaNames) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keyStringArray", mediaPaths);
        bundle.putStringArrayList("keyFileName", mediaNames);
        bundle.putInt("keyIndex", index);
        bundle.putString("keyFromType", "PIC_FROM_TYPE_IM");
        bundle.putString("keyIMCookie", ImSdk.getService(ConversationListener.class).getCookie());
        Router.newRequest("/app/pictureViewerActivity").with(bundle).navigation(requireContext());
    }

    /**
     * Only shows the business-card-exchanged toast; the audio player is not touched.
     */
    @Override
    public void stopPlayback() {
        ToastUtil.showResToast(context, R.string.text_business_card_exchanged);
    }

    @Override
    public void onBusinessCardClick() {
        showBusinessCardDialog();
    }

    /**
     * Replaces the item at position and redraws that row.
     */
    @Override
    public void updateMessageAt(int position, IMChatMsg entity) {
        chatAdapter.setData(position, entity);
    }

    @Override
    public void initView() {
        // The presenter is dereferenced before any null check, so it must already be set when
        // initView runs.
        chatAdapter = new ChatAdapter(this.presenter.getConversationInfo());
        chatAdapter.addChildClickViewIds(R.id.iv_send_fail, R.id.msg_content_parent);
        chatAdapter.addChildLongClickViewIds(R.id.msg_content_parent);
        // The send-fail icon goes to presenter.showMessage; tapping content opens image messages
        // via showMessageSent, and for audio reports the id if it is an unread incoming message,
        // then starts progress updates.
        chatAdapter.setOnItemChildClickListener((it, view, position) -> {
            IMChatMsg msg = chatAdapter.getItem(position);
            if (msg != null) {
                if (view.getId() == R.id.iv_send_fail) {
                    if (presenter != null) {
                        presenter.showMessage(msg);
                    }
                } else if (view.getId() == R.id.msg_content_parent) {
                    if (msg.getMsgType() == MsgType.IMAGE) {
                        if (presenter != null) {
                            presenter.showMessageSent(msg);
                        }
                    } else if (msg.getMsgType() == MsgType.AUDIO) {
                        ArrayList<String> qrUrls = new ArrayList<>();
                        // Here the sender is compared with the account user id; the list passed to
                        // showImages may be empty.
                        if (!TextUtils.equals(UserSession.getInstance().getAccountUserId(), msg.getSenderId()) && !msg.isRead()) {
                            qrUrls.add(msg.getMsgId());
                        }
                        if (presenter != null) {
                            presenter.showImages(qrUrls);
                            presenter.updateMessageProgress(msg, position);
                        }
                    }
                }
            }
        });
        chatAdapter.setOnItemChildLongClickListener((it, view, position) -> onMsgLongClick(it, view, position));

        // Spaces rows with 24 dp margins converted to pixels.
        binding.rvChat.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dpToPx(requireContext(), 24), 0, DisplayUtils.dpToPx(requireContext(), 24), DisplayUtils.dpToPx(requireContext(), 24)));
        binding.rvChat.setAdapter(chatAdapter);
        // Applies the session state before listeners exist, so the first layout already matches
        // it.
        changedReception();

        setupListeners();

        // Initial presenter calls run last, once the adapter and listeners are ready for their
        // callbacks.
        if (presenter != null) {
            presenter.dismissDialog();
            presenter.showNetworkError();
            presenter.showTipsView();
        }
    }

    /**
     * Only audio messages with a known audio type are played; the row position is captured at the
     * call and used for every later state change.
     */
    @Override
    public void updateSendState(String uri, IMChatMsg msg, int position) {
        if (msg.getMsgType() != MsgType.AUDIO) {
            return;
        }

        IMAudioMsgContent msgContent = (IMAudioMsgContent) msg.getMsgContent();
        if (msgContent.getAudioType() == MsgAudioType.AUDIO_TYPE_UNKNOWN) {
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        audioPlayer.load(uri, playerState -> updateAudioPlaying(position, playerState));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used for the transfer navigation.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish();
        }
    }

    /**
     * Shows the error and, during a refresh, stops it and marks no more data so the list stops
     * offering to load older pages.
     */
    @Override
    public void onError(String err) {
        ToastUtil.showToast(err);
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh();
            binding.loadView.setNoMoreData(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Guarded because the binding can be null when results arrive.
        if (binding != null) {
            binding.viewChatInput.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does nothing until updateSendState has created the player.
     */
    @Override
    public void pause() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    /**
     * Hides the business entry in the input panel's menu.
     */
    @Override
    public void hideLoading() {
        binding.viewChatInput.setShowMenuBusiness(false);
    }

    /**
     * Does nothing until updateSendState has created the player.
     */
    @Override
    public void resume() {
        if (audioPlayer != null) {
            audioPlayer.play();
        }
    }

    @Override
    public List<IMChatMsg> getMessages() {
        // Returns null before initView has built the adapter.
        return chatAdapter == null ? null : chatAdapter.getData();
    }

    @Override
    public void showMessageText(String s) {
        binding.ctbTitle.setTitle(s);
    }

    /**
     * Appends newer messages. An empty list always gets a leading time clone; otherwise a clone is
     * added only when the last row is not view type 0 and the first new message is at least
     * TIME_GAP_MS later than it.
     */
    @Override
    public void showNewMessages(List<IMChatMsg> msgEntities) {
        if (msgEntities == null || msgEntities.isEmpty()) {
            return;
        }
        IMChatMsg timeMsgEntity = msgEntities.get(0);
        if (chatAdapter.getItemCount() > 0) {
            if (chatAdapter.getItemViewType(chatAdapter.getItemCount() - 1) != 0) {
                IMChatMsg chatMsgEntity = chatAdapter.getItemOrNull(chatAdapter.getItemCount() - 1);
                if (chatMsgEntity != null) {
                    if ((timeMsgEntity.getCreateTime() - chatMsgEntity.getCreateTime()) >= ChatPresenter.TIME_GAP_MS) {
                        msgEntities.add(0, (IMChatMsg) timeMsgEntity.clone());
                    }
                }
            }
        } else {
            msgEntities.add(0, (IMChatMsg) timeMsgEntity.clone());
        }
        // Taken before the add, so it is the old last row, which is redrawn. Example: with 10
        // rows, row 9 is redrawn after the new rows follow it.
        int position = chatAdapter.getItemCount() - 1;
        chatAdapter.addData(msgEntities);
        chatAdapter.notifyItemChanged(position);
        binding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Copies the status of each matching incoming message onto the local one and re-sets that row;
     * unlike prependMessages there is no break, so every match updates.
     */
    @Override
    public void addHistoryMessages(List<IMChatMsg> entities) {
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            IMChatMsg local = chatAdapter.getItemOrNull(i);
            for (IMChatMsg item: entities) {
                if (ChatMsgUtils.isSameMsg(local, item)) {
                    local.setStatus(item.getStatus());
                    chatAdapter.setData(i, local);
                }
            }
        }
    }

    /**
     * For each picked item uses its path, falling back on Android Q and later to its Q copy path
     * when empty, resolves it to a file path and sends it with its mime type. Nothing is sent
     * without a presenter.
     */
    @Override
    public void sendImages(List<LocalMedia> result) {
        if (presenter != null) {
            for (LocalMedia localMedia : result) {
                String realPath = localMedia.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (TextUtils.isEmpty(realPath)) {
                        realPath = localMedia.getAndroidQToPath();
                    }
                }
                String path = UriPathUtils.getPathFromUri(context, Uri.parse(realPath));
                presenter.showTranslation(path, localMedia.getMimeType());
            }
        }
    }

    /**
     * Replaces the whole list and scrolls to the newest row; null or empty input leaves the list
     * as it is. A clone of the first message becomes the leading time row.
     */
    @Override
    public void refreshWithMessages(List<IMChatMsg> msgEntities, boolean hasMore) {
        if (msgEntities == null || msgEntities.isEmpty()) {
            return;
        }
        msgEntities.add(0, (IMChatMsg) msgEntities.get(0).clone());
        chatAdapter.setNewInstance(msgEntities);
        binding.loadView.setNoMoreData(!hasMore);
        binding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * 分发窗口 insets 到根布局和输入面板
     */
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        onApplyInsets(view, insets);
        return insets;
    }

    /**
     * Compares the visible display frame height across layout passes. The first pass only records
     * it; a shrink of more than 200 px reports true and records the new height, a growth of more
     * than 200 px only records it, and smaller changes are ignored without recording. Example:
     * 1800 to 1100 reports true; 1100 back to 1800 just records 1800.
     */
    public static class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Held weakly so the listener does not keep the view alive; once it is gone the frame
         * stays empty with height 0.
         */
        private WeakReference<View> rootViewRef;

        private int previousHeight = 0;

        private Callback<Boolean> layoutCallback;

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            if (rootViewRef != null && rootViewRef.get() != null) {
                rootViewRef.get().getWindowVisibleDisplayFrame(rect);
            }
            int currentHeight = rect.height();
            if (previousHeight == 0) {
                previousHeight = currentHeight;
                return;
            }
            if (previousHeight == currentHeight) {
                return;
            }
            int difHeight = previousHeight - currentHeight;
            if (difHeight > 200) {
                if (layoutCallback != null) {
                    layoutCallback.accept(true);
                }
                previousHeight = currentHeight;
            } else if ((currentHeight - previousHeight) > 200) {
                previousHeight = currentHeight;
            }
        }

        /**
         * Private, so only the enclosing fragment can create it.
         */
        private KeyboardVisibilityListener(View rootView, Callback<Boolean> callback) {
            this.rootViewRef = new WeakReference<>(rootView);
            this.layoutCallback = callback;
        }
    }
}
