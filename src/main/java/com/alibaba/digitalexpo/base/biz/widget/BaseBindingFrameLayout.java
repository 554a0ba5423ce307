/*
 * Base custom view that inflates its view binding into itself and then lets subclasses read XML
 * attributes and set up views. All constructors funnel into the three-argument one, which runs
 * init: inflate, optionally read styled attributes, then initViews. Because this runs inside the
 * base constructor, subclass field initializers have not run yet when readAttributes and initViews
 * are called.
 */
package com.alibaba.digitalexpo.base.biz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import app.ui.styleable.StyleableProvider;
import app.common.RateLimiter;
import app.ui.util.ViewBindingUtil;

public abstract class BaseBindingFrameLayout<VB extends ViewBinding> extends FrameLayout implements StyleableProvider {
    /**
     * Assigned before readAttributes and initViews run, so both can rely on it.
     */
    public VB binding;

    private RateLimiter clickHelper;

    public BaseBindingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseBindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Passes the runtime subclass rather than this base class, and attaches the inflated layout
     * directly to this view.
     */
    private VB inflateBinding(Context context) {
        return ViewBindingUtil.inflateBindingInto(getClass(), LayoutInflater.from(context), this, true);
    }

    public abstract void initViews();

    public void readAttributes(@NonNull TypedArray ta) {}

    @Override
    public int[] getStyleableRes() {
        // Returning null skips attribute reading entirely; subclasses return their styleable array
        // to enable it.
        return null;
    }

    private void init(Context context, AttributeSet attrs) {
        binding = inflateBinding(context);

        // getStyleableRes is called twice, so it should return the same array each time.
        if (getStyleableRes() != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, getStyleableRes());
            // Any exception from readAttributes is printed and swallowed, and the finally block
            // recycles the TypedArray either way.
            try {
                if (typedArray != null) {
                    readAttributes(typedArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        // Runs last, after the binding and attributes are ready.
        initViews();
    }

    public boolean checkClickAllowed(View v) {
        if (clickHelper == null) {
            clickHelper = new RateLimiter();
        }
        return clickHelper.checkObject(v);
    }

    public String getStringRes(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
