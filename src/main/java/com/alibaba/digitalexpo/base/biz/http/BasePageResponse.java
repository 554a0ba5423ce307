package com.alibaba.digitalexpo.base.biz.http;

import java.util.List;

/**
 * 分页数据：当前页的列表与总条数。
 */
public class BasePageResponse<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
