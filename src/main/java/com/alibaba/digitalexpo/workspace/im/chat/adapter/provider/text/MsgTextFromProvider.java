/*
 * Renders a text message row with the im_item_chat_msg_from_text layout under item view type 2.
 * All binding is inherited from MsgTextProvider, because subConvert only calls through to it.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.text;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 文本消息回复
 */
public class MsgTextFromProvider extends MsgTextProvider {

    public MsgTextFromProvider(String provideKey, String provideValue,String cid, String uid,String lastCid) {
        super(provideKey, provideValue,cid,uid,lastCid);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMTextMsgContent content) {
        super.subConvert(helper, content);
    }

    @Override
    public int getItemViewType() {
        // Kept distinct from MsgTextToProvider's 1 and MsgTimeProvider's 0, so each provider has
        // its own view type.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_from_text;
    }


}
