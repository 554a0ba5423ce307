/*
 * Draws image messages in the incoming-image layout under view type 4, reusing the sizing and
 * loading of MsgImageProvider unchanged.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.image;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 信息来自对方
 *
 */
public class MsgImageFromProvider extends MsgImageProvider {

    public MsgImageFromProvider(String portrait, String guestId, String guestName, String exhibitorLogo, String customerId) {
        super(portrait, guestId, guestName, exhibitorLogo, customerId);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMImgMsgContent data) {
        super.subConvert(helper, data);
    }

    @Override
    public int getItemViewType() {
        // Any type other than 0, 5 or -1 makes the base class also draw the portrait and, for
        // non-guest senders, the status.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_msg_from_image;
    }
}
