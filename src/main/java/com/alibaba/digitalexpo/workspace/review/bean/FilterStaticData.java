/*
 * Immutable name and type pair fixed at construction; there are no setters, and neither value is
 * checked for null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

/**
 * One fixed filter chip of the review filter: the shown name and the type code sent to the server.
 */
public class FilterStaticData {
    private String name;
    private String type;

    public FilterStaticData(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }
}
