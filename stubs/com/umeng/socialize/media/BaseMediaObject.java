// Stand-in for the maker's Umeng share SDK: source, title, description and thumbnail of shared media.
package com.umeng.socialize.media;

public class BaseMediaObject {
    private final Object source;
    private String title;
    private String description;
    private UMImage thumb;

    BaseMediaObject(Object source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + source + ", title=" + title + ", description=" + description + ", thumb=" + (thumb != null) + "}";
    }
}
