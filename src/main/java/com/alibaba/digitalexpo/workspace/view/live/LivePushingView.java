/*
 * Live-broadcast host overlay that shows the like counter, online count with a few viewer avatars,
 * a comment list whose top edge fades out, a notice, and a comment input that swaps with its hint
 * as the keyboard shows and hides. Button taps and sent messages are forwarded to one
 * OnLivePushingListener, and likes and comments are pushed in through updateLikes, onLikeTapped
 * and addComment. initViews wires the listeners and calls initRecyclerViews, which creates both
 * adapters, so it must run before setOnline, addComment or any update that touches them. Keyboard
 * visibility comes from window insets, which are requested again on every attach.
 */
package com.alibaba.digitalexpo.workspace.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import live.insets.LivePushingInsetsListener;
import app.util.SpanUtils;
import app.util.system.DisplayUtils;
import app.common.ImageLoader;
import app.common.log.Logger;
import app.im.model.CommentNotice;
import org.jetbrains.annotations.NotNull;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewLivePushingBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class LivePushingView extends BaseBindingFrameLayout<ViewLivePushingBinding> {

    /**
     * Created in initRecyclerViews; holds the comment notices in arrival order, newest last.
     */
    private MessageAdapter messageAdapter;
    /**
     * Created in initRecyclerViews; its items are drawable resource ids, at most three after
     * updateViewers trims the list.
     */
    private ViewerAdapter viewerAdapter;

    /**
     * Last value passed to setOnline, negative values included.
     */
    private int online = 0;
    /**
     * Shared by updateLikes and onLikeTapped, so a later server total is diffed against local taps
     * too; after a tap from 10 to 11, a reported total of 11 gives a diff of 0 and no animation.
     */
    private long likeCount = 0;

    /**
     * Save count from saveLayer in the message list's onDraw, read back in onDrawOver to restore
     * that layer.
     */
    private int layerId = 0;

    private OnLivePushingListener listener;
    public LivePushingView(@NonNull @NotNull Context context) {
        super(context);
    }

    public LivePushingView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePushingView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onShareClick(View view) {
        // Returns early when checkClickAllowed reports true; only otherwise is the listener
        // notified.
        if(checkClickAllowed(view)) {
            return;
        }
        // Read into a local once, so the null check and the call use the same reference.
        OnLivePushingListener l = listener;
        if (l != null) {
            l.onShare();
        }
    }

    private void onEndClick(View view) {
        if(checkClickAllowed(view)) {
            return;
        }
        OnLivePushingListener l = listener;
        if (l != null) {
            l.onEndLive();
        }
    }

    private void onNoticeClick(View view) {
        if(checkClickAllowed(view)) {
            return;
        }
        OnLivePushingListener l = listener;
        if (l != null) {
            l.onNoticeClicked();
        }
    }

    private void onSwitchCameraClick(View view) {
        if(checkClickAllowed(view)) {
            return;
        }
        OnLivePushingListener l = listener;
        if (l != null) {
            l.onSwitchCameraClicked();
        }
    }

    private void onHintClick(View view) {
        // Showing the keyboard changes the IME insets, and onInsetsChanged then swaps the hint for
        // the input.
        binding.viewSendEdit.showKeyboard();
    }

    private void onRootClick(View view) {
        // Tapping anywhere on the overlay hides the keyboard, which restores the hint through the
        // same inset path.
        binding.viewSendEdit.hideKeyboard();
    }

    private WindowInsetsCompat onInsetsChanged(View view, WindowInsetsCompat insets) {
        // Only IME visibility is used; the insets are returned unchanged for further dispatch.
        boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
        setInputVisible(visible);
        return insets;
    }

    private void onSendEdit(Editable s) {
        OnLivePushingListener l = listener;
        if (l != null) {
            l.onSendMessage(s);
        }
    }

    public void setInputVisible(boolean visible) {
        if(visible) {
            // INVISIBLE keeps the hint group's layout space while the input is shown; the input
            // itself uses GONE when hidden.
            binding.groupHintLiveMsg.setVisibility(INVISIBLE);
            binding.viewSendEdit.setVisibility(VISIBLE);
        } else {
            binding.groupHintLiveMsg.setVisibility(VISIBLE);
            binding.viewSendEdit.setVisibility(GONE);
        }
    }

    public void updateLikes(long total, boolean anim) {
        // Example: likeCount 10 and total 15 with anim true stores 15 and animates 5 likes; a
        // lower total updates the count with no animation.
        long diff = total - likeCount;
        likeCount = total;
        binding.viewLiveLike.setLikeCount(total);
        if(diff > 0 && anim) {
            binding.viewLiveLike.addLikes(diff);
        }
    }

    @Override
    public void initViews() {
        binding.btnLiveShare.setOnClickListener(this::onShareClick);
        binding.btnLiveEnd.setOnClickListener(this::onEndClick);
        binding.tvLiveNotice.setOnClickListener(this::onNoticeClick);
        binding.btnLiveSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
        binding.tvHintLiveMsg.setOnClickListener(this::onHintClick);
        setOnClickListener(this::onRootClick);
        // Together with the attach-time requestApplyInsets, this gives the view the current IME
        // state.
        ViewCompat.setOnApplyWindowInsetsListener(this, new LivePushingInsetsListener(this));
        binding.getRoot().setFitsSystemWindows(true);
        binding.viewSendEdit.setOnSendEditListener(this::onSendEdit);
        initRecyclerViews();
    }

    public void onLikeTapped() {
        // Local increment and a single-like animation, with no listener call.
        long lc = ++likeCount;
        binding.viewLiveLike.setLikeCount(lc);
        binding.viewLiveLike.addSingleLike();
    }

    public void addComment(CommentNotice commentNtf) {
        messageAdapter.addData(commentNtf);
        // Scrolls to the last index, which is the comment just added.
        binding.rvMessage.scrollToPosition(messageAdapter.getItemCount()-1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void initRecyclerViews() {
        // Uses the same 5 dp value for four of the spacing arguments.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, DisplayUtils.dpToPx(getContext(), 5F), 0, DisplayUtils.dpToPx(getContext(), 5F), DisplayUtils.dpToPx(getContext(), 5F));
        int bottomColor = ResourcesCompat.getColor(getResources(), R.color.black, null);
        int topColor = ResourcesCompat.getColor(getResources(), R.color.color_black_4, null);
        Paint paint = new Paint();
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(mode);
        // Vertical gradient over the first 100 px; with CLAMP, everything below 100 px takes
        // bottomColor.
        Shader shader = new LinearGradient(0,0, 0,100, topColor, bottomColor, Shader.TileMode.CLAMP);
        // Draws the message list into a layer and masks its top edge with a gradient so it fades out
        binding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // onDraw runs before the rows are drawn, so they go into this offscreen layer, and
                // onDrawOver runs after them, so both steps see the same layerId.
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint);
            }

            @Override
            public void onDrawOver(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Set again each frame because it is cleared below and the same paint is passed to
                // saveLayer in onDraw.
                paint.setXfermode(mode);
                paint.setShader(shader);
                // DST_IN keeps the rows already in the layer, scaled by the gradient's alpha,
                // inside this 200 px strip; rows further down are left as drawn.
                c.drawRect(0, 0, parent.getRight(), 200, paint);
                paint.setXfermode(null);
                // Merges the masked layer back into the list's canvas; without it the layer would
                // stay open across later drawing.
                c.restoreToCount(layerId);
            }
        });
        binding.rvMessage.addItemDecoration(itemDecoration);
        messageAdapter = new MessageAdapter();
        binding.rvMessage.setAdapter(messageAdapter);

        // Overlaps the viewer avatars
        binding.rvViewers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row but the first gets a 10 dp negative left offset, so each avatar
                // overlaps the one before it.
                if(parent.getChildAdapterPosition(view) > 0) {
                    outRect.left -= DisplayUtils.dpToPx(getContext(), 10F);

                }
            }
        });
        viewerAdapter = new ViewerAdapter();
        binding.rvViewers.setAdapter(viewerAdapter);
        // Shows a count of 0; the avatar list is not touched for this value.
        setOnline(0);
    }

    public void setCommentSwitch(boolean open) {
        // A disabled hint gets no clicks, so the keyboard can't be opened from it while comments
        // are closed.
        binding.tvHintLiveMsg.setEnabled(open);
        if (!open) {
            binding.tvHintLiveMsg.setText(R.string.text_comment_close);
        } else {
            binding.tvHintLiveMsg.setText(R.string.text_live_msg_hint);
        }
    }

    public void setLikeSwitch(boolean open) {
        if (open) {
            binding.viewLiveLike.setVisibility(VISIBLE);
        } else {
            binding.viewLiveLike.setVisibility(GONE);
        }
        // The count display follows the same switch as the like view's visibility.
        binding.viewLiveLike.setShowLikeCount(open);
    }

    public void setNotice(String notice) {
        // Null or empty text falls back to the default notice string.
        if (TextUtils.isEmpty(notice)) {
            binding.tvLiveNotice.setText(R.string.text_default_notice);
        } else {
            binding.tvLiveNotice.setText(notice);
        }
    }

    public void setOnLivePushingListener(OnLivePushingListener listener) {
        this.listener = listener;
    }

    public void setOnline(int online) {
        this.online = online;
        // Zero or negative values show 0 and skip updateViewers, so avatars only change for
        // positive counts.
        if (online <= 0) {
            binding.tvLiveOnline.setText(String.format(getStringRes(R.string.text_online_format), 0));
        } else {

            binding.tvLiveOnline.setText(String.format(getStringRes(R.string.text_online_format), online));
            updateViewers(online);
        }
    }

    // Shows up to three randomly picked, distinct viewer avatars
    private void updateViewers(int online) {
        // Clears the list; setOnline never reaches this branch because it only calls with positive
        // counts.
        if(online <= 0) {
            viewerAdapter.setDiffNewData(new ArrayList<>());
            return;
        }
        // Math.random() is in [0, 1), so this yields 1 to 28; the later picks use random+1 to
        // random+3, so names run up to ic_viewer_31.
        int random = (int)(Math.random() * 28 + 1);
        Logger.log("LivePushingView random: " + random);
        if(online == 1) {
            String resName = "ic_viewer_" + random;
            // getIdentifier looks the name up as a drawable in the given package and returns 0
            // when nothing matches.
            int resId = getResources().getIdentifier(resName, "drawable", "com.alibaba.digitalexpo.workspace");
            Logger.log("LivePushingView resId: ic_viewer_" + random);
            Logger.log("LivePushingView resId: " + resId );

            // More than one avatar shown: removes everything after index 0 from the backing list
            // and notifies that range; with three items, indices 1 and 2 are removed. With exactly
            // one, nothing changes.
            if(viewerAdapter.getItemCount() > online) {
                int count = viewerAdapter.getItemCount();
                viewerAdapter.getData().subList(online, count).clear();
                viewerAdapter.notifyItemRangeRemoved(online, count-online);
            } else if(viewerAdapter.getItemCount() < online) {
                viewerAdapter.addData(resId);
            }
        } else if(online == 2) {
            String res1Name = "ic_viewer_" + random;
            int res1 = getResources().getIdentifier(res1Name, "drawable", "com.alibaba.digitalexpo.workspace");
            String res2Name = "ic_viewer_" + (random+1);
            int res2 = getResources().getIdentifier(res2Name, "drawable", "com.alibaba.digitalexpo.workspace");

            // Trims to two in the same way when more are shown.
            if(viewerAdapter.getItemCount() > online) {
                int count = viewerAdapter.getItemCount();
                viewerAdapter.getData().subList(online, count).clear();
                viewerAdapter.notifyItemRangeRemoved(online, count-online);
            } else if(viewerAdapter.getItemCount() < 1) {
                viewerAdapter.addData(res1);
                viewerAdapter.addData(res2);
            } else if(viewerAdapter.getItemCount() < online) {
                int firstRes = viewerAdapter.getItem(0);
                if(res1 != firstRes) {
                    viewerAdapter.addData(res1);
                } else {
                    viewerAdapter.addData(res2);
                }
            }
        } else {
            String res1Name = "ic_viewer_" + random;
            int res1 = getResources().getIdentifier(res1Name, "drawable","com.alibaba.digitalexpo.workspace");
            String res2Name = "ic_viewer_" + (random+1);
            int res2 = getResources().getIdentifier(res2Name, "drawable","com.alibaba.digitalexpo.workspace");
            String res3Name = "ic_viewer_" + (random +2);
            int res3 = getResources().getIdentifier(res3Name, "drawable","com.alibaba.digitalexpo.workspace");

            // Three or more online: the list is capped at three and, below that, topped up by one
            // or more picks based on the current count.
            if(viewerAdapter.getItemCount() > 3) {
                int count = viewerAdapter.getItemCount();
                viewerAdapter.getData().subList(3, count).clear();
                viewerAdapter.notifyItemRangeRemoved(3, count-3);
            } else if(viewerAdapter.getItemCount() < 1) {
                viewerAdapter.addData(res1);
                viewerAdapter.addData(res2);
                viewerAdapter.addData(res3);

            } else if(viewerAdapter.getItemCount() < 2) {
                int firstRes = viewerAdapter.getItem(0);
                if(res1 != firstRes) {
                    viewerAdapter.addData(res1);
                    viewerAdapter.addData(res2);
                } else {
                    viewerAdapter.addData(res2);
                    viewerAdapter.addData(res3);
                }
            } else if(viewerAdapter.getItemCount() < 3) {
                int firstRes = viewerAdapter.getItem(0);
                int secondRes = viewerAdapter.getItem(1);
                // Two avatars shown: adds the first of res1, res2, res3 that neither shown avatar
                // matches, and res4 only when all three match.
                if(firstRes == res1 || secondRes == res1) {
                    if(firstRes == res2 || secondRes == res2) {
                        if(firstRes == res3 || secondRes == res3) {
                            String res4Name = "ic_viewer_" + (random +3);
                            int res4 = getResources().getIdentifier(res4Name, "drawable","com.alibaba.digitalexpo.workspace");
                            viewerAdapter.addData(res4);
                        } else {
                            viewerAdapter.addData(res3);
                        }
                    } else {
                        viewerAdapter.addData(res2);
                    }
                } else {
                    viewerAdapter.addData(res1);
                }
            }
        }

    }

    /**
     * Public entry that forwards to onInsetsChanged and returns the insets unchanged.
     */
    public WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        onInsetsChanged(v, insets);
        return insets;
    }

    public static class MessageHolder extends BaseViewHolder {
        public MessageHolder(@NotNull View view) {
            super(view);
        }
    }

    public static class ViewerHolder extends BaseViewHolder {
        public ViewerHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Binds each CommentNotice to one TextView row built from the item_live_msg layout.
     */
    public static class MessageAdapter extends BaseQuickAdapter<CommentNotice, MessageHolder> {

        public MessageAdapter() {
            super(R.layout.item_live_msg);
        }

        @Override
        public void convert(@NonNull @NotNull MessageHolder holder, CommentNotice commentNtf) {
            boolean isAnchor = false;
            Map<String, String> ext = commentNtf.getExtension();
            if (ext != null) {
                // parseBoolean is true only for "true" ignoring case, so a missing key or other
                // value gives a normal viewer label.
                String iah = ext.get("isHost");
                isAnchor = Boolean.parseBoolean(iah);
            }
            // Host messages use the anchor label and its color; others use the nick plus a
            // full-width colon in 80% white; the content is always white.
            CharSequence text = SpanUtils.buildLabelSpan(
                    isAnchor? getContext().getString(R.string.text_anchor): commentNtf.getNick() + "：",
                    isAnchor? ResourcesCompat.getColor(getContext().getResources(), R.color.color_msg_anchor_name, null): ResourcesCompat.getColor(getContext().getResources(), R.color.white_80, null),
                    commentNtf.getContent(),
                    ResourcesCompat.getColor(getContext().getResources(), R.color.white, null)
            );
            // The cast requires the item layout's root view to be a TextView.
            TextView textView = (TextView) holder.itemView;
            textView.setText(text);
        }
    }

    /**
     * Items are drawable ids from updateViewers, each loaded into a row whose root view must be an
     * ImageView.
     */
    public static class ViewerAdapter extends BaseQuickAdapter<Integer, ViewerHolder> {
        public ViewerAdapter() {
            super(R.layout.item_viewer);
        }

        @Override
        public void convert(@NonNull @NotNull ViewerHolder holder, Integer icon) {
            ImageLoader.loadResourceWithCurrentDrawable(getContext(), icon,(ImageView) holder.itemView);
        }
    }

    /**
     * Callbacks for the overlay's buttons and sent messages; each one fires only while a listener
     * is set.
     */
    public interface OnLivePushingListener {
        void onShare();
        void onEndLive();
        void onNoticeClicked();
        void onSwitchCameraClicked();
        /**
         * Receives the input's Editable as passed by the send-edit view.
         */
        void onSendMessage(Editable msg);
    }
}
