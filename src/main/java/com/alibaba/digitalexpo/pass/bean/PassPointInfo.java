/*
 * Selectable pass point shown as a leaf in a node-tree list. Its selection state is kept on the
 * object, and its identity rests on id alone.
 */
package com.alibaba.digitalexpo.pass.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;
import java.util.Objects;

/**
 * 通行点位，展会节点下的叶子节点。两个点位的 id 相同即视为同一点位
 */
public class PassPointInfo extends BaseNode
{
    /**
     * 点位ID
     */
    private String id;
    /**
     * 点位名称
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean select;

    @Override
    public List<BaseNode> getChildNode()
    {
        // Returning null marks a leaf with no children to expand.
        return null;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSelect()
    {
        return select;
    }

    public void setSelect(boolean select)
    {
        this.select = select;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof PassPointInfo))
            return false;
        // name and select are ignored, and two points with null ids count as equal, so a list's
        // contains or remove matches points by id.
        return Objects.equals(id, ((PassPointInfo) o).id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(id);
    }
}
