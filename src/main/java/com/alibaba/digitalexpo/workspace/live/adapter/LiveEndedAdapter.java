/*
 * Binds finished LiveDetail items to item_live_ended rows with the title, formatted start time,
 * cover, exhibition logo, like count and exhibition name. A view-data button reports taps through
 * the adapter's item-child click handling. Each optional view is null-checked before use.
 */
package com.alibaba.digitalexpo.workspace.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoader;
import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;

/**
 * 直播结束的适配器
 */
public class LiveEndedAdapter extends BaseQuickAdapter<LiveDetail, LiveEndedAdapter.Holder> {

    public LiveEndedAdapter() {
        super(R.layout.item_live_ended);
    }

    @Override
    public void convert(@NotNull Holder holder, LiveDetail data) {
        //直播标题
        holder.setText(R.id.tv_live_title, data.getLiveName());
        //直播时间
        holder.setText(R.id.tv_live_time, ExhibitionTextUtils.formatTime(data.getPlanStartTime()));
        //直播封面
        ShapeableImageView ivMain = (ShapeableImageView) holder.findView(R.id.iv_live);
        // The cover is loaded plainly into the ShapeableImageView, with no rounding radius or
        // placeholder passed, unlike the other live adapters.
        if (null != ivMain) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), data.getCoverPic(), ivMain);
        }

        //展会标志
        ImageView ivEx=  holder.findView(R.id.iv_exhibition_avatar);
        if (null != ivEx) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), data.getExhibitionLogo(), ivEx);
        }
        TextView tvLike=(TextView) holder.findView(R.id.tv_like);
        if(null!=tvLike){
            Integer likeObj=data.getPraise();
            String likeStr;
            // A missing or non-positive praise count is shown as "--": praise null or 0 gives
            // "--", and praise 12 gives "12", each inserted into the like format string.
            if(null==likeObj||likeObj<=0){
                likeStr="--";
            }else{
                likeStr=String.valueOf(likeObj);
            }
            tvLike.setText(getContext().getString(R.string.text_live_like_format,likeStr));
        }
        //展会名称
        holder.setText(R.id.tv_exhibition_name, data.getExhibitionName());
        // The listener is set again on every bind, replacing the one left by the item this row
        // previously held.
        TextView btnCheckDate = (TextView)holder.findView(R.id.tv_view_data);
        if(null!=btnCheckDate){
            // The absolute position is read and reported when the view-data button is
            // tapped.
            btnCheckDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAbsoluteAdapterPosition();
                    // Taps while the row has no position, such as during removal, are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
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
