/*
 * Describes what each conversation tab must give its host: a title resource, whether to show an
 * unread badge and with what count, a hook for badge changes, and the fragment to display.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.tab;

import androidx.fragment.app.Fragment;

import com.alibaba.digitalexpo.workspace.im.conversation.listener.OnRedPointChangeListener;

public interface TabContract {

    /**
     * tab展示的标题
     *
     * @return
     */
    int getTitle();

    /**
     * 是否显示该tab的小红点
     *
     * @return
     */
    boolean visibleRedPoint();

    /**
     * 红点显示数量
     *
     * @return
     */
    int getUnreadCount();

    /**
     * 添加红点数量变化回调
     *
     * @param listener
     */
    void setOnRedPointChangeListener(OnRedPointChangeListener listener);

    /**
     * 对应的fragment
     *
     * @return
     */
    Fragment getCurrentFragment();


}
