/*
 * Binds LiveDetail items to item_live rows: the title, the planned start time in "yyyy-MM-dd
 * HH:mm" form, a rounded cover with a placeholder, the exhibition logo and the exhibition name.
 * liveStatus picks the status tag's background, the live dot, the tag text and the enter button
 * label. Taps on the enter button reach the adapter's item-child click handling with the row's
 * position.
 */
package com.alibaba.digitalexpo.workspace.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoader;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class LiveAdapter extends BaseQuickAdapter<LiveDetail, LiveAdapter.LiveHolder> {

    public LiveAdapter() {
        super(R.layout.item_live);
    }

    /**
     * Looks up a string resource through the adapter's context, which is only available once the
     * adapter is attached.
     */
    private String resolveString(@StringRes int data) {
        return getContext().getString(data);
    }

    /**
     * The start time is parsed by DateUtils.parseDate and re-printed with the default locale; only
     * minutes are kept, so seconds in the source value are dropped.
     */
    @Override
    public void convert(@NotNull LiveHolder holder, LiveDetail data) {
        //直播标题
        holder.setText(R.id.tv_live_title, data.getLiveName());
        //直播时间
        holder.setText(R.id.tv_live_time, DateUtils.formatDate(DateUtils.parseDate(data.getPlanStartTime())
                , new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        //直播封图
        ImageLoader.loadRoundedWithPlaceholder(getContext(), data.getCoverPic(), (ImageView) holder.findView(R.id.iv_live), 10, R.drawable.ic_default_portrait);
        //展会标志
        ImageView logo = holder.findView(R.id.iv_exhibition_avatar);
        // The logo view is optional in the layout, so loading is skipped when findView returns
        // null.
        if (null != logo) {
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), data.getExhibitionLogo(), logo);
        }
        //展会名称
        holder.setText(R.id.tv_exhibition_name, data.getExhibitionName());
        // The same button is used both for the click listener and, further down, for the
        // status-dependent label.
        TextView enter = holder.findView(R.id.tv_enter);
        // The click reports the position the row has when it is tapped.
        if (null != enter) {
            // Each bind sets a fresh listener, which replaces the one from whatever item this
            // recycled row showed before.
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or the layout is
                    // pending; such taps are dropped rather than reported with an invalid index.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setOnItemChildClick(v, position);
                }
            });
        }
        // The tag container, live dot and tag text are each null-checked, because findView returns
        // null for views missing from the layout.
        ConstraintLayout tag = holder.findView(R.id.v_tag);
        ImageView ovalTag = holder.findView(R.id.iv_live_oval);
        TextView tv = holder.findView(R.id.tv_tag);
        // Only "ENDED", "NOT_STARTED" and "ONGOING" are matched. Any other status, including null,
        // changes nothing, so a recycled row keeps the tag and button text from its previous item.
        if (null != tag) {
            // An ended live gets the finished background, no dot, the finished tag text and the
            // finished button label.
            if (TextUtils.equals(data.getLiveStatus(), "ENDED")) {
                tag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_live_finish));
                if (null != ovalTag) {
                    ovalTag.setVisibility(View.GONE);
                }
                if (null != tv) {
                    tv.setText(resolveString(R.string.text_live_tag_finish));
                }
                if (null != enter) {
                    enter.setText(resolveString(R.string.text_live_finish));
                }
            } else if (TextUtils.equals(data.getLiveStatus(), "NOT_STARTED")) {
                // A live not yet started also hides the dot, and shows the not-started tag and the
                // start label.
                tag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_live_not_start));
                if (null != ovalTag) {
                    ovalTag.setVisibility(View.GONE);
                }
                if (null != tv) {
                    tv.setText(resolveString(R.string.text_live_tag_not_start));
                }
                if (null != enter) {
                    enter.setText(resolveString(R.string.text_live_start));
                }
            } else if (TextUtils.equals(data.getLiveStatus(), "ONGOING")) {
                // ONGOING is the only status that makes the dot visible, which is why the other
                // branches must hide it explicitly on recycled rows.
                if (null != ovalTag) {
                    ovalTag.setVisibility(View.VISIBLE);
                }
                tag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_live_ongoing));
                if (null != tv) {
                    tv.setText(resolveString(R.string.text_live_tag_ongoing));
                }
                if (null != enter) {
                    enter.setText(resolveString(R.string.text_live_enter));
                }
            }
        }
    }

    /**
     * The view holder type the adapter is declared with; it adds nothing to BaseViewHolder.
     */
    public static class LiveHolder extends BaseViewHolder {

        public LiveHolder(@NotNull View view) {
            super(view);
        }
    }
}
