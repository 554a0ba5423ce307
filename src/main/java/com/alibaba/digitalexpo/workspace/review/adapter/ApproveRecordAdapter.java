/*
 * Renders each approval node of a review record as one item_approve_record row. convert maps the
 * node's audit status string onto a colored verdict title and shows the formatted audit time and
 * the auditor. It reveals a labelled reject reason only for failed nodes and hides the divider
 * under the last row.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.util.SpanUtils;

import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.NodeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ApproveRecordAdapter extends BaseQuickAdapter<NodeInfo, ApproveRecordAdapter.Holder> {

    public ApproveRecordAdapter() {
        super(R.layout.item_approve_record);
    }

    @Override
    public void convert(@NotNull Holder holder, NodeInfo info) {
        // Statuses are compared as exact strings. A null status matches none of the three values,
        // and at most one flag can be true.
        boolean isSuccess = TextUtils.equals(info.getAuditStatus(), "SUCCESSED");
        boolean isFailed = TextUtils.equals(info.getAuditStatus(), "FAILED");
        boolean isTimeout = TextUtils.equals(info.getAuditStatus(), "TIMEOUT");

        TextView approveStatus = holder.findView(R.id.tv_title);
        // A status outside SUCCESSED, FAILED and TIMEOUT sets neither text nor color, so the title
        // keeps whatever the layout or an earlier binding left in it.
        if (approveStatus != null) {
            if (isSuccess) {
                approveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5DD8D3));
                approveStatus.setText(R.string.text_review_approve_pass);
            } else if (isFailed) {
                approveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FE7071));
                approveStatus.setText(R.string.text_review_approve_failed);
            } else if (isTimeout) {
                approveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_review_time_out));
                approveStatus.setText(R.string.text_review_approve_timeout);
            }
        }
        holder.setText(R.id.tv_approve_time,ExhibitionTextUtils.formatTime(info.getAuditTime()));
        holder.setText(R.id.tv_approver, info.getCurrentAuditor());

        TextView rejectTextView = holder.findView(R.id.tv_reject_reason);
        if (rejectTextView != null) {
            // Visibility is set on every bind, so a row recycled from a failed node is hidden
            // again for a passed one. A null remark shows as the label with an empty value.
            rejectTextView.setVisibility(isFailed ? View.VISIBLE : View.GONE);
            if (isFailed) {
                rejectTextView.setText(buildStyledText(R.string.text_review_reject_reason, StringUtils.nullToEmpty(info.getRemark())));
            }
        }
        // The divider is hidden only on the row whose adapter position equals the last data index.
        // With three records, positions 0 and 1 keep it and position 2 loses it.
        holder.setGone(R.id.v_underline , holder.getAdapterPosition() == getData().size()-1);
    }

    /**
     * Passes the label resource and the value to SpanUtils.buildTypefaceSpan, using the ali_medium
     * font and color_black_85 from the adapter's context.
     */
    private CharSequence buildStyledText(@StringRes int prefix, String text) {
        return SpanUtils.buildTypefaceSpan(
                getResourceString(prefix),
                text,
                ResourcesCompat.getFont(getContext(), R.font.ali_medium),
                ContextCompat.getColor(getContext(), R.color.color_black_85)
        );
    }

    private String getResourceString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public static class Holder extends BaseViewHolder {
        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
