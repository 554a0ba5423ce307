/*
 * Binds a compact task row: the title, an icon and a time label chosen by whether the task is
 * live, plus a remark and a countdown for live tasks. The time comes from the sorted time, or for
 * live tasks from the parameter start time when present. It is parsed once into milliseconds,
 * which feed both the formatted label and the countdown.
 */
package com.alibaba.digitalexpo.workspace.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.event.StringUtils;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class TaskSimpleAdapter extends BaseQuickAdapter<TaskInfo, TaskSimpleAdapter.TaskSimpleViewHolder> {

    public TaskSimpleAdapter() {
        super(R.layout.item_task_simple);
    }

    @Override
    public void convert(@NotNull TaskSimpleViewHolder holder, TaskInfo item) {
        if (item.getTitle() != null) {
            holder.setText(R.id.tv_task_title, item.getTitle().get());
        }

        // Only a primary value of exactly "LIVE" counts as live.
        boolean isLive = StringUtils.isNotEmpty(item.getPrimary()) && TextUtils.equals(item.getPrimary(), "LIVE");
        String time = item.getSortedTime();
        if (isLive) {
            TaskInfo.ParameterInfo parameter = item.getParameter();
            if (parameter != null) {
                time = parameter.getStartTime();
            }
        }
        long timeMillis = DateUtils.parseTimestamp(time);

        if (isLive) {
            if (item.getRemark() != null) {
                holder.setText(R.id.tv_task_content, item.getRemark().get());
            }
        }
        holder.setGone(R.id.tv_task_content, !isLive);
        holder.setImageResource(R.id.iv_icon, isLive ? R.drawable.icon_live_manager : R.drawable.ic_review_manage);

        // Formatted with the pattern yyyy.MM.dd HH:mm in the device locale and inserted into a
        // label string that differs for live and non-live tasks.
        String taskTime = getFormattedString(isLive ? R.string.text_task_detail_time : R.string.text_task_issued_time, DateUtils.formatMillis(timeMillis, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())));
        holder.setText(R.id.tv_task_time, taskTime);

        long countDownTime = timeMillis - System.currentTimeMillis();
        TextView countDown = holder.findView(R.id.tv_task_count_down);
        if (countDown != null) {
            countDown.setVisibility(isLive ? View.VISIBLE : View.GONE);
            // Text is cleared first so a recycled row never keeps an old countdown; a start more
            // than 15 minutes ahead leaves it empty.
            countDown.setText("");
            if (isLive) {
                if (countDownTime > 0) {
                    if (countDownTime <= 15 * 60 * 1000) {
                        // Minutes are truncated: 899000 ms left (14 min 59 s) divided by 60000
                        // shows 14.
                        countDown.setText(getFormattedString(R.string.text_task_count_down, countDownTime / (1000 * 60)));
                    }
                } else if (timeMillis != -1) {
                    countDown.setText(getStringById(R.string.text_task_count_down_over));
                }
            }
        }

        // Hides the divider on the last row only.
        holder.setGone(R.id.v_line, holder.getAdapterPosition() == getData().size() - 1);
    }

    private String getStringById(@StringRes int stringID) {
        return getContext().getString(stringID);
    }

    private String getFormattedString(@StringRes int stringID, Object... args) {
        return getContext().getString(stringID, args);
    }

    public static class TaskSimpleViewHolder extends BaseViewHolder {


        public TaskSimpleViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
