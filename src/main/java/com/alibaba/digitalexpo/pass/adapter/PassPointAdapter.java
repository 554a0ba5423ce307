/*
 * Displays a two-level list in which exhibition nodes contain point nodes. The node adapter asks
 * getItemType for each row's kind and hands the row to the provider registered for that kind.
 */
package com.alibaba.digitalexpo.pass.adapter;

import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import app.pass.adapter.PassExhibitionItemProvider;
import app.pass.adapter.PassPointItemProvider;
import org.jetbrains.annotations.NotNull;

public class PassPointAdapter extends BaseNodeAdapter
{
    /**
     * 类型：展会
     */
    public static final int TYPE_EXHIBITION = 0;
    /**
     * 类型：点位
     */
    public static final int TYPE_POINT = 1;

    public PassPointAdapter()
    {
        // Two providers are registered, one per row kind; getItemType below picks between these
        // kinds from the node's class.
        addNodeProvider(new PassExhibitionItemProvider());
        addNodeProvider(new PassPointItemProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position)
    {
        BaseNode node = data.get(position);
        // Exhibitions are checked first, so the row type depends only on the node class and not on
        // its depth in the tree.
        if (node instanceof PassPointExhibitionInfo)
            return TYPE_EXHIBITION;
        else if (node instanceof PassPointInfo)
            return TYPE_POINT;
        // A node of any other class gets -1, and no provider is registered for that type.
        return -1;
    }


    /**
     * 刷新条目
     * Params:
     * index – 待刷新的下标
     */
    public void refreshItem(int index)
    {
        // Rebinds the single row at index, which is counted in the adapter's flattened list of
        // visible rows.
        notifyItemChanged(index);
    }

}
