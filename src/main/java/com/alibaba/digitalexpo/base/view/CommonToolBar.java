/*
 * Builds a title bar by inflating a fixed layout with a navigation button, a title and a sub icon
 * into this FrameLayout, then configures those views from XML attributes in init. Each public
 * setter works on one of the three child views found there and returns quietly if that view is
 * missing. A global layout listener, registered after attribute parsing and removed on detach,
 * keeps the sub icon as wide as the navigation button. The navigation button finishes the hosting
 * Activity until a caller installs its own click listener.
 */
package com.alibaba.digitalexpo.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.digitalexpo.base.R;

/**
 *
 * 通用 Toolbar
 *
 */
public class CommonToolBar extends FrameLayout {
    /**
     * Runs after every layout pass and copies the navigation button's width onto the sub icon, so
     * both side slots stay the same width. Only a changed width is set, since setting it asks for
     * another layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Because setNavigationHidden uses INVISIBLE, a hidden navigation button is still laid
            // out and reports its width here, so the sub icon slot keeps matching it.
            int width = navigationView.getWidth();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) subIconView.getLayoutParams();
            if (layoutParams.width != width) {
                layoutParams.width = width;
                subIconView.setLayoutParams(layoutParams);
            }
        }
    };

    private ImageView navigationView;

    private ImageView subIconView;

    private TextView  titleView;

    /**
     * All four constructors funnel into init, so the child views exist and the attribute defaults
     * are applied however the view is created.
     */
    public CommonToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CommonToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        
    }

    public CommonToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        
    }

    public CommonToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
        
    }

    /**
     * Installs the default back behaviour and the width-sync listener; it is called last in init,
     * so the listener sees views already configured from the attributes.
     */
    private void initListeners() {
        navigationView.setOnClickListener((view) -> {
            onNavigationClick(view);
        });

        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Inflation must come before the findViewById calls, and attribute parsing must come before
     * initListeners.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_common_tool_bar,this);

        navigationView = (ImageView)findViewById(R.id.btn_navigation);
        titleView = (TextView) findViewById(R.id.tv_title);
        subIconView = (ImageView)findViewById(R.id.iv_sub_icon);

        //解析xml属性，默认配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar);
        // Most attributes are applied only when present, but the navigation visibility and the
        // title are always set, so a missing tb_title sets null text.
        try {
            boolean navHidden = typedArray.getBoolean(R.styleable.CommonToolBar_tb_navigationHidden, false);
            setNavigationHidden(navHidden);

            Drawable navIcon = typedArray.getDrawable(R.styleable.CommonToolBar_tb_navigationIcon);
            if (navIcon != null) {
                setNavigationIcon(navIcon);
            }

            // tb_background is tried first as a drawable, then as a color state list used as a
            // tint, and only when both are absent does the theme color fill the background.
            Drawable background = typedArray.getDrawable(R.styleable.CommonToolBar_tb_background);
            if (background != null) {
                setBackground(background);
            } else {
                ColorStateList bgTint = typedArray.getColorStateList(R.styleable.CommonToolBar_tb_background);
                if (bgTint != null) {
                    setBackgroundTintList(bgTint);
                } else {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
                }
            }

            String title = typedArray.getString(R.styleable.CommonToolBar_tb_title);
            setTitle(title);

            ColorStateList titleColor = typedArray.getColorStateList(R.styleable.CommonToolBar_tb_titleColor);
            if (titleColor != null) {
                setTitleColor(titleColor);
            }

            // The default 0 and any negative value install no length filter.
            int titleMaxLength = typedArray.getInteger(R.styleable.CommonToolBar_tb_titleMaxLength, 0);
            if (titleMaxLength > 0) {
                setTitleMaxLength(titleMaxLength);
            }

            // With no sub icon the view is INVISIBLE, not GONE, so it keeps its slot for the
            // layout listener to size.
            Drawable subIcon = typedArray.getDrawable(R.styleable.CommonToolBar_tb_subIcon);
            if (subIcon == null) {
                subIconView.setVisibility(View.INVISIBLE);
            } else {
                subIconView.setVisibility(View.VISIBLE);
                subIconView.setImageDrawable(subIcon);
            }

            // 0 would mean CENTER but is skipped, so an absent attribute keeps the layout's own
            // title bias; 1 and 2 go through fromValue to START and END.
            int titleGravity = typedArray.getInt(R.styleable.CommonToolBar_tb_gravity, 0);
            if (titleGravity != 0) {
                setTitleGravity(TitleGravity.fromValue(titleGravity));
            }

        } catch (Exception ex) {
            // A failure while reading is only logged; attributes after the failing one are left
            // unapplied, yet recycle and initListeners still run.
            ex.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        initListeners();
    }
    
    /**
     * Finishes the host only when the view's context is itself an Activity; any other context
     * makes the click do nothing.
     */
    private void onNavigationClick(View view) {
        if (getContext() != null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.finish();
        }
    }

    /**
     * Never returns null: a missing view, null text or empty text all give an empty string.
     */
    public String getTitle() {
        return titleView == null ? "" : TextUtils.isEmpty(titleView.getText())? "" : titleView.getText().toString();
    }

    /**
     * The listener is removed before super so it cannot fire for this detached view; the field is
     * then cleared.
     */
    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        super.onDetachedFromWindow();
    }

    public void setNavigationHidden(boolean hidden) {
        if (navigationView == null) return;
        navigationView.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    public void setNavigationIcon(Drawable icon) {
        if (navigationView == null) return;
        navigationView.setImageDrawable(icon);
    }

    public void setNavigationIconRes(@DrawableRes int icon) {
        if (navigationView == null) return;
        navigationView.setImageResource(icon);
    }

    /**
     * Replaces the listener set in initListeners, so the Activity is no longer finished on click
     * unless the new listener does it.
     */
    public void setOnNavigationClickListener(View.OnClickListener onClickListener) {
        if (navigationView == null) return;
        navigationView.setOnClickListener(onClickListener);
    }

    public void setOnSubIconClickListener(View.OnClickListener onClickListener) {
        if (subIconView == null) return;
        subIconView.setOnClickListener(onClickListener);
    }

    /**
     * GONE frees the sub icon's slot, while setSubIconHidden keeps it; the layout listener still
     * sets its width either way.
     */
    public void setSubIconGone(boolean gone) {
        if (subIconView == null) return;
        subIconView.setVisibility(gone ? GONE : VISIBLE);
    }

    public void setSubIconHidden(boolean hidden) {
        if (subIconView == null) return;
        subIconView.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    public void setTitle(CharSequence title) {
        if (titleView == null) return;
        titleView.setText(title);
    }

    public void setTitleColor(ColorStateList color) {
        if (titleView == null) return;
        titleView.setTextColor(color);
    }

    /**
     * Maps gravity to the title's ConstraintLayout horizontal bias: START gives 0.0, END gives
     * 1.0, and anything else gives 0.5. Reassigning the params requests a new layout, and a null
     * gravity throws in the switch.
     */
    public void setTitleGravity(TitleGravity gravity) {
        if (titleView == null) return;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        switch (gravity) {
            case START:
                params.horizontalBias = 0.0f;
                break;
            case END:
                params.horizontalBias = 1.0f;
                break;
            default:
                params.horizontalBias = 0.5f;
        }
        titleView.setLayoutParams(params);
    }

    /**
     * Replaces every filter on the title with a single MaxLengthFilter.
     */
    public void setTitleMaxLength(int maxLength) {
        if (titleView == null) return;
        MaxLengthFilter filter  = new MaxLengthFilter(maxLength);
        titleView.setFilters(new InputFilter[]{filter});
    }

    public void setTitleColor(@ColorInt int color) {
        if (titleView == null) return;
        titleView.setTextColor(color);
    }

    /**
     * fromValue turns the integer read from tb_gravity back into one of these constants.
     */
    public enum TitleGravity {
        CENTER(0),
        START(1),
        END(2);

        private int value;

        TitleGravity(int value) {
            this.value = value;
        }

        /**
         * Any value other than 1 or 2, including out-of-range ones, falls back to CENTER.
         */
        public static TitleGravity fromValue(int value) {
            switch (value) {
                case 1:
                    return START;
                case 2:
                    return END;
                default:
                    return CENTER;
            }
        }
    }

    /**
     * Cuts the title to the limit and appends an ellipsis only when a cut happens, so the shown
     * text can reach the limit plus three characters.
     */
    public static class MaxLengthFilter extends InputFilter.LengthFilter {
        public MaxLengthFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // LengthFilter returns null when the whole source fits, the kept prefix when it does
            // not, and an empty string when no room is left.
            CharSequence text = super.filter(source, start, end, dest, dstart, dend);
            // Null keeps the source unchanged and empty drops it, so only a cut prefix reaches the
            // append. For example, with max 5, setting "Digital Expo" on an empty view gives
            // "Digit", which is shown as "Digit...".
            if (TextUtils.isEmpty(text)) return text;
            return text + "...";
        }
    }
}
