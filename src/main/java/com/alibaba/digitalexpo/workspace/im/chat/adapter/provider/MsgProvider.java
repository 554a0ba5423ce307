/*
 * Base for every chat message row provider. The adapter calls convert, which first lets the
 * subclass fill in the message content through subConvert and then decides by item view type what
 * else to draw. Type 0 rows get only the time through convertTime, and types 5 and -1 stop after
 * the content. All other rows load a sender portrait and, for messages not sent by the guest, the
 * send and read status.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider;

import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import app.common.ImageLoader;
import app.util.system.DisplayUtils;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.util.IMPortraitUtil;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 消息Provider基类，所有的消息都继承这个类
 *
 */
public abstract class MsgProvider<T extends IMMsgContent> extends BaseItemProvider<IMChatMsg> {

    /**
     * Image source for the guest's portrait; mGuestName feeds the generated placeholder, and
     * mExhibitorLogo is used for every other sender.
     */
    protected String mPortrait;
    protected String mGuestId;
    protected String mGuestName;
    protected String mExhibitorLogo;
    protected String mCustomerId;

    public MsgProvider(String portrait, String guestId, String guestName, String exhibitorLogo, String customerId) {
        this.mPortrait = portrait;
        this.mGuestId = guestId;
        this.mGuestName = guestName;
        this.mExhibitorLogo = exhibitorLogo;
        this.mCustomerId = customerId;
    }

    @Override
    public final void convert(BaseViewHolder helper, IMChatMsg data) {
        if (data == null) {
            return;
        }

        // The content is cast unchecked to T, so each subclass must only be registered for rows
        // whose content has that type.
        subConvert(helper, (T) data.getMsgContent());

        if (getItemViewType() == 0) {
            convertTime(helper, data.getCreateTime());
            return;
        }

        if (getItemViewType() == 5) {
            return;
        }

        if (getItemViewType() == -1) {
            return;
        }

        // A message counts as the guest's only when its sender id equals mGuestId; every other
        // message is drawn with the exhibitor logo and the default customer placeholder.
        boolean isGuest = TextUtils.equals(mGuestId, data.getSenderId());

        // 头像
        ImageLoader.loadWithDrawablePlaceholder(getContext(),
                isGuest ? mPortrait : mExhibitorLogo,
                helper.findView(R.id.siv_portrait),
                isGuest ? IMPortraitUtil.createUserImageByNickname(getContext(), mGuestName,
                        DisplayUtils.dip2px(getContext(), 42)) : ResourcesCompat.getDrawable(getContext().getResources(), R
                        .drawable.ic_customer_portrait, null));
        if (!isGuest) {
            setTo(helper, data.getStatus(), data.isRead());
        }
    }

    /**
     * 设置已经发送的信息状态，接受消息传null即可
     */
    protected void setTo(BaseViewHolder helper, MsgStatus status, boolean isRead) {
        // Each indicator shows for exactly one status, so a null status, as passed for received
        // messages, hides both.
        helper.setVisible(R.id.iv_send_fail, status == MsgStatus.FAIL);
        helper.setVisible(R.id.pb_sending, status == MsgStatus.PROGRESS);

        if (isRead) {
            helper.setText(R.id.tv_read_status, R.string.im_read);
            helper.setTextColorRes(R.id.tv_read_status, R.color.text_disable);
        } else {
            helper.setText(R.id.tv_read_status, R.string.im_unread);
            helper.setTextColorRes(R.id.tv_read_status, R.color.text_unread);
        }
    }

    protected abstract void subConvert(BaseViewHolder helper, T data);

    protected void convertTime(BaseViewHolder holder, long time) {
    }
}
