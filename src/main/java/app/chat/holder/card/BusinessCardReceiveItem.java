/*
 * Renders a received business card. Name, mobile and email are written as plain strings, and the
 * enterprise name is shown through its LanguageModel. It expects the BusinessCardInfo that the
 * base class builds for message types 5 and 6, and it has its own layout and view type.
 */
package app.chat.holder.card;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.bean.BusinessCardInfo;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 接收到的商业名片
 */
public class BusinessCardReceiveItem extends BusinessCardItemBase<BusinessCardInfo> {

    public BusinessCardReceiveItem(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_business_card_receive;
    }

    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public void bindCardContent(BaseViewHolder holder, BusinessCardInfo contentInfo) {
        // A null card leaves all four views as they were, so a reused row keeps its earlier text.
        if (contentInfo != null) {
            // Contact fields are shown as received, unlike the send row, which parses the name as
            // JSON first.
            holder.setText(R.id.msg_contact_name, contentInfo.getContactName());
            holder.setText(R.id.msg_contact_mobile, contentInfo.getContactMobile());
            holder.setText(R.id.msg_contact_email, contentInfo.getContactEmail());
            // Without an enterprise name the enterprise view is cleared.
            if (contentInfo.getEnterpriseName() != null) {
                holder.setText(R.id.msg_enterprise, contentInfo.getEnterpriseName().get());
            } else {
                holder.setText(R.id.msg_enterprise, "");
            }
        }
    }
}
