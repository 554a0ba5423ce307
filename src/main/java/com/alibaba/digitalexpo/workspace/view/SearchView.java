package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewCommomSearchBinding;

public class SearchView extends FrameLayout {
    private ViewCommomSearchBinding binding;
    private SearchListener searchListener;
    private boolean editable = true;

    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewCommomSearchBinding.inflate(LayoutInflater.from(context),this, true);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
            try {
                //初始化控件属性
                setBackground(typedArray.getColor(R.styleable.SearchView_sv_backgroundColor, Color.WHITE));
                setClearVisible(typedArray.getBoolean(R.styleable.SearchView_sv_clearVisible, false));
                setEditable(typedArray.getBoolean(R.styleable.SearchView_sv_editable, true));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(typedArray != null){
                    typedArray.recycle();
                }
            }
        }

        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
    }

    /**
     * The search action is consumed (returns true) even with no listener or empty text, in which
     * case nothing is reported. Other actions return false and get the default handling.
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if(searchListener != null) {
                if(! TextUtils.isEmpty(binding.etSearch.getEditableText())) {
                    searchListener.onSearch(binding.etSearch.getEditableText());
                }

            }
            return true;
        }

        return false;
    }

    public void setBackground(@ColorInt int color){
        if(binding == null){
            return;
        }
        // The cast requires clRoot's background to be a GradientDrawable; only its fill colour
        // changes, and a null background leaves things as they are.
        GradientDrawable backgroundDrawable = ((GradientDrawable)binding.clRoot.getBackground());
        if(backgroundDrawable != null) {
            backgroundDrawable.setColor(color);
        }
    }

    public void setClearVisible(boolean isVisible){
        if(binding == null){
            return;
        }
        // GONE removes the clear button from the layout instead of leaving blank space.
        binding.btnSearchClear.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setEditable(boolean isEditable){
        if(binding == null){
            return;
        }
        // Exactly one of the two fields is visible afterwards, and the flag is kept for
        // setOnClickListener.
        editable = isEditable;
        if(isEditable){
            binding.etSearch.setVisibility(VISIBLE);
            binding.etSearchDisable.setVisibility(GONE);
        } else {
            binding.etSearchDisable.setVisibility(VISIBLE);
            binding.etSearch.setVisibility(GONE);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if(binding == null){
            return;
        }
        if(!editable) {
            binding.etSearchDisable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(l!= null) {
                        // The SearchView, not the inner field, is reported as the clicked view.
                        l.onClick(SearchView.this);
                    }
                }
            });

        }
    }

    public interface SearchListener{
        void onSearch(Editable text);
    }

    /**
     * Replaces any earlier listener; null stops search callbacks while the search key is still
     * consumed.
     */
    public void setOnSearchEventListener(SearchListener onSearchEventListener) {
        this.searchListener = onSearchEventListener;
    }
}
