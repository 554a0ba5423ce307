/*
 * Shows a list of image URLs, one per item_image row, by loading each string into the row's
 * iv_image through ImageLoader.loadUrlWithCurrentDrawable.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;

import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ImageAdapter extends BaseQuickAdapter<String, ImageAdapter.Holder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public void convert(@NotNull Holder holder, String url) {
        // The URL is passed as given. The ImageView is looked up by id and used directly, so
        // item_image must contain iv_image.
        ImageView ivImage = holder.findView(R.id.iv_image);
        ImageLoader.loadUrlWithCurrentDrawable(getContext(), url, ivImage);
    }

    public static class Holder extends BaseViewHolder {
        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
