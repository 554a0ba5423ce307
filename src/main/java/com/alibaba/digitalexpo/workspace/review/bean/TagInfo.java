/*
 * Describes one tag: its id and name, a behavior tag name, the owner's id and type, an ownership
 * flag, a view index and a weight. Every member is a plain getter or setter. The ownership flag is
 * read from JSON through Gson.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.google.gson.annotations.SerializedName;

public class TagInfo {
    private String behaviorTagName;
    /**
     * Gson fills this field from the "isOwner" JSON key and writes it back under that key. If the
     * key is absent, the field keeps Java's default of false.
     */
    @SerializedName("isOwner")
    private boolean owner;
    private String ownerId;
    private String ownerType;
    private String tagId;
    private String tagName;
    /**
     * Both viewIndex and weight are held as text. Any ordering or arithmetic on them must parse
     * the numbers first.
     */
    private String viewIndex;
    private String weight;

    public String getBehaviorTagName() {
        return this.behaviorTagName;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getOwnerType() {
        return this.ownerType;
    }

    public String getTagId() {
        return this.tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public String getViewIndex() {
        return this.viewIndex;
    }

    public String getWeight() {
        return this.weight;
    }

    public boolean isOwner() {
        return this.owner;
    }

    public void setBehaviorTagName(String behaviorTagName) {
        this.behaviorTagName = behaviorTagName;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setViewIndex(String viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
