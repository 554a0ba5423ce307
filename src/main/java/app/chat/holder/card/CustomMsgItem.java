/*
 * Shows a custom text message. The base class decodes types 1 and 3 into a LanguageModel, and this
 * row writes its get() text into tv_content. The layout comes from the workspace R, while the view
 * id comes from the im R.
 */
package app.chat.holder.card;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CustomMsgItem extends BusinessCardItemBase<LanguageModel> {

	public CustomMsgItem(ReceptionConversationInfo conversationInfo) {
		super(conversationInfo);
	}

	@Override
	public int getLayoutId() {
		return com.alibaba.digitalexpo.workspace.R.layout.im_item_chat_custom;
	}

	@Override
	public int getItemViewType() {
		return 7;
	}

	@Override
	public void bindCardContent(BaseViewHolder holder, LanguageModel contentInfo) {
		if (contentInfo != null) {
			holder.setText(R.id.tv_content, contentInfo.get());
		}
	}
}
