/*
 * Fallback row for messages of an unrecognized kind.
 */
package app.im.chat.adapter;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class UnknownChatItem extends BaseChatItem<IMMsgContent> {
    public UnknownChatItem(ReceptionConversationInfo conversation) {
        super(conversation);
    }

    /**
     * Returning -1 makes the base convert skip avatar and status binding.
     */
    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_unknown;
    }

    /**
     * Binds nothing, so the row shows only what its layout already contains.
     */
    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMMsgContent imMsgContent) {

    }
}
