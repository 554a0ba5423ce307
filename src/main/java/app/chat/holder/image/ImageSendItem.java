/*
 * Outgoing image row that reuses the base image binding and changes how the send status is shown:
 * the generic sending spinner is hidden, and the image's own progress view appears only while the
 * message status is PROGRESS.
 */
package app.chat.holder.image;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ImageSendItem extends ImageItemBase {

    public ImageSendItem(ReceptionConversationInfo chatInfo) {
        super(chatInfo);
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMImgMsgContent chatMsg) {
        super.bindContent(holder, chatMsg);
    }

    @Override
    public void bindSendStatus(BaseViewHolder holder, MsgStatus msgStatus, boolean isRead) {
        super.bindSendStatus(holder, msgStatus, isRead);
        // setVisible(false) makes the spinner invisible rather than gone, so its space in the row
        // is kept.
        holder.setVisible(R.id.pb_sending, false);
        // For any status other than PROGRESS the progress overlay is removed from the layout.
        holder.setGone(R.id.progress_view, msgStatus != MsgStatus.PROGRESS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_to_image;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }


}
