package com.alibaba.digitalexpo.workspace.task.adapter;

import android.view.View;

import com.alibaba.digitalexpo.base.utils.GlideUtils;
import com.alibaba.digitalexpo.base.utils.date.TimeUtils;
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
       holder.setText(R.id.tv_task_title,info.getLiveName());

       holder.setText(R.id.tv_task_content,info.getLiveDesc());

        // A new SimpleDateFormat per bind keeps instances from being shared. The plan start time
        // is parsed to millis and reformatted as date only, e.g. 5 March 2021 shows as
        // "2021.03.05" in the default locale.
        String starTime = TimeUtils.millis2String(TimeUtils.string2Millis(info.getPlanStartTime()), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
       // The formatted date fills the argument of the time string resource.
       holder.setText(R.id.tv_task_time, ResUtil.getString(R.string.text_task_detail_time,starTime));

       holder.setText(R.id.tv_task_organization_name,info.getExhibitionName());

        // The exhibition logo is loaded cropped to a circle into the avatar view.
        GlideUtils.withCircle(getContext(),info.getExhibitionLogo(),holder.findView(R.id.iv_task_organization_avatar));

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
