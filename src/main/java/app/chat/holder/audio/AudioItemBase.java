/*
 * Binds a voice message into a chat row by showing its duration in whole seconds and starting or
 * stopping the row's frame animation. The animation runs only when the row's adapter position
 * equals playingPosition. Subclasses supply the layout and view type. Whoever plays audio sets
 * playingPosition, and rows must be bound again for the animation to change.
 */
package app.chat.holder.audio;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.im.chat.adapter.BaseChatItem;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMAudioMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 接收到和发送的语音消息
 */
public abstract class AudioItemBase extends BaseChatItem<IMAudioMsgContent> {

    /**
     * 正在播放的音频
     */
    public int playingPosition = RecyclerView.NO_POSITION;

    public AudioItemBase(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    public void setPlayingPosition(int playingPosition) {
        // Only stores the value; rows already on screen keep their current animation until they
        // are bound again.
        this.playingPosition = playingPosition;
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMAudioMsgContent msg) {
        if (msg == null) {
            return;
        }
        // Long division truncates, so 2999 ms shows as "2".
        holder.setText(R.id.msg_duration, String.valueOf(msg.getDuration() / 1000L));
        ImageView imageView = holder.getViewOrNull(R.id.msg_content);
        if (null != imageView) {
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable mPlayAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
                int position = holder.getBindingAdapterPosition();
                if (position == playingPosition) {
                    mPlayAnimationDrawable.start();
                } else {
                    mPlayAnimationDrawable.stop();
                }
            }
        }
    }
}
