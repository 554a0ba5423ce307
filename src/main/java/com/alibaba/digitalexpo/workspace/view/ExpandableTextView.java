/*
 * Shows a block of text that, when it has more lines than a set limit, is cut to that limit with a
 * toggle label beneath, and animates the container height between the cut and full sizes when the
 * text or the toggle is tapped. Every setText overload raises a pending flag, so the next
 * onMeasure lays the text out twice: once uncut to find its full height, once cut to find the
 * collapsed height. A posted runnable then records how much of the container lies outside the text
 * view. A click flips the state, stores it in an optional caller-owned SparseBooleanArray keyed by
 * list position, and runs ExpandAnimation, which resizes the container and the text's maximum
 * height each frame; touches are withheld from children until it ends and the listener is told.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.system.DisplayUtils;

import com.alibaba.digitalexpo.workspace.R;

/**
 * describe：可以折叠/展开文本的布局
 */

public class ExpandableTextView extends FrameLayout implements View.OnClickListener {
    /**
     * Lines kept while collapsed unless etv_CollapsedMaxLines overrides it; text with this many
     * lines or fewer never shows the toggle.
     */
    private static final int DEFAULT_MAX_COLLAPSED_LINES = 8;              //折叠时默认最大显示行数
    private static final int DEFAULT_ANIM_DURATION = 300;            //动画持续时间
    /**
     * In sp; init converts it to pixels with DisplayUtils.sp2px.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;                 //默认文本大小
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1f;                  /*默认行距倍数*/
    /**
     * Values of the etv_IconPosition attribute, which init defaults to hidden.
     */
    private static final int ICON_POSITION_LEFT = 0;
    private static final int ICON_POSITION_RIGHT = 1;
    private static final int ICON_POSITION_HIDDEN = 2;
    /**
     * Caller-owned map from list position to collapsed state; null until the three-argument
     * setText supplies one, then written on every toggle.
     */
    private SparseBooleanArray collapsedStatus;
    public TextView contentTv;                     //内容文本控件
    public TextView expandCollapseTv;                 //收起全文控件
    /**
     * Full text height in pixels including vertical padding, set by the uncut pass in onMeasure;
     * updateHeightRunnable can only raise it.
     */
    private int textFullHeight;
    private int collapsedPosition;
    /**
     * Container height minus text view height (toggle plus padding); ExpandAnimation subtracts it
     * to get the text's maximum height.
     */
    private int extraHeight;
    private boolean collapsed = true; //状态标记
    /**
     * Set by setText so that onMeasure recomputes textFullHeight and collapsedHeight once for the
     * new text.
     */
    private boolean measurePending;
    private boolean intercepting; //动画进行中拦截触摸事件
    private int collapsedMaxLines;
    private int textSize;
    private int textColor;
    private float lineSpacingMultiplier;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private int iconPosition;
    /**
     * Container height measured with the text cut to collapsedMaxLines; the end height of a
     * collapse animation.
     */
    private int collapsedHeight;
    private int buttonTextColor;
    private OnExpandStateChangeListener listener;
    private int animDuration;
    private String collapseText; //文案
    private String expandText;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 布局完成后记录全文高度以及文本控件之外的额外高度
     */
    private Runnable updateHeightRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs after layout, so both heights come from the pass just made; the stored full
            // height is kept if larger.
            int textViewHeight = getRealTextViewHeight(contentTv);
            if (textViewHeight > textFullHeight) {
                textFullHeight = textViewHeight;
            }
            // For example a 200 px container holding a 150 px text view gives 50.
            extraHeight = getHeight() - contentTv.getHeight();
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Needs the inflated children, so it runs from onFinishInflate; applies the values read in
     * init and routes clicks on both views to onClick.
     */
    private void initViews() {
        contentTv = (TextView) findViewById(R.id.expandable_text);
        contentTv.setTextColor(textColor);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentTv.setLineSpacing(0, lineSpacingMultiplier);
        contentTv.setOnClickListener(this);
        
        expandCollapseTv = (TextView) findViewById(R.id.expand_collapse);
        // Label and icon follow the current state: expand text while collapsed, collapse text
        // while expanded.
        expandCollapseTv.setText(collapsed ? expandText : collapseText);
        expandCollapseTv.setTextColor(buttonTextColor);
        expandCollapseTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        expandCollapseTv.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        expandCollapseTv.setCompoundDrawablePadding(10);
        expandCollapseTv.setOnClickListener(this);
    }

    /**
     * Uses the theme-aware getDrawable on API 21 and later, the older overload below it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableRes) {
        Resources resources = context.getResources();
        if (isPostLollipop()) {
            return resources.getDrawable(drawableRes, context.getTheme());
        }
        return resources.getDrawable(drawableRes);
    }

    /**
     * 计算TextView全部文字所占的高度（含上下内边距）
     */
    private static int getRealTextViewHeight(@NonNull TextView tv) {
        // getLineTop at index lineCount is the bottom of the last line; the TextView must already
        // have a Layout, i.e. be measured. E.g. 10 lines of 40 px with 8 px top and bottom padding
        // gives 416.
        return tv.getLayout().getLineTop(tv.getLineCount()) + (tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom());
    }

    private void init(Context context, final AttributeSet attrs) {
        // Inflates the children into this frame; the view stays GONE until setText receives
        // non-empty text.
        LayoutInflater.from(context).inflate(R.layout.view_expandable_textview, this, true);
        setVisibility(GONE);
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        collapsedMaxLines = attributes.getInt(R.styleable.ExpandableTextView_etv_CollapsedMaxLines, DEFAULT_MAX_COLLAPSED_LINES);
        animDuration = attributes.getInt(R.styleable.ExpandableTextView_etv_AnimDuration, DEFAULT_ANIM_DURATION);
        textSize = attributes.getDimensionPixelSize(R.styleable.ExpandableTextView_etv_TextSize, DisplayUtils.sp2px(getContext(), DEFAULT_TEXT_SIZE));
        lineSpacingMultiplier = attributes.getFloat(R.styleable.ExpandableTextView_etv_LineSpacingMultiplier, DEFAULT_LINE_SPACING_MULTIPLIER);
        textColor = attributes.getColor(R.styleable.ExpandableTextView_etv_TextColor, Color.BLACK);

        expandDrawable = attributes.getDrawable(R.styleable.ExpandableTextView_etv_ExpandDrawable);
        collapseDrawable = attributes.getDrawable(R.styleable.ExpandableTextView_etv_CollapseDrawable);
        iconPosition = attributes.getInt(R.styleable.ExpandableTextView_etv_IconPosition, ICON_POSITION_HIDDEN);
        expandText = attributes.getString(R.styleable.ExpandableTextView_etv_ExpandText);
        collapseText = attributes.getString(R.styleable.ExpandableTextView_etv_CollapseText);
        buttonTextColor = attributes.getColor(R.styleable.ExpandableTextView_etv_ButtonTextColor, Color.BLACK);
        // Missing label attributes fall back to the string resources.
        if (expandText == null) {
            expandText = getContext().getString(R.string.text_expand);
        }
        if (collapseText == null) {
            collapseText = getContext().getString(R.string.text_collapsed);
        }
        attributes.recycle();
    }

    private static boolean isPostLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    @Nullable    //没数据显示的默认值
    public CharSequence getText() {
        // Before initViews has found the text view, an empty string is returned.
        if (contentTv == null) {
            return "";
        }
        return contentTv.getText();
    }

    /**
     * For reused list rows: reads this position's saved state, treating positions not yet stored
     * as collapsed, and keeps the array so clicks write back to it.
     */
    public void setText(@Nullable CharSequence charSequence, @NonNull SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.collapsedPosition = position;
        boolean isCollapsed = collapsedStatus.get(position, true);
        // Stops any running height animation before the state it was animating is replaced.
        clearAnimation();
        collapsed = isCollapsed;
        expandCollapseTv.setText(collapsed ? expandText : collapseText);
        expandCollapseTv.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        setText(charSequence);
        // An animation leaves a fixed pixel height in the layout params; WRAP_CONTENT lets the new
        // text size the view. Requires the view to have layout params, i.e. to sit in a parent.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();

    }

    @Override
    public void onClick(View view) {
        // Short text hides the toggle, so clicks on it do nothing.
        if (expandCollapseTv.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        expandCollapseTv.setText(collapsed ? expandText : collapseText);
        expandCollapseTv.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        if (collapsedStatus != null) {
            collapsedStatus.put(collapsedPosition, collapsed);
        }
        // Makes onInterceptTouchEvent take all touches until onAnimationEnd clears the flag.
        intercepting = true; //拦截标记
        Animation animation;
        if (collapsed) {
            // Collapse returns to the height recorded by the cut pass in onMeasure.
            animation = new ExpandAnimation(this, getHeight(),
                    collapsedHeight);
        } else {
            // Swaps the text view's current height for the full text height: a 200 px container
            // with a 150 px text view and 400 px of text ends at 450.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + textFullHeight - contentTv.getHeight());
        }
        // Keeps the last frame's height in place after the animation finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                intercepting = false;
                if (listener != null) {
                    // The listener gets the expanded state, the inverse of collapsed.
                    listener.onExpandStateChanged(contentTv, !collapsed);
                }
            }
        });
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating, children get no touch events, so a second toggle cannot start
        // mid-animation.
        return intercepting;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The recompute runs only once per setText and is deferred while the view is GONE.
        if (measurePending && getVisibility() != GONE) {
            measurePending = false;
            // Hide the toggle and lift the line cap so this pass measures the whole text.
            expandCollapseTv.setVisibility(GONE);
            contentTv.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Short text stays uncut with no toggle; heights from earlier text are not updated.
            if (contentTv.getLineCount() <= collapsedMaxLines) {
                return;
            }
            textFullHeight = getRealTextViewHeight(contentTv);
            contentTv.setMaxLines(collapsedMaxLines);
            expandCollapseTv.setVisibility(VISIBLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // collapsedHeight is the target when collapsing again. It is captured from the
            // collapsed layout even when the text is shown expanded.
            contentTv.post(updateHeightRunnable);
            collapsedHeight = getMeasuredHeight();
            // An expanded view is measured once more uncut so it appears at full height, while
            // collapsedHeight keeps the cut value.
            if (!collapsed) {
                contentTv.setMaxLines(Integer.MAX_VALUE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // Ordinary measuring, including every frame of an animation.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Like the list overload, but the caller passes the state directly and nothing is stored.
     */
    public void setText(@Nullable CharSequence charSequence, boolean isCollapsed) {
        clearAnimation();
        collapsed = isCollapsed;
        expandCollapseTv.setText(collapsed ? expandText : collapseText);
        expandCollapseTv.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        setText(charSequence);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        // Raised before the text changes so the layout pass this triggers recomputes the heights;
        // empty or null text hides the whole view.
        measurePending = true;
        contentTv.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Moves the container height linearly between two values over animDuration, using the outer
     * view's contentTv and extraHeight.
     */
    public class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View targetView;

        public ExpandAnimation(View view, int startHeight, int endHeight) {

            targetView = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // E.g. from 200 to 450 at time 0.5 gives 325; with extraHeight 50 the text may be at
            // most 275 px tall.
            int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            contentTv.setMaxHeight(newHeight - extraHeight);
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
