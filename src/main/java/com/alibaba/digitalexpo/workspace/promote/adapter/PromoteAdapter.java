/*
 * Binds each PromoteInfo to an item_promote row by loading its extension URL into the poster image
 * through ImageLoader.
 */
package com.alibaba.digitalexpo.workspace.promote.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PromoteAdapter extends BaseQuickAdapter<PromoteInfo, PromoteAdapter.PromoteViewHolder> {


    public PromoteAdapter() {
        super(R.layout.item_promote);
    }

    @Override
    public void convert(@NotNull PromoteViewHolder baseViewHolder, PromoteInfo materialInfo) {
        // getViewOrNull returns null when the layout lacks the poster id, and the row is then left
        // unbound.
        ImageView ivPromotePoster = baseViewHolder.getViewOrNull(R.id.iv_promote_poster);
        if (ivPromotePoster != null) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), materialInfo.getExtensionUrl(), ivPromotePoster);
        }
    }


    /**
     * Plain holder subclass named as the adapter's second type argument; it adds nothing to
     * BaseViewHolder.
     */
    public static class PromoteViewHolder extends BaseViewHolder {

        public PromoteViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
