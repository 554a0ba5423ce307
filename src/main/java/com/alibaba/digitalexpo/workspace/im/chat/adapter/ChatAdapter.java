/*
 * Maps each chat message in the list to a row view type and pushes live updates into the item
 * providers registered for those types. getItemType picks the type from the message's neighbour,
 * from its sender compared with the conversation's custom IM id, from its message type and, for
 * custom messages, from the content's type code. The base multi-provider adapter then binds each
 * row with the provider for that type. The update methods look up the provider and the on-screen
 * holder for a position and hand them audio playing state, image progress or a translation.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.im.chat.adapter.UnknownChatItem;
import app.chat.holder.audio.AudioItemBase;
import app.chat.holder.audio.ReceivedAudioItem;
import app.chat.holder.card.BusinessCardReceiveItem;
import app.chat.holder.card.BusinessCardRequireItem;
import app.chat.holder.card.BusinessCardSendItem;
import app.chat.holder.card.CustomMsgItem;
import app.chat.holder.image.ImageReceiveItem;
import app.chat.holder.image.ImageSendItem;
import app.chat.adapter.text.BaseTextMsgItem;
import app.chat.adapter.text.FromTextMsgItem;
import app.chat.adapter.text.ToTextMsgItem;
import app.chat.adapter.time.TimeMsgItem;
import app.im.reception.ChatMsgUtils;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatAdapter extends BaseProviderMultiAdapter<IMChatMsg> {

    // 时间布局
    public static final int VIEW_TYPE_TIME = 0;
    // 接收文字消息
    public static final int VIEW_TYPE_TEXT_RECEIVE = 1;
    // 发送文字消息
    public static final int VIEW_TYPE_TEXT_SEND = 2;
    // 接收图片消息
    public static final int VIEW_TYPE_IMAGE_RECEIVE = 3;
    // 发送图片消息
    public static final int VIEW_TYPE_IMAGE_SEND = 4;
    /**
     * getItemType never returns 5; 6 is a received audio message.
     */
    public static final int VIEW_TYPE_RESERVED_5 = 5;
    public static final int VIEW_TYPE_RESERVED_6 = 6;
    /**
     * Custom-message view types for both senders: 8, 9 and 10 stand for content type codes 4, 5
     * and 6, and 7 for any other code.
     */
    public static final int VIEW_TYPE_CUSTOM_OTHER = 7;
    public static final int VIEW_TYPE_CUSTOM_TYPE4 = 8;
    public static final int VIEW_TYPE_CUSTOM_TYPE5 = 9;
    public static final int VIEW_TYPE_CUSTOM_TYPE6 = 10;
    /**
     * Returned for any message type other than TEXT, IMAGE or CUSTOM (or a received AUDIO).
     */
    public static final int VIEW_TYPE_UNKNOWN = -1;

    /**
     * Sender id that marks a message as sent from this side; messages from any other sender take
     * the received branch of getItemType.
     */
    private final String customImId;

    /**
     * Registers one provider per row kind, each with the same conversation info; the view type
     * each provider answers to is declared by the provider itself.
     */
    public ChatAdapter(ReceptionConversationInfo conversationInfo) {
        this.customImId = conversationInfo.getCustomImId();

        addItemProvider(new FromTextMsgItem(conversationInfo));
        addItemProvider(new ToTextMsgItem(conversationInfo));
        addItemProvider(new TimeMsgItem(conversationInfo));
        addItemProvider(new ImageReceiveItem(conversationInfo));
        addItemProvider(new ImageSendItem(conversationInfo));
        addItemProvider(new CustomMsgItem(conversationInfo));
        addItemProvider(new UnknownChatItem(conversationInfo));
        addItemProvider(new ReceivedAudioItem(conversationInfo));
        addItemProvider(new BusinessCardRequireItem(conversationInfo));
        addItemProvider(new BusinessCardSendItem(conversationInfo));
        addItemProvider(new BusinessCardReceiveItem(conversationInfo));
    }

    @Override
    public int getItemType(@NotNull List<? extends IMChatMsg> data, int position) {
        IMChatMsg chatMsg = data.get(position);
        // The bounds check keeps the last entry from ever becoming a time row. Only an entry that
        // has a following entry can become one, and only when isSameMsg reports it and that next
        // entry as the same message. Example: in a list of 3, position 2 skips the check.
        if (position + 1 < data.size()) {
            IMChatMsg nextMsg = data.get(position + 1);
            if (ChatMsgUtils.isSameMsg(chatMsg, nextMsg)) {
                return VIEW_TYPE_TIME;
            }
        }
        // TextUtils.equals treats two nulls as equal, so a message with no sender id in a
        // conversation with no custom IM id is drawn as sent.
        if (!TextUtils.equals(customImId, chatMsg.getSenderId())) {
            // im用户发来的消息
            switch (chatMsg.getMsgType()) {
                case TEXT:
                    return VIEW_TYPE_TEXT_RECEIVE;
                case IMAGE:
                    return VIEW_TYPE_IMAGE_RECEIVE;
                // AUDIO has a row only in this branch; a sent audio message falls through to
                // VIEW_TYPE_UNKNOWN.
                case AUDIO:
                    return VIEW_TYPE_RESERVED_6;
                case CUSTOM:
                    // The cast assumes that every CUSTOM message carries IMCustomMsgContent; any
                    // other content type throws ClassCastException here.
                    IMCustomMsgContent customMsg = (IMCustomMsgContent) chatMsg.getMsgContent();
                    if (customMsg.getType() == 4) {
                        return VIEW_TYPE_CUSTOM_TYPE4;
                    } else if (customMsg.getType() == 5) {
                        return VIEW_TYPE_CUSTOM_TYPE5;
                    } else if (customMsg.getType() == 6) {
                        return VIEW_TYPE_CUSTOM_TYPE6;
                    } else {
                        return VIEW_TYPE_CUSTOM_OTHER;
                    }
                // Types with no case leave the switch and reach the unknown-type return at the
                // end.
                default:
            }
        } else {
            // 自己发出去的消息
            switch (chatMsg.getMsgType()) {
                case TEXT:
                    return VIEW_TYPE_TEXT_SEND;
                case IMAGE:
                    return VIEW_TYPE_IMAGE_SEND;
                case CUSTOM:
                    IMCustomMsgContent customMsg = (IMCustomMsgContent) chatMsg.getMsgContent();
                    if (customMsg.getType() == 4) {
                        return VIEW_TYPE_CUSTOM_TYPE4;
                    } else if (customMsg.getType() == 5) {
                        return VIEW_TYPE_CUSTOM_TYPE5;
                    } else if (customMsg.getType() == 6) {
                        return VIEW_TYPE_CUSTOM_TYPE6;
                    } else {
                        return VIEW_TYPE_CUSTOM_OTHER;
                    }
                default:
            }
        }
        return VIEW_TYPE_UNKNOWN;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMChatMsg item) {
        super.convert(helper, item);
    }

    // 修改播放状态
    public void updatePlayingState(int position, boolean isPlaying) {
        // The audio provider keeps the playing row as a single position, and -1 clears it. That
        // position is set only when the row's holder is on screen, but notifyItemChanged runs
        // either way so the row is rebound.
        int itemViewType = getItemViewType(position);
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
        BaseItemProvider<IMChatMsg> provider = getItemProvider(itemViewType);
        if (provider instanceof AudioItemBase && holder instanceof BaseViewHolder) {
            if (isPlaying) {
                ((AudioItemBase) provider).setPlayingPosition(position);
            } else {
                ((AudioItemBase) provider).setPlayingPosition(-1);
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Progress is drawn straight into the visible holder without notifyItemChanged. When the row
     * is off screen, or its provider is not ImageSendItem, the value is dropped.
     */
    public void updateProgress(int position, double progress) {
        int itemViewType = getItemViewType(position);
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
        BaseItemProvider<IMChatMsg> provider = getItemProvider(itemViewType);
        if (provider instanceof ImageSendItem && holder instanceof BaseViewHolder) {
            ((ImageSendItem) provider).showProgress((BaseViewHolder) holder, progress);
        }
    }

    /**
     * Uses the same lookup as updateProgress: the translation is drawn only into a visible text
     * row, and the adapter does not store it.
     */
    public void updateTranslation(int position, String translateBody) {
        int itemViewType = getItemViewType(position);
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
        BaseItemProvider<IMChatMsg> provider = getItemProvider(itemViewType);
        if (provider instanceof BaseTextMsgItem && holder instanceof BaseViewHolder) {
            ((BaseTextMsgItem) provider).showTranslation((BaseViewHolder) holder, translateBody);
        }
    }
}
