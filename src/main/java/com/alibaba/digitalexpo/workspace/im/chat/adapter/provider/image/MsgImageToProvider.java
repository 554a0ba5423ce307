/*
 * Draws image messages in the outgoing-image layout under view type 3, leaving sizing and loading
 * entirely to MsgImageProvider.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.image;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 信息是自己发的
 *
 */
public class MsgImageToProvider extends MsgImageProvider {

    public MsgImageToProvider(String portrait, String guestId, String guestName, String exhibitorLogo, String customerId) {
        super(portrait, guestId, guestName, exhibitorLogo, customerId);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMImgMsgContent data) {
        super.subConvert(helper, data);

    }

    @Override
    public int getItemViewType() {
        // Whether the status indicators appear still depends on the base class comparing the
        // sender id with the guest id, not on this type.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_to_image;
    }
}
