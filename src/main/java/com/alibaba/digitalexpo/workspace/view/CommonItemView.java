/*
 * Compound row view with a label, a content text, an avatar image and a divider, inflated from
 * view_common_item. Attributes from the CommonItemView styleable set the first label, content,
 * icon and divider visibility. Code can later change the texts, read the content back, and load an
 * avatar from a URL through ImageLoader with a default portrait as placeholder and error image.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ImageLoader;

import com.alibaba.digitalexpo.workspace.R;

public class CommonItemView extends ConstraintLayout {

    private TextView labelView;
    private TextView contentView;
    private ImageView avatarView;
    private View dividerView;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void setDividerVisible(boolean isShowDivider) {
        if (dividerView != null) {
            dividerView.setVisibility(isShowDivider ? VISIBLE : GONE);
        }
    }

    private void setIcon(Drawable drawable) {
        if (avatarView != null) {
            avatarView.setImageDrawable(drawable);
        }
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_common_item, this);

        labelView = this.findViewById(R.id.tv_label);
        contentView = this.findViewById(R.id.tv_content);
        avatarView = this.findViewById(R.id.iv_avatar);
        dividerView = this.findViewById(R.id.v_divider);

        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
                // Styleable indexes used are 2 for the label, 1 for the content, 0 for the icon
                // and 4 for the divider flag. An exception here is printed and the remaining
                // attributes are skipped, with recycling in finally.
                String label = typedArray.getString(2);
                setLabel(label);

                String content = typedArray.getString(1);
                setContent(content);

                Drawable drawable = typedArray.getDrawable(0);
                if (drawable != null) {
                    setIcon(drawable);
                }

                // The divider stays visible when the attribute is absent, because the default is
                // true.
                boolean isShowDivider = typedArray.getBoolean(4, true);
                setDividerVisible(isShowDivider);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    public void loadAvatar(String url) {
        // An empty or null URL returns early, so the avatar keeps its current image instead of
        // showing the placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageLoader.loadWithPlaceholderAndError(this.getContext(), url, avatarView,
                R.drawable.ic_default_portrait, R.drawable.ic_default_portrait);
    }

    public String getContentText() {
        // Returns "" only when the content view is missing from the layout.
        if (contentView != null) {
            return contentView.getText().toString();
        }

        return "";
    }

    public void setContent(String content) {
        // Null or empty text is ignored rather than clearing the view, so the previous value
        // stays; setLabel behaves the same way.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        if (labelView != null) {
            labelView.setText(label);
        }
    }
}
