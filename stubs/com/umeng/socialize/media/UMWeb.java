// Stand-in for the maker's Umeng share SDK: a shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
