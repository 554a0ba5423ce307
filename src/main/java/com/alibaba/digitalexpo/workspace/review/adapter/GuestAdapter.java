/*
 * Binds meeting guests to item_meeting_guest rows. convert reads the avatar URL, the Chinese and
 * English name and title, and the contact number from a GuestInfo. It then loads the avatar
 * through ImageLoader and writes five labelled lines via buildStyledText. All values start empty,
 * so a null guest clears the texts of a recycled row.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.common.ImageLoader;
import app.util.SpanUtils;

import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.GuestInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GuestAdapter extends BaseQuickAdapter<GuestInfo, GuestAdapter.Holder> {

    public GuestAdapter() {
        super(R.layout.item_meeting_guest);
    }

    @Override
    public void convert(@NotNull Holder holder, GuestInfo info) {
        // Defaults used when info is null. The empty avatar string is still passed to the loader.
        String avatar = "";
        String zhName = "";
        String enName = "";
        String zhTitle = "";
        String enTitle = "";
        String contact = "";
        if (info != null) {
            avatar = info.getAvatar();
            // Name and title each hold both languages in one LanguageModel, which getZhText and
            // getEnText split into separate lines.
            LanguageModel langModel = info.getName();
            zhName = ExhibitionTextUtils.getZhText(langModel);
            enName = ExhibitionTextUtils.getEnText(langModel);
            langModel = info.getTitle();
            zhTitle = ExhibitionTextUtils.getZhText(langModel);
            enTitle = ExhibitionTextUtils.getEnText(langModel);
            // A null contact number becomes an empty value.
            contact = StringUtils.nullToEmpty(info.getContactNum());
        }
        ImageView ivAvatar = holder.findView(R.id.iv_review_meeting_guest_avatar);
        if (ivAvatar != null) {
            // Loading runs only when the avatar view is found. The loader receives the adapter's
            // context and the URL exactly as read.
            ImageLoader.loadUrlWithCurrentDrawable(getContext(), avatar, ivAvatar);
        }
        // Each line is the resource label followed by its value, and all five are styled the same
        // way by buildStyledText.
        holder.setText(R.id.tv_review_meeting_guest_name, buildStyledText(R.string.text_name, zhName));
        holder.setText(R.id.tv_review_meeting_guest_name_en, buildStyledText(R.string.text_name_en, enName));
        holder.setText(R.id.tv_review_meeting_guest_title, buildStyledText(R.string.text_title, zhTitle));
        holder.setText(R.id.tv_review_meeting_guest_title_en, buildStyledText(R.string.text_title_en, enTitle));
        holder.setText(R.id.tv_review_meeting_guest_contact, buildStyledText(R.string.text_contact, contact));
    }

    /**
     * Passes the label and the value to SpanUtils.buildTypefaceSpan with the ali_medium font and
     * color_black_85, both resolved from the adapter's context on every call.
     */
    private CharSequence buildStyledText(@StringRes int prefix, String text) {
        return SpanUtils.buildTypefaceSpan(
                getResourceString(prefix),
                text,
                ResourcesCompat.getFont(getContext(), R.font.ali_medium),
                ContextCompat.getColor(getContext(), R.color.color_black_85)
        );
    }

    private String getResourceString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public static class Holder extends BaseViewHolder {
        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
