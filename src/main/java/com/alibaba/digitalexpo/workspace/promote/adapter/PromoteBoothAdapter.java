/*
 * Binds each PromoteBoothInfo to the same item_promote row layout as PromoteAdapter, but shows the
 * sponsor poster URL instead and clears the image when that URL is empty.
 */
package com.alibaba.digitalexpo.workspace.promote.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PromoteBoothAdapter extends BaseQuickAdapter<PromoteBoothInfo, PromoteBoothAdapter.PromoteBoothViewHolder> {


    public PromoteBoothAdapter() {
        super(R.layout.item_promote);
    }

    @Override
    public void convert(@NotNull PromoteBoothViewHolder baseViewHolder, PromoteBoothInfo materialInfo) {
        // Looked up with getViewOrNull, so a layout without the poster id leaves the row untouched
        // instead of throwing.
        ImageView ivPromotePoster = baseViewHolder.getViewOrNull(R.id.iv_promote_poster);
        // An empty sponsor URL skips the load and clears the ImageView, so no image from a
        // recycled row remains.
        if (ivPromotePoster != null && !TextUtils.isEmpty(materialInfo.getSponsorPostersOssUrl())) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), materialInfo.getSponsorPostersOssUrl(), ivPromotePoster);
        } else if (ivPromotePoster != null) {
            ivPromotePoster.setImageDrawable(null);
        }
    }


    /**
     * Empty subclass that gives the adapter a concrete holder type; all of its behaviour comes
     * from BaseViewHolder.
     */
    public static class PromoteBoothViewHolder extends BaseViewHolder {

        public PromoteBoothViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
