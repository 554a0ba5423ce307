/*
 * Binds LiveDetail items to item_live_common rows with the title, the start time formatted by
 * ExhibitionTextUtils, a rounded cover with a placeholder, the exhibition logo and the exhibition
 * name. A tag is shown only for lives that are in progress, and the rows have no click handling of
 * their own.
 */
package com.alibaba.digitalexpo.workspace.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 直播
 */
public class LiveCommonAdapter extends BaseQuickAdapter<LiveDetail, LiveCommonAdapter.Holder> {

    public LiveCommonAdapter() {
        super(R.layout.item_live_common);
    }

    /**
     * setGone hides the tag whenever the status is not exactly "ONGOING", so a null or unknown
     * status hides it too.
     */
    @Override
    public void convert(@NotNull Holder holder, LiveDetail data) {
        //直播进行中显示标志

        holder.setGone(R.id.v_tag
                , !TextUtils.equals(data.getLiveStatus(), "ONGOING"));
        //直播标题
        holder.setText(R.id.tv_live_title, data.getLiveName());
        //直播时间
        holder.setText(R.id.tv_live_time, ExhibitionTextUtils.formatTime(data.getPlanStartTime()));

        //直播封图
        ImageLoader.loadRoundedWithPlaceholder(getContext(), data.getCoverPic(), (ImageView) holder.findView(R.id.iv_live), 10, R.drawable.ic_default_portrait);
        //展会标志
        ImageView logo = holder.findView(R.id.iv_exhibition_avatar);
        // The logo view may be absent from the layout, so a null result from findView skips the
        // load.
        if (null != logo) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), data.getExhibitionLogo(), logo);
        }
        //展会名称
        holder.setText(R.id.tv_exhibition_name, data.getExhibitionName());
    }

    public static class Holder extends BaseViewHolder {

        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
