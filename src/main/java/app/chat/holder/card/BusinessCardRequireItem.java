/*
 * Row for a request for a business card, with its own layout and view type. T is String, matching
 * the raw JSON the base passes for type 4. The payload is ignored, so only the layout's own
 * content shows.
 */
package app.chat.holder.card;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 请求发送商业名片
 */
public class BusinessCardRequireItem extends BusinessCardItemBase<String> {

    public BusinessCardRequireItem(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_business_card_require;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public void bindCardContent(BaseViewHolder holder, String contentInfo) {
    }

}
