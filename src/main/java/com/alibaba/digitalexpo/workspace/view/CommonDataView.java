/*
 * Compound view showing a title, a count and a description from the view_data_overview layout.
 * When declared in XML, the title can come from the CommonDataOverview styleable at index 0, and
 * all three texts can be set in code later. Each setter does nothing if its view was not found in
 * the layout.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.digitalexpo.workspace.R;

public class CommonDataView extends ConstraintLayout {

    private TextView titleView;
    private TextView countView;
    private TextView descView;


    public CommonDataView(@NonNull Context context) {
        this(context, null);
    }

    public CommonDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_data_overview, this);

        titleView = this.findViewById(R.id.tv_title);
        countView = this.findViewById(R.id.tv_count);
        descView = this.findViewById(R.id.tv_desc);

        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                // Exceptions while reading attributes are printed and swallowed so construction
                // still completes; the TypedArray is recycled in finally either way.
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonDataOverview);
                String title = typedArray.getString(0);
                setTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    public void setCount(String count) {
        if (countView != null) {
            countView.setText(count);
        }
    }

    public void setDesc(String desc) {
        if (descView != null) {
            // The description is made visible on every call, even with null or empty text, and
            // nothing in this class hides it again.
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
