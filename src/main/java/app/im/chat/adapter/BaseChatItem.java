/*
 * Base renderer for one chat message row in a reception conversation. convert binds the message
 * content through the subclass's bindContent and then branches on the item view type. Type 0 gets
 * a timestamp through bindTime. Types 7 and -1 get nothing more. Every other type gets an avatar,
 * and when the exhibitor side sent the message, a send and read status. The conversation passed to
 * the constructor tells apart the customer's messages and supplies names and images for both
 * avatars.
 */
package app.im.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.common.ImageLoader;
import app.util.system.DisplayUtils;
import app.im.reception.AvatarGenerator;

import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 聊天-基础类型item
 */
public abstract class BaseChatItem<T extends IMMsgContent> extends BaseItemProvider<IMChatMsg> {
    /**
     * 会话信息
     */
    public ReceptionConversationInfo conversation;

    /**
     * The conversation is shared by every row this provider renders, so it must be set before
     * convert runs.
     */
    public BaseChatItem(ReceptionConversationInfo conversation) {
        this.conversation = conversation;
    }

    @Override
    public final void convert(@NotNull BaseViewHolder helper, IMChatMsg data) {
        if (data == null) return;

        // The unchecked cast relies on each subclass being registered only for messages whose
        // content is of its type T.
        bindContent(helper, (T) data.getMsgContent());

        if (this.getItemViewType() == 0) {
            bindTime(helper, data.getCreateTime());
        } else if (this.getItemViewType() == 7) {
            //无头像和发送状态
        } else if (this.getItemViewType() == -1) {
            //未知
        } else {
            //是否是用户
            boolean isCustom = TextUtils.equals(conversation.getCustomImId(), data.getSenderId());
            // A customer with no head image gets an avatar generated from their name at 42dp; the
            // exhibitor side falls back to a fixed portrait drawable.
            Drawable defaultDrawable = isCustom
                    ? AvatarGenerator.createAvatarDrawable(getContext(), conversation.getCustomName(), DisplayUtils.dpToPx(getContext(), 42.0F))
                    : ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_customer_portrait, null);
            ImageLoader.loadWithDrawablePlaceholder(context, isCustom ? conversation.getCustomHeadImage() : conversation.getExhibitorLogo(),
                    helper.findView(com.alibaba.digitalexpo.workspace.R.id.siv_portrait), defaultDrawable);

            // Only messages not sent by the customer show send and read status.
            if (isCustom) {
                //用户
            } else {
                //公司
                //会话已读
                boolean isRead = data.getUnreadCount() >= 0 && data.getReceiverCount() > 0 && (data.getReceiverCount() - data.getUnreadCount()) > 1;
                // For example, 3 receivers with 1 unread gives 2 > 1, so read. 2 receivers with 1
                // unread gives 1, so unread. Zero unread with at least 2 receivers shows read.
                bindSendStatus(helper, data.getStatus(), isRead);
            }
        }
    }

    /**
     * Each status view is looked up with getViewOrNull, so layouts that lack one of these views
     * are still safe to bind.
     */
    public void bindSendStatus(BaseViewHolder helper, MsgStatus status, boolean isRead) {
        View errView = helper.getViewOrNull(com.alibaba.digitalexpo.workspace.R.id.iv_send_fail);
        if (errView != null) {
            // The failure icon shows only for FAIL and the spinner only for PROGRESS; any other
            // status hides both.
            helper.setVisible(com.alibaba.digitalexpo.workspace.R.id.iv_send_fail, status == MsgStatus.FAIL);
        }

        View sendingView = helper.getViewOrNull(com.alibaba.digitalexpo.workspace.R.id.pb_sending);
        if (sendingView != null) {
            helper.setVisible(com.alibaba.digitalexpo.workspace.R.id.pb_sending, status == MsgStatus.PROGRESS);
        }

        View readStatusView = helper.getViewOrNull(com.alibaba.digitalexpo.workspace.R.id.tv_read_status);
        if (readStatusView != null && readStatusView != null) {
            if (isRead) {
                helper.setText(com.alibaba.digitalexpo.workspace.R.id.tv_read_status, R.string.im_read);
                helper.setTextColorRes(com.alibaba.digitalexpo.workspace.R.id.tv_read_status, R.color.text_disable);
            } else {
                helper.setText(com.alibaba.digitalexpo.workspace.R.id.tv_read_status, R.string.im_unread);
                helper.setTextColorRes(com.alibaba.digitalexpo.workspace.R.id.tv_read_status, R.color.text_unread);
            }
        }
    }

    /**
     * Empty hook for subclasses; convert calls it only for view type 0.
     */
    public void bindTime(BaseViewHolder helper, long createTime) {
    }

    /**
     * Called for every non-null message before any type-specific binding.
     */
    public abstract void bindContent(@NotNull BaseViewHolder helper, T imMsgContent);

}
