/*
 * Binds each InquiryInfo to an item_inquiry row in BaseQuickAdapter's convert. Categories are
 * joined with spaces, and amount and unit are combined. Purchase type and state codes are mapped
 * to labels, and date strings are reformatted. Up to three image slots are filled, with a "+N"
 * badge for any extra images. Because rows are recycled, most fields are written on every bind,
 * and empty values produce blank text inside the string templates.
 */
package com.alibaba.digitalexpo.workspace.inquiry.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.inquiry.unit.UnitLabels;
import app.util.collection.CollectionUtils;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class InquiryAdapter extends BaseQuickAdapter<InquiryInfo, InquiryAdapter.InquiryViewHolder> {

    public InquiryAdapter() {
        super(R.layout.item_inquiry);
    }

    @Override
    public void convert(@NotNull InquiryViewHolder holder, InquiryInfo bean) {
        holder.setText(R.id.tv_inquiry_title, bean.getInquiryTitle());
        // Builds a space-separated list, for example ["A","B"] gives "A B". A null or empty list
        // gives an empty string.
        StringBuilder categorySb = new StringBuilder();
        if (bean.getInquiryCategory() != null && !bean.getInquiryCategory().isEmpty()) {
            for (String category : bean.getInquiryCategory()) {
                // The separator depends on the builder already holding text, so a leading empty
                // category adds no stray space.
                if (!TextUtils.isEmpty(categorySb)) {
                    categorySb.append(" ");
                }
                categorySb.append(category);
            }
        }
        holder.setText(R.id.tv_category,
                getContext().getString(R.string.text_inquiry_category_var, categorySb.toString()));

        // The unit label is appended directly after the number with no space, and only when an
        // amount exists. A null amount blanks the whole value even if a unit is present.
        String amount = bean.getPurchaseAmount() == null ? "" : String.valueOf(bean.getPurchaseAmount());
        String amountUnit = bean.getPurchaseAmountUnit() == null ? "" : UnitLabels.getUnitLabel(getContext(), bean.getPurchaseAmountUnit());
        holder.setText(R.id.tv_purchase_count, getContext().getString(R.string.text_purchase_count,
                TextUtils.isEmpty(amount) ? "" : amount + amountUnit));
        String purchaseType = "";
        // Only "SINGLE" and "LONG" are mapped, and any other code leaves the purchase type blank.
        if (TextUtils.equals(bean.getPurchaseType(), "SINGLE")) {
            purchaseType = getContext().getString(R.string.text_single);
        } else if (TextUtils.equals(bean.getPurchaseType(), "LONG")) {
            purchaseType = getContext().getString(R.string.text_long);
        }
        holder.setText(R.id.tv_purchase_type, getContext().getString(R.string.text_purchase_type, purchaseType));

        String deliverTime = "";
        // The expected time is parsed with the yyyy-MM-dd pattern and shown with dots as
        // yyyy.MM.dd.
        if (!TextUtils.isEmpty(bean.getExpectTime())) {
            deliverTime = DateUtils.formatDate(
                    DateUtils.parseDate(bean.getExpectTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                    new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            );
        }
        holder.setText(R.id.tv_deliver_time, getContext().getString(R.string.text_deliver_time, deliverTime));
        holder.setText(R.id.tv_deliver_address, getContext().getString(R.string.text_deliver_address,
                TextUtils.isEmpty(bean.getExpectAddress()) ? "" : bean.getExpectAddress()));

        String createTime = "";
        // The creation time is parsed by DateUtils.parseDateTime and shown to the minute as
        // yyyy.MM.dd HH:mm.
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            createTime = DateUtils.formatDate(
                    DateUtils.parseDateTime(bean.getCreateTime()),
                    new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            );
        }

        holder.setText(R.id.tv_inquiry_create_time, getContext().getString(R.string.text_inquiry_create_time, createTime));

        // Both branches set text and colour, so a recycled row never keeps the previous item's
        // reply state.
        if (bean.getReply()) {
            holder.setText(R.id.tv_reply_state, getContext().getString(R.string.text_replied));
            holder.setTextColorRes(R.id.tv_reply_state, R.color.color_replied);
        } else {
            holder.setTextColorRes(R.id.tv_reply_state, R.color.theme_color);
            holder.setText(R.id.tv_reply_state, getContext().getString(R.string.text_unreplied));
        }

        // The whole image group is hidden when the list is null or empty, and the slot loop then
        // does not run.
        holder.setGone(R.id.group_inquiry_image, CollectionUtils.isEmpty(bean.getImages()));
        if (CollectionUtils.isNotEmpty(bean.getImages())) {
            // 最多展示前三张图片，视图按 iv_inquiry_image_0..2 查找
            for (int i = 0; i < 3; i++) {
                // Each slot's view id is resolved by name at runtime. A missing id yields a null
                // view, and that slot is skipped.
                int identifier = getContext().getResources().getIdentifier("iv_inquiry_image_" + i, "id", getContext().getPackageName());
                ImageView ivImage = holder.getViewOrNull(identifier);
                if (ivImage != null) {
                    if (bean.getImages().size() > i) {
                        String imageUrl = bean.getImages().get(i);
                        // An empty URL skips the load, but the slot is still made visible.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ImageLoader.loadUrlWithCurrentDrawable(getContext(), imageUrl, ivImage);
                        }
                        ivImage.setVisibility(View.VISIBLE);
                    } else {
                        // Unused slots are cleared and set INVISIBLE rather than GONE, so they
                        // keep their place in the layout.
                        ivImage.setImageDrawable(null);
                        ivImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // Counts the images beyond the three slots. For example, 5 images give "+2", while 3 or
        // fewer, or an empty list, hide the badge.
        int remainNumber = CollectionUtils.isEmpty(bean.getImages()) ? 0 : bean.getImages().size() - 3;
        holder.setGone(R.id.tv_image_remaining_amount, remainNumber <= 0);
        if (remainNumber > 0) {
            holder.setText(R.id.tv_image_remaining_amount, "+" + remainNumber);
        }

        // Only "EFFECTIVE" and "CLOSE" set the label, and any other state leaves it as this bind
        // found it.
        if (TextUtils.equals(bean.getInquiryState(), "EFFECTIVE")) {
            holder.setText(R.id.iv_inquiry_state, R.string.text_not_over);
            holder.setTextColorRes(R.id.iv_inquiry_state, R.color.theme_color);
        } else if (TextUtils.equals(bean.getInquiryState(), "CLOSE")) {
            holder.setText(R.id.iv_inquiry_state, R.string.text_live_tag_finish);
            holder.setTextColorRes(R.id.iv_inquiry_state, R.color.text_disable);
        }
    }

    public static class InquiryViewHolder extends BaseViewHolder {
        public InquiryViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
