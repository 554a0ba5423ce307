/*
 * Message list for the chat screen that always lays out vertically with a linear layout manager.
 * It turns off the change animation, so an updated message row is rebound in place without a
 * cross-fade.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ChatRecyclerView 聊天页面消息列表，使用纵向线性布局
 */
public class ChatRecyclerView extends RecyclerView {

    public ChatRecyclerView(Context context) {
        super(context);
        // Every constructor ends in initLayout, so a view inflated from XML and one built in code
        // get the same layout manager and animator setup.
        initLayout();
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }


    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * 设置纵向的LayoutManager并关闭item变更动画
     */
    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        // The cast runs only when the current animator is a DefaultItemAnimator; any other
        // animator is left unchanged.
        if (getItemAnimator() != null && getItemAnimator() instanceof DefaultItemAnimator) {
            // 关闭item变更动画
            ((DefaultItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

}
