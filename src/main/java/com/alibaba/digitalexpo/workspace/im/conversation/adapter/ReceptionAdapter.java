/*
 * RecyclerView adapter that fills one conversation row per reception session: name, last message,
 * date, a capped unread badge and an avatar.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.adapter;

import app.common.ImageLoader;
import app.im.reception.AvatarGenerator;
import app.util.system.DisplayUtils;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Binds reception sessions into im_item_conversation rows: visitor, last message, its time and
 * the unread count.
 */
public class ReceptionAdapter extends BaseQuickAdapter<ReceptionConversationInfo, BaseViewHolder> {

    public ReceptionAdapter() {
        super(R.layout.im_item_conversation);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReceptionConversationInfo item) {
        holder.setText(R.id.tv_conversation_name, item.getCustomName());
        holder.setText(R.id.tv_conversation_message, item.getMessage());
        // messageTimestamp is in seconds.
        holder.setText(R.id.tv_conversation_date, item.getMessageTimestamp() > 0
                ? DateUtils.formatDate(getContext(), new Date(item.getMessageTimestamp() * 1000)) : "");
        // Counts above 99 show as 99+, so 120 reads 99+; the badge is hidden when the count is
        // zero or below.
        holder.setText(R.id.tv_unread, item.getUnread() > 99 ? "99+" : String.valueOf(item.getUnread()));
        holder.setGone(R.id.tv_unread, item.getUnread() <= 0);
        // While the head image loads, or when it is absent, a 48 dp avatar drawn from the visitor
        // name is shown as the placeholder.
        ImageLoader.loadWithDrawablePlaceholder(getContext(), item.getCustomHeadImage(), holder.getView(R.id.siv_portrait),
                AvatarGenerator.createAvatarDrawable(getContext(), item.getCustomName(), DisplayUtils.dpToPx(getContext(), 48)));
    }
}
