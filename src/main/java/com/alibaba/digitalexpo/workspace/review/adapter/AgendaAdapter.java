/*
 * Binds meeting agenda entries to item_meeting_agenda rows. convert first flattens an AgendaInfo
 * into plain strings: joined guest names, formatted start and end times, and the Chinese and
 * English subject and description. It then writes five labelled lines through buildStyledText and
 * passes both descriptions to ExpandableTextView widgets. Every string starts empty, so a null
 * entry still overwrites each field of a recycled row.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.collection.CollectionUtils;
import app.util.SpanUtils;

import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.AgendaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.GuestInfo;
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AgendaAdapter extends BaseQuickAdapter<AgendaInfo, AgendaAdapter.Holder> {

    public AgendaAdapter() {
        super(R.layout.item_meeting_agenda);
    }

    @Override
    public void convert(@NotNull Holder holder, AgendaInfo info) {
        // All seven values default to the empty string, so a null info or an empty guest list
        // still replaces what a recycled row showed before.
        String name = "";
        String startTime = "";
        String endTime = "";
        String title = "";
        String englishTitle = "";
        String chineseContent = "";
        String englishContent = "";
        if (info != null) {
            StringBuilder sb = new StringBuilder();
            List<GuestInfo> infoList = info.getAgendaGuestList();
            // Guest names are joined with a full-width comma. The separator follows a non-null
            // guest only when it is not at the last index and the builder already holds text. For
            // example, ["A", "B"] gives "A，B", and ["", "B"] gives "B" with no leading comma.
            if (CollectionUtils.isNotEmpty(infoList)) {
                int size = infoList.size();
                for (int i = 0; i < size; i++) {
                    GuestInfo iInfo = CollectionUtils.get(infoList, i);
                    // A null guest is skipped entirely and adds neither a name nor a separator.
                    if (iInfo != null) {
                        LanguageModel model = iInfo.getName();
                        // A guest without a name model adds an empty string but still takes part
                        // in the separator check.
                        String text = model != null ? model.get() : "";
                        sb.append(text);

                        if (i != size - 1) {
                            if (sb.length() > 0) {
                                sb.append("，");
                            }
                        }
                    }
                }
                name = sb.toString();
            }
            startTime = ExhibitionTextUtils.formatTime(info.getStartTime());
            endTime = ExhibitionTextUtils.formatTime(info.getEndTime());
            // Subject and description each carry both languages in one LanguageModel. getZhText
            // and getEnText split each one into the separate Chinese and English views below.
            LanguageModel langModel = info.getSubject();
            title = ExhibitionTextUtils.getZhText(langModel);
            englishTitle = ExhibitionTextUtils.getEnText(langModel);
            langModel = info.getDescription();
            chineseContent = ExhibitionTextUtils.getZhText(langModel);
            englishContent = ExhibitionTextUtils.getEnText(langModel);
        }

        // Each line is built from a string-resource label plus its value, and is set even when the
        // value is empty.
        holder.setText(R.id.tv_review_meeting_agenda_title, buildStyledText(R.string.text_review_meeting_agenda_title, title));
        holder.setText(R.id.tv_review_meeting_agenda_title_en, buildStyledText(R.string.text_review_meeting_agenda_title_en, englishTitle));
        holder.setText(R.id.tv_review_meeting_agenda_start_time, buildStyledText(R.string.text_review_meeting_agenda_start_time, startTime));
        holder.setText(R.id.tv_review_meeting_agenda_end_time, buildStyledText(R.string.text_review_meeting_agenda_end_time, endTime));
        holder.setText(R.id.tv_review_meeting_agenda_guest, buildStyledText(R.string.text_review_meeting_agenda_guest, name));
        // Both description views are looked up by id and used directly, so item_meeting_agenda
        // must contain these two ExpandableTextViews. Both calls pass true as the second setText
        // argument.
        ExpandableTextView contentTextView = holder.findView(R.id.v_review_meeting_agenda_desc);
        contentTextView.setText(chineseContent, true);
        ExpandableTextView enContentTextView = holder.findView(R.id.v_review_meeting_agenda_content_en);
        enContentTextView.setText(englishContent, true);
    }

    /**
     * Builds one labelled line. It passes the resolved prefix and the value to
     * SpanUtils.buildTypefaceSpan, together with the ali_medium font and the color_black_85 color,
     * both loaded from the adapter's context on each call.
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
