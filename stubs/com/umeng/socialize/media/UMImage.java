// Stand-in for the maker's Umeng share SDK: a shared image (bitmap, URL or drawable resource).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, Bitmap bitmap) {
        super(bitmap);
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(resId);
    }
}
