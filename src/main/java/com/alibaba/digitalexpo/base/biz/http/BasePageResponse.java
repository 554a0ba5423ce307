/*
 * Holds one page of a paged result. There are no setters or constructor arguments, so the fields
 * keep null and 0 unless they are filled reflectively.
 */
package com.alibaba.digitalexpo.base.biz.http;

import java.util.List;

/**
 * 分页数据：当前页的列表、总条数与页码。
 */
public class BasePageResponse<T> {

    private List<T> list;
    private int total;
    private int pageNum;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
