/*
 * Chat list item that shows only a date line, using view type 0 and the im_item_chat_time layout.
 * bindTime wraps the creation time in milliseconds in a Date and writes the DateUtils.formatDate
 * result, built with the item's context, into tv_date.
 */
package app.chat.adapter.time;

import app.im.chat.adapter.BaseChatItem;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

import app.util.time.DateUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 时间消息
 */
public class TimeMsgItem extends BaseChatItem<IMMsgContent> {


    public TimeMsgItem(ReceptionConversationInfo receptionConversationInfo) {
        super(receptionConversationInfo);
    }

    @Override
    public void bindTime(BaseViewHolder baseViewHolder, long createTime) {
        baseViewHolder.setText(R.id.tv_date, DateUtils.formatDate(getContext(), new Date(createTime)));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_time;
    }

    /**
     * Left empty because this item draws no message content, only the time written by bindTime.
     */
    @Override
    public void bindContent(@NotNull BaseViewHolder baseViewHolder, IMMsgContent imMsgContent) {

    }


}
