/*
 * Shows review records as cards in one of five layouts chosen by the item type, plus a blank
 * fallback layout for type -1. convert first fills the parts all cards share: status text and
 * color from the state, the creation date from a seconds timestamp, and the type badge background.
 * It then parses the item's JSON context string into a bean for that type and passes it to one
 * bind method. Each bind method accepts a null context or null fields and shows empty strings in
 * its format strings. The type numbers registered here must match the item types that ReviewInfo
 * reports.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.json.GsonUtils;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.AreaContext;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitOrProjectContext;
import com.alibaba.digitalexpo.workspace.review.bean.LiveOrMeetingContext;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;
import com.alibaba.digitalexpo.workspace.review.bean.SignOutContext;
import com.alibaba.digitalexpo.workspace.review.bean.SignUpContext;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ReviewAdapter extends BaseMultiItemQuickAdapter<ReviewInfo, ReviewAdapter.ReviewHolder> {

    public ReviewAdapter() {

        // Type 0 covers live, meeting and information reviews; types 1 to 4 cover sign-up, area
        // planning, quitting and exhibit or project reviews.
        addItemType(0
                , R.layout.item_review_live_or_meeting);
        addItemType(1
                , R.layout.item_review_sign_up);
        addItemType(2
                , R.layout.item_review_planning);
        addItemType(3
                , R.layout.item_review_quit);
        addItemType(4
                , R.layout.item_review_exhibit_or_project);
        // Unrecognized records use this layout, and convert binds nothing for them.
        addItemType(-1
                , R.layout.im_item_chat_unknown);
    }

    @Override
    public void convert(@NotNull ReviewHolder helper, ReviewInfo item) {

        // The fallback layout has none of the views bound below, so binding stops here.
        if (helper.getItemViewType() == -1) {
            return;
        }

        // Only the states FAILED, SUCCESSED and AUDITING set the status; any other state leaves
        // the view showing whatever it last held.
        if (TextUtils.equals(item.getState(), "FAILED")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_review_failed);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_failed);
        } else if (TextUtils.equals(item.getState(), "SUCCESSED")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_passed_review);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_pass);
        } else if (TextUtils.equals(item.getState(), "AUDITING")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_reviews);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_await);
        }
        // The timestamp is in seconds; multiplying by 1000L keeps the arithmetic in long, e.g.
        // 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds.
        Date date = new Date(item.getCreateTimestamp() * 1000L);
        // A new formatter is built for each bind, using the year-month-day pattern and the default
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        helper.setText(R.id.tv_start_time, getContext().getString(R.string.text_review_create_time_format
                , DateUtils.format(date, simpleDateFormat)));

        GradientDrawable drawable = null;
        // getViewOrNull returns null when the current layout has no type badge, and then the
        // background tint is skipped.
        TextView tvItemType = helper.getViewOrNull(R.id.tv_item_review_type);
        if (tvItemType != null) {
            // Resets the badge to the theme color on every bind, so a row recycled from a quit
            // card does not keep the sign-out color.
            drawable = (GradientDrawable) tvItemType.getBackground();
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }

        switch (helper.getItemViewType()) {
            case 0: {
                // The trigger string picks the badge label; a trigger that matches none of these
                // leaves the label unchanged.
                if (TextUtils.equals(item.getTrigger(), "CREATOR_LIVE")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_live);
                } else if (TextUtils.equals(item.getTrigger(), "CREATOR_MEETING")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_meeting);
                } else if (TextUtils.equals(item.getTrigger(), "CREATE_INFORMATION")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_information);
                }
                // The parsed context may be null when the JSON is missing or invalid; the bind
                // method then fills its views with empty values.
                bindLiveOrMeetingContext(helper, GsonUtils.fromJson(item.getContext(), LiveOrMeetingContext.class));
                break;
            }
            case 1: {
                if (TextUtils.equals(item.getTrigger(), "SIGN_UP_EXHIBITOR")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_sign_up_exhibitor);
                } else if (TextUtils.equals(item.getTrigger(), "SIGN_UP_EXHIBITOR_GROUP")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_sign_up_exhibitor_group);
                }
                bindSignUpContext(helper, (SignUpContext) GsonUtils.fromJsonType(item.getContext(), SignUpContext.class));
                break;
            }
            // This case sets no badge label here, because bindAreaContext writes a fixed one.
            case 2: {
                bindAreaContext(helper, (AreaContext) GsonUtils.fromJsonType(item.getContext(), AreaContext.class));
                break;
            }
            case 3: {
                // The quit card overrides the theme color set above with the sign-out color.
                if (drawable != null) {
                    drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_review_sign_out));
                }
                bindSignOutContext(helper, (SignOutContext) GsonUtils.fromJsonType(item.getContext(), SignOutContext.class));
                break;
            }
            case 4: {
                // Picks the badge label for exhibit or project triggers; an unmatched trigger
                // leaves the previous label.
                if (TextUtils.equals(item.getTrigger(), "CREATOR_EXHIBITS")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_exhibits);
                } else if (TextUtils.equals(item.getTrigger(), "CREATE_PROJECT")) {
                    helper.setText(R.id.tv_item_review_type, R.string.text_project);
                }
                bindExhibitOrProjectContext(helper, GsonUtils.fromJson(item.getContext(), ExhibitOrProjectContext.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads four multilingual fields through get() and one plain-String exhibitor name. Each null
     * or empty value becomes "", so the format strings never show "null", which String.format
     * would print for a null argument.
     */
    private void bindSignUpContext(@NotNull ReviewHolder helper, SignUpContext context) {
        String industry = "";
        String topic = "";
        String exhibitionArea = "";
        String region = "";
        String title = "";
        if (context != null) {
            if (context.getDistrictName() != null) {
                region = context.getDistrictName().get();
            }
            if (TextUtils.isEmpty(region)) {
                region = "";
            }
            if (context.getIndustryName() != null) {
                industry = context.getIndustryName().get();
            }
            if (TextUtils.isEmpty(industry)) {
                industry = "";
            }
            if (context.getTopic() != null) {
                topic = context.getTopic().get();
            }
            if (TextUtils.isEmpty(topic)) {
                topic = "";
            }
            if (context.getExhibitionArea() != null) {
                exhibitionArea = context.getExhibitionArea().get();
            }
            if (TextUtils.isEmpty(exhibitionArea)) {
                exhibitionArea = "";
            }

            // Unlike the other fields, the exhibitor name is a plain String and needs no language
            // lookup.
            title = context.getExhibitorName();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
        }

        // All five views are written even when the context is null, which clears text left over
        // from a recycled row.
        helper.setText(R.id.tv_country, getContext().getString(R.string.text_review_apply_region_format, region));
        helper.setText(R.id.tv_industry, getContext().getString(R.string.text_project_belonging_industry_format, industry));
        helper.setText(R.id.tv_topic, getContext().getString(R.string.text_review_apply_topic_format, topic));
        helper.setText(R.id.tv_exhibition_area, getContext().getString(R.string.text_belong_exhibition_area_format, exhibitionArea));
        helper.setText(R.id.tv_item_review_title, title);
    }

    /**
     * Fills the title, owner and owning exhibition. The owner comes from the plain bizName string
     * and stays "" when that string is empty or null.
     */
    private void bindLiveOrMeetingContext(ReviewHolder helper, LiveOrMeetingContext context) {
        String title = "";
        String exhibitionName = "";
        String ownerName = "";
        if (context != null) {
            if (context.getBusinessTitle() != null) {
                title = context.getBusinessTitle().get();
            }
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            if (!TextUtils.isEmpty(context.getBizName())) {
                ownerName = context.getBizName();
            }

            if (context.getExhibitionName() != null) {
                exhibitionName = context.getExhibitionName().get();
            }
            if (TextUtils.isEmpty(exhibitionName)) {
                exhibitionName = "";
            }
        }

        helper.setText(R.id.tv_item_review_title, title);
        helper.setText(R.id.tv_owner, getContext().getString(R.string.text_owner_title_var, ownerName));
        helper.setText(R.id.tv_owner_exhibition, getContext().getString(R.string.text_relegation_exhibition_format, exhibitionName));
    }

    /**
     * Shows the area name as the card title and its exhibition on a separate line; empty or
     * missing names become "".
     */
    private void bindAreaContext(@NotNull ReviewHolder helper, AreaContext context) {
        String exhibitionName = "";
        String areaName = "";
        if (context != null) {
            if (context.getExhibitionName() != null) {
                exhibitionName = context.getExhibitionName().get();
            }
            if (TextUtils.isEmpty(exhibitionName)) {
                exhibitionName = "";
            }

            if (context.getExhibitionAreaName() != null) {
                areaName = context.getExhibitionAreaName().get();
            }
            if (TextUtils.isEmpty(areaName)) {
                areaName = "";
            }
        }
        // The area card always shows the same badge text, whatever trigger the item has.
        helper.setText(R.id.tv_item_review_type, R.string.text_exhibit_area);
        helper.setText(R.id.tv_belong_exhibition, getContext().getString(R.string.text_relegation_exhibition_format, exhibitionName));
        helper.setText(R.id.tv_item_review_title, areaName);
    }

    /**
     * Sets the fixed quit badge text, then shows the exhibitor's multilingual name as the title
     * and its exhibition below it.
     */
    private void bindSignOutContext(@NotNull ReviewHolder helper, SignOutContext context) {
        helper.setText(R.id.tv_item_review_type, R.string.text_quit_exhibition);
        String exhibitionName = "";
        String organizationName = "";
        if (context != null) {
            if (context.getExhibitionName() != null) {
                exhibitionName = context.getExhibitionName().get();
            }
            if (TextUtils.isEmpty(exhibitionName)) {
                exhibitionName = "";
            }

            if (context.getExhibitorName() != null) {
                organizationName = context.getExhibitorName().get();
            }
            if (TextUtils.isEmpty(organizationName)) {
                organizationName = "";
            }
        }
        helper.setText(R.id.tv_owner_exhibition, getContext().getString(R.string.text_relegation_exhibition_format, exhibitionName));
        helper.setText(R.id.tv_item_review_title, organizationName);
    }

    /**
     * Exhibit and project cards show only a title and an owner line; the owner comes from bizName,
     * as in the live or meeting card.
     */
    private void bindExhibitOrProjectContext(ReviewHolder helper, ExhibitOrProjectContext context) {
        String title = "";
        String enterpriseName = "";
        if (context != null) {
            if (context.getBusinessTitle() != null) {
                title = context.getBusinessTitle().get();
            }
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            if (!TextUtils.isEmpty(context.getBizName())) {
                enterpriseName = context.getBizName();
            }

        }

        helper.setText(R.id.tv_item_review_title, title);
        helper.setText(R.id.tv_owner, getContext().getString(R.string.text_owner_title_var, enterpriseName));
    }

    public static class ReviewHolder extends BaseViewHolder {

        public ReviewHolder(@NotNull View view) {
            super(view);
        }
    }
}
