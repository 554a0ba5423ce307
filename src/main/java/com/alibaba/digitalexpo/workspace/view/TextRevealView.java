/*
 * Shows a title and a content text in an inflated layout. The color, size and text of each are
 * read from styled attributes at construction and can be changed later through setters. Each
 * setter writes to one text view and returns early if the layout binding is not present.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemTextRevealBinding;

public class TextRevealView extends FrameLayout {

    private ViewItemTextRevealBinding binding;

    public TextRevealView(@NonNull Context context) {
        this(context, null);
    }

    public TextRevealView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRevealView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    private void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflation happens before attribute reading because every setter writes into the bound
        // views.
        binding = ViewItemTextRevealBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextRevealView);
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            try {
                setTitleColor(typedArray.getColor(3, Color.WHITE));
                // getDimension returns pixels while setTextSize(float) expects scaled pixels, so
                // the value is divided by scaledDensity; with the 12sp default and a scaledDensity
                // of 3, 36 pixels become 12 again.
                setTitleSize(typedArray.getDimension(4, 12f * scaledDensity) / scaledDensity);
                setTitleText(typedArray.getString(5));
                setContentColor(typedArray.getColor(0, Color.WHITE));
                setContentSize(typedArray.getDimension(1, 12f * scaledDensity) / scaledDensity);
                setContentText(typedArray.getString(2));
            } catch (Exception e) {
                // A failure while reading attributes is printed and skips the remaining setters,
                // leaving those views at their layout defaults; the array is still recycled in
                // finally.
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    public void setContentColor(@ColorInt int color) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealContent.setTextColor(color);
    }

    public void setContentSize(float size) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealContent.setTextSize(size);
    }

    public void setContentText(String contentText) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealContent.setText(contentText);
    }

    public void setTitleColor(@ColorInt int color) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealTitle.setTextColor(color);
    }

    public void setTitleSize(float size) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealTitle.setTextSize(size);
    }

    public void setTitleText(String titleText) {
        ViewItemTextRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemRevealTitle.setText(titleText);
    }


}
