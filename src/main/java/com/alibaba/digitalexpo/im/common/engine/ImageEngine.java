/*
 * Declares the image-loading operations the IM module calls through: thumbnails and sized images
 * from a Uri, with GIF variants of each, plus loads from a String with a placeholder given either
 * as a resource id or as a Drawable.
 */
package com.alibaba.digitalexpo.im.common.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();

    void loadImage(Context context, int defaultPlaceholer, ImageView imageView, String headImage);

    void loadImage(Context context, Drawable placeholer, ImageView imageView, String headImage);
}
