/*
 * Renders a time row with the im_item_chat_time layout under item view type 0. It shows no message
 * content and instead writes the message time, formatted by DateTimeUtil, into tv_date.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.time;

import com.alibaba.digitalexpo.base.utils.date.DateTimeUtil;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.MsgProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

/**
 * 时间
 */
public class MsgTimeProvider extends MsgProvider<IMMsgContent> {

    public MsgTimeProvider(String provideKey, String provideValue, String cid, String uid, String lastCid) {
        super(provideKey, provideValue, cid, uid, lastCid);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMMsgContent content) {

    }

    @Override
    protected void convertTime(BaseViewHolder helper, long time) {
        // The time is read as epoch milliseconds, the unit java.util.Date expects. The text format
        // is whatever DateTimeUtil.getTimeFormatText produces.
        helper.setText(R.id.tv_date, DateTimeUtil.getTimeFormatText(new Date(time)));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_time;
    }
}
