/*
 * Incoming image row in which all binding is the base class's sizing and loading logic; this class
 * adds only its layout and view type, and its bindContent override just delegates to the base.
 */
package app.chat.holder.image;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ImageReceiveItem extends ImageItemBase {

    public ImageReceiveItem(ReceptionConversationInfo chatInfo) {
        super(chatInfo);
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMImgMsgContent chatMsg) {
        super.bindContent(holder, chatMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_from_image;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
