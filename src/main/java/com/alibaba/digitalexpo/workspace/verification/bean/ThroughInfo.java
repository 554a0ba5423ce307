/*
 * Plain data holder for one entry with an id, a name, an objects string and a list of further
 * ThroughInfo entries, so entries can nest into a tree; it only has getters and setters, with no
 * checks.
 */
package com.alibaba.digitalexpo.workspace.verification.bean;

import java.util.List;

public class ThroughInfo {
    private String id;
    private String name;
    private String objects;
    private List<ThroughInfo> objectArr;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ThroughInfo> getObjectArr() {
        return objectArr;
    }

    public String getObjects() {
        return objects;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectArr(List<ThroughInfo> objectArr) {
        this.objectArr = objectArr;
    }

    public void setObjects(String objects) {
        this.objects = objects;
    }
}
