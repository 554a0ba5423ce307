/*
 * Renders a business card the user sent. Unlike the receive row, it parses the contact name string
 * as JSON into a LanguageModel and shows it through get(). Mobile, email and enterprise name are
 * bound the same way as in the receive row.
 */
package app.chat.holder.card;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.bean.BusinessCardInfo;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.json.GsonUtils;

/**
 * 发送的商业名片
 */
public class BusinessCardSendItem extends BusinessCardItemBase<BusinessCardInfo> {

    public BusinessCardSendItem(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_business_card_send;
    }

    @Override
    public int getItemViewType() {
        return 10;
    }

    @Override
    public void bindCardContent(BaseViewHolder holder, BusinessCardInfo contentInfo) {
        if (contentInfo != null) {
            LanguageModel languageModel = GsonUtils.fromJson(contentInfo.getContactName(), LanguageModel.class);
            // If parsing yields null, the name view is not written, so a reused row can still show
            // an earlier name.
            if (languageModel != null) {
                holder.setText(R.id.msg_contact_name, languageModel.get());
            }
            holder.setText(R.id.msg_contact_mobile, contentInfo.getContactMobile());
            holder.setText(R.id.msg_contact_email, contentInfo.getContactEmail());
            if (contentInfo.getEnterpriseName() != null) {
                holder.setText(R.id.msg_enterprise, contentInfo.getEnterpriseName().get());
            } else {
                // Clearing the view keeps a reused row from showing another card's enterprise.
                holder.setText(R.id.msg_enterprise, "");
            }
        }
    }
}
