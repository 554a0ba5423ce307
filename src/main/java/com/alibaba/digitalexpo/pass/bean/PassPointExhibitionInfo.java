/*
 * Represents one exhibition in the point tree. It carries an id, a localized name and its points,
 * and hands those points to the node adapter as child nodes. This lets the points be expanded and
 * collapsed beneath their exhibition.
 */
package com.alibaba.digitalexpo.pass.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import app.util.collection.CollectionUtils;

public class PassPointExhibitionInfo extends BaseExpandNode
{
    /**
     * 展会ID
     */
    private String exhibitionId;
    /**
     * 展会名称
     */
    private LanguageModel exhibitionName;
    /**
     * 点位集合
     */
    private List<PassPointInfo> pointList;

    public PassPointExhibitionInfo()
    {
        // A new exhibition starts collapsed, so its points stay hidden until the node is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode()
    {
        // A fresh list is built on every call, so changes to the returned list never reach
        // pointList. A null or empty pointList gives an empty list instead of null.
        List<BaseNode> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pointList))
            list.addAll(pointList);
        return list;
    }

    public String getExhibitionId()
    {
        return exhibitionId;
    }

    public LanguageModel getExhibitionName()
    {
        return exhibitionName;
    }

    public List<PassPointInfo> getPointList()
    {
        return pointList;
    }

    public void setExhibitionId(String exhibitionId)
    {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionName(LanguageModel exhibitionName)
    {
        this.exhibitionName = exhibitionName;
    }

    /**
     * The list may be null; getChildNode then reports no children.
     */
    public void setPointList(List<PassPointInfo> pointList)
    {
        this.pointList = pointList;
    }
}
