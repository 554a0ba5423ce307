/*
 * Binds MaterialsInfo items to item_materials rows with the material name and its size formatted
 * by FileSizeUtils. A divider is drawn under every row except the last.
 */
package com.alibaba.digitalexpo.workspace.live.adapter;

import android.view.View;

import lib.core.shared.app.common.file.FileSizeUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 资料适配器
 */
public class MaterialsAdapter extends BaseQuickAdapter<MaterialsInfo, MaterialsAdapter.MaterialsHolder> {

    public MaterialsAdapter() {
        super(R.layout.item_materials);
    }

    @Override
    public void convert(@NotNull MaterialsHolder holder, MaterialsInfo data) {
        //资料名称
        holder.setText(R.id.tv_materials_name, data.getMaterialName());
        //资料大小
        holder.setText(R.id.tv_materials_size, FileSizeUtils.formatSize(data.getMaterialSize().intValue()));
        //显示分隔线,列表最后一条记录不显示分隔线
        View divider = holder.findView(R.id.v_line);
        // Compares this row's position with the last index. With 3 items, position 2 equals 3 - 1,
        // so its divider is gone, while positions 0 and 1 show theirs.
        if (null != divider) {
            divider.setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static class MaterialsHolder extends BaseViewHolder {

        public MaterialsHolder(@NotNull View view) {
            super(view);
        }
    }
}
