/*
 * Binds each RecordsBean reply record to an item_inquiry_reply row. The row shows the reply time,
 * reformatted from the record's creation time, and the reply content in an ExpandableTextView. A
 * time that is missing or fails to parse is shown as blank.
 */
package com.alibaba.digitalexpo.workspace.inquiry.adapter;

import android.view.View;

import app.event.StringUtils;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.inquiry.bean.RecordsBean;
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class InquiryReplyInfoAdapter extends BaseQuickAdapter<RecordsBean, InquiryReplyInfoAdapter.InquiryReplyViewHolder> {

    public InquiryReplyInfoAdapter() {
        super(R.layout.item_inquiry_reply);
    }

    @Override
    public void convert(@NotNull InquiryReplyViewHolder holder, RecordsBean item) {
        String timeString = "";
        if (StringUtils.isNotEmpty(item.getCreateTime())) {
            // A result of -1 is treated as a parse failure, which leaves the time blank.
            long millis = DateUtils.parseTimestamp(item.getCreateTime());
            if (millis != -1){
                timeString = DateUtils.formatMillis(millis, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()));
            }
        }
        // Set on every bind, even when blank, so a recycled row does not keep the previous
        // record's time.
        holder.setText(R.id.tv_reply_time, timeString);
        // Lookup may return null, so the content is only set when the view is present in the
        // layout.
        ExpandableTextView tvContent = holder.findView(R.id.tv_reply_content);
        if (tvContent != null) {
            tvContent.setText(item.getReplyContext(), true);
        }
    }

    public static class InquiryReplyViewHolder extends BaseViewHolder {
        public InquiryReplyViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
