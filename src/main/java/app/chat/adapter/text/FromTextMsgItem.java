/*
 * Chat list item for text messages that uses view type 2 and the im_item_chat_msg_from_text
 * layout. Its binding is inherited unchanged from BaseTextMsgItem, which sets the text and the
 * optional translation.
 */
package app.chat.adapter.text;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 文本消息
 */
public class FromTextMsgItem extends BaseTextMsgItem {


    public FromTextMsgItem(ReceptionConversationInfo receptionConversationInfo) {
        super(receptionConversationInfo);
    }

    @Override
    public int getItemViewType() {
        // In this package, TimeMsgItem returns 0 and ToTextMsgItem returns 1, so each item class
        // keeps its own value.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_from_text;
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder baseViewHolder, IMTextMsgContent imMsgContent) {
        super.bindContent(baseViewHolder, imMsgContent);
    }
}
