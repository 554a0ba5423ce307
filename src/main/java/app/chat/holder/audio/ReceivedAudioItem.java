/*
 * Incoming voice message row that reuses the base audio binding, adds its own layout and view
 * type, and shows the unread dot only while the message is unread.
 */
package app.chat.holder.audio;

import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReceivedAudioItem extends AudioItemBase {

    public ReceivedAudioItem(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    @Override
    public void bindSendStatus(BaseViewHolder holder, MsgStatus msgStatus, boolean isRead) {
        // setGone hides the dot when isRead is true, so the dot stays visible only for unread
        // audio.
        holder.setGone(R.id.view_unread_tip, isRead);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_from_audio;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }
}
