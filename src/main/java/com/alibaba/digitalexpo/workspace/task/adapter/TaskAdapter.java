package com.alibaba.digitalexpo.workspace.task.adapter;

import android.view.View;

import app.exhibition.common.ExhibitionTextUtils;
import app.util.time.DateUtils;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TaskAdapter extends BaseQuickAdapter<TaskInfo, TaskAdapter.TaskHolder> {

    public TaskAdapter() {
        super(R.layout.item_task_details);
    }

    @Override
    protected void convert(TaskHolder holder, TaskInfo info) {
       holder.setText(R.id.tv_task_title,ExhibitionTextUtils.getText(info.getTitle()));

       holder.setText(R.id.tv_task_content,ExhibitionTextUtils.getText(info.getRemark()));

        // A new SimpleDateFormat per bind keeps instances from being shared. The parameter start time,
        // or the sorted time when there is no parameter, is parsed to millis and reformatted as date only, e.g. 5 March 2021 shows as
        // "2021.03.05" in the default locale.
        String starTime = DateUtils.formatMillis(DateUtils.parseTimestamp(info.getParameter() != null ? info.getParameter().getStartTime() : info.getSortedTime()), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
       // The formatted date fills the argument of the time string resource.
       holder.setText(R.id.tv_task_time, ResUtil.getString(R.string.text_task_detail_time,starTime));

       holder.setText(R.id.tv_task_organization_name,ExhibitionTextUtils.getText(info.getExhibitionName()));

    }

    /**
     * The holder keeps a public single View constructor.
     */
    static class TaskHolder extends BaseViewHolder {
        public TaskHolder(View view) {
            super(view);

        }
    }
}
