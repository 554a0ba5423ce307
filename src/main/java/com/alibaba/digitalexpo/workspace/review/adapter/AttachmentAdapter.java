/*
 * Lists review attachments by name in item_review_attachment and decides, per row, where the
 * preview label sits. convert measures the name's natural width and compares it with the screen
 * space left beside the preview label. A name that is too wide is pinned to the parent start and
 * narrowed, with the label at the parent end; otherwise the label sits directly after the name.
 * The label appears only for names StringUtils.isPreviewable accepts, and its click is reported as
 * an item-child click for the row's position.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.StringUtils;

import app.util.system.DisplayUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class AttachmentAdapter extends BaseQuickAdapter<MaterialsInfo, AttachmentAdapter.Holder> {

    public AttachmentAdapter() {
        super(R.layout.item_review_attachment);
    }

    @Override
    public void convert(@NotNull Holder holder, MaterialsInfo info) {
        String name = info.getMaterialName();
        TextView text = holder.findView(R.id.tv_attachment_name);
        text.setText(name);

        TextView scanText = holder.findView(R.id.tv_scan_attachment);

        //测量文件名称的展示宽度, 判断是否超过了屏幕的最大宽度, 决定预览文案的对齐方式.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring right after setText gives the width of the current name. The UNSPECIFIED spec
        // with size 0 measures the text without any width limit.
        text.measure(measureSpec,measureSpec);
        int nameMeasureWidth = text.getMeasuredWidth();

        if(scanText != null && scanText.getLayoutParams() instanceof ConstraintLayout.LayoutParams){

            //重新计算最大展示宽度的信息
            scanText.measure(measureSpec,measureSpec);
            int scanMeasureWidth = scanText.getMeasuredWidth();

            //屏幕内文件名展示的最大宽度
            int maxNameMeasureWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(getContext(),64.0f) - scanMeasureWidth;

            // A fresh LayoutParams is built on every bind, so constraints from a previous item
            // never stay on the preview label. Only one of the two branches below adds its
            // horizontal constraint.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ,ConstraintLayout.LayoutParams.WRAP_CONTENT);

            // With the 738px budget, an 800px name takes this branch. The name becomes 738 - 30 =
            // 708px wide (10dp at density 3), and the label is pinned to the parent end.
            if(nameMeasureWidth >= maxNameMeasureWidth) {
                //超过屏幕宽度, 改变约束
                ViewGroup.LayoutParams nameLayoutParams = text.getLayoutParams();
                if(nameLayoutParams instanceof ConstraintLayout.LayoutParams){
                    ConstraintLayout.LayoutParams nameLayoutParams2 = (ConstraintLayout.LayoutParams)nameLayoutParams;
                    nameLayoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    //留出10 预览文字和名称文字的空隙
                    text.setWidth(maxNameMeasureWidth - DisplayUtils.dpToPx(getContext(),10.0f));
                    text.setLayoutParams(nameLayoutParams2);
                }

                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }else {
                // The name fits, so the label follows it with a 2dp start margin.
                layoutParams.startToEnd = R.id.tv_attachment_name;
                layoutParams.setMarginStart(DisplayUtils.dpToPx(getContext(),2.0f));
            }

            scanText.setLayoutParams(layoutParams);
        }

        // The position is read at bind time and captured by the listener, so a click reports the
        // position the row had when it was bound.
        int position = holder.getAdapterPosition();
        boolean canPreview = StringUtils.isPreviewable(name);
        if (scanText != null) {
            scanText.setVisibility(canPreview ? View.VISIBLE : View.GONE);
            scanText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the click through BaseQuickAdapter's child-click dispatch, so the
                    // owner handles the preview in its item-child click listener.
                    setOnItemChildClick(v, position);
                }
            });
        }
    }

    public static class Holder extends BaseViewHolder {
        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
