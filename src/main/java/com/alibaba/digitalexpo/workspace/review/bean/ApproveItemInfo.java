/*
 * Describes one field of an approval form: its LanguageModel label, property name and type,
 * current value, validation text, display order, image settings in PropertyAttr, and flags for
 * editable, required and visible. Through the MultiItemEntity interface of the
 * BaseRecyclerViewAdapterHelper library, getItemType turns the type string into a small number
 * that a multi-type list adapter can use to pick the row layout. The other members only store and
 * return values.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class ApproveItemInfo implements MultiItemEntity {

    /**
     * 数据来源
     */
    private String dataSource;
    private LanguageModel displayName;
    /**
     * 是否可以编辑
     */
    private boolean editable;
    /**
     * 是否必填
     */
    private boolean need;
    /**
     * 图片属性
     */
    private PropertyAttr propertyAttr;
    /**
     * 属性名称
     */
    private String propertyName;

    /**
     * 属性类型
     */
    private String propertyType;

    /**
     * 属性值
     */
    private String propertyValue;
    /**
     * 校验规则
     */
    private String validation;
    /**
     * 排序
     */
    private String viewOrder;
    /**
     * 是否可见
     */
    private boolean visible;


    /**
     * Maps propertyType to a view type. TEXT and NUMBER give 0, TEXTAREA gives 1, SELECT, AREA and
     * SELECT_CASCADE give 2, IMAGE gives 3, and any other value gives -1. Matching is
     * case-sensitive, so "text" gives -1. A null propertyType is read as empty text and gives -1.
     */
    @Override
    public int getItemType() {
        // Switching on a null String throws NullPointerException, so null is swapped for "" first.
        switch (propertyType == null ? "" : propertyType) {
            case "TEXT":
            case "NUMBER":
                // Several type strings share one number; for example "AREA" and "SELECT_CASCADE"
                // both give 2, like "SELECT", so they get the same row layout. Renumbering a case
                // moves all its items to a different layout in any adapter keyed on these numbers.
                return 0;
            case "TEXTAREA":
                return 1;
            case "SELECT":
            case "AREA":
            case "SELECT_CASCADE":
                return 2;
            case "IMAGE":
                return 3;
            default:
                // -1 matches none of the four layouts, so whatever consumes item types must cope
                // with it for unknown or misspelled types.
                return -1;
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    public LanguageModel getDisplayName() {
        return displayName;
    }

    public PropertyAttr getPropertyAttr() {
        return propertyAttr;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    /**
     * The value is kept as a String whatever propertyType says, so a NUMBER or IMAGE item still
     * stores text here.
     */
    public String getPropertyValue() {
        return propertyValue;
    }

    public String getValidation() {
        return validation;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    /**
     * The three flags are primitive booleans that default to false, so an item whose flags were
     * never set counts as read-only, optional and hidden.
     */
    public boolean isEditable() {
        return editable;
    }

    public boolean isNeed() {
        return need;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDisplayName(LanguageModel displayName) {
        this.displayName = displayName;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }

    public void setPropertyAttr(PropertyAttr propertyAttr) {
        this.propertyAttr = propertyAttr;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public void setViewOrder(String viewOrder) {
        this.viewOrder = viewOrder;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Image settings are held entirely as strings, including width, height and size, so a caller
     * that needs numbers must parse them itself and handle null or non-numeric text.
     */
    public static class PropertyAttr {

        private String aspect;
        private String height;
        private String limit;// 长度限制
        private String mode;// 图片大小模式
        private String shape;// 形状
        private String size;// 图片大小
        private String width;

        public String getAspect() {
            return aspect;
        }

        public String getHeight() {
            return height;
        }

        public String getLimit() {
            return limit;
        }

        public String getMode() {
            return mode;
        }

        public String getShape() {
            return shape;
        }

        public String getSize() {
            return size;
        }

        public String getWidth() {
            return width;
        }

        public void setAspect(String aspect) {
            this.aspect = aspect;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
