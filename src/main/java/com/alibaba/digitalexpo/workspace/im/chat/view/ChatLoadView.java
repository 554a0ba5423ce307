/*
 * Footer for the SmartRefreshLayout library that shows a progress bar and a label while more items
 * load. When the refresh layout reports that no more data exists, the footer switches the label to
 * the no-more-data text and hides the spinner.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.alibaba.digitalexpo.workspace.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ChatLoadView extends SimpleComponent implements RefreshFooter {

    private final TextView textView;
    private final ProgressBar progressBar;

    public ChatLoadView(Context context) {
        this(context, null);
    }

    public ChatLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, so the two lookups below find the progress
        // bar and label among its own children.
        inflate(context, R.layout.im_item_chat_loading, this);
        progressBar = findViewById(R.id.pb_loading);
        textView = findViewById(R.id.tv_loading);
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of the flag touches the views, so repeated calls with the same value do
        // nothing. True is returned either way, which tells the refresh layout that this footer
        // handles the no-more-data state itself.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View progressBar = this.progressBar;
            if (noMoreData) {
                textView.setText(R.string.no_more_data);
                progressBar.setVisibility(INVISIBLE);
            } else {
                textView.setText(R.string.im_loading);
                progressBar.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * Starts false, so a first call with false changes nothing, while a first call with true
     * switches to the no-more-data text.
     */
    private boolean noMoreData = false;

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
    }


}
