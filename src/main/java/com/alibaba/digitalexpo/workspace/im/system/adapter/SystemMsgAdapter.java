/*
 * Binds system messages to rows in a BaseQuickAdapter list that uses the im_item_system_msg
 * layout. Each row shows the formatted send time, title, content and exhibition name. The name and
 * the exhibition logo are hidden together whenever the name is empty.
 */
package com.alibaba.digitalexpo.workspace.im.system.adapter;

import android.text.TextUtils;
import android.view.View;

import app.common.ImageLoader;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgInfo, SystemMsgAdapter.SystemMsgViewHolder> {

    public static class SystemMsgViewHolder extends BaseViewHolder {
        public SystemMsgViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public SystemMsgAdapter() {
        super(R.layout.im_item_system_msg);
    }

    @Override
    public void convert(@NotNull SystemMsgViewHolder holder, SystemMsgInfo item) {
        // No positivity check is made here, unlike the detail screen, so a zero timestamp is
        // formatted as the epoch date.
        holder.setText(R.id.tv_dateline, DateUtils.formatDate(getContext(), new Date(item.getSendTimestamp())));
        holder.setText(R.id.tv_msg_title, item.getTitle());
        holder.setText(R.id.tv_msg, item.getContent());
        holder.setText(R.id.tv_msg_name, item.getExhibitionName());
        // Visibility is set on every bind because row views are recycled. A row reused from an
        // item that had a name must be hidden again for an item without one.
        holder.setGone(R.id.tv_msg_name, TextUtils.isEmpty(item.getExhibitionName()));
        holder.setGone(R.id.siv_portrait, TextUtils.isEmpty(item.getExhibitionName()));
        // Both drawable arguments are the same default exhibition portrait. The load runs even
        // when the portrait view has just been set to gone.
        ImageLoader.loadWithPlaceholders(getContext(), item.getExhibitionLogo(), holder.findView(R.id.siv_portrait),
                R.drawable.ic_system_msg_default_exhibition_portrait, R.drawable.ic_system_msg_default_exhibition_portrait);
    }
}
