/*
 * Implements the IM library's image-loading interface by passing every request to Glide. Each call
 * builds a fresh RequestOptions and loads straight into the given ImageView. Thumbnail methods
 * force a square size with center cropping. Full-image methods keep the aspect ratio with
 * fitCenter and raise the request priority to HIGH.
 */
package com.alibaba.digitalexpo.workspace.im.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.digitalexpo.im.common.engine.ImageEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine implements ImageEngine {

    /**
     * Decodes as a still bitmap, scaled to a resize-by-resize square and center-cropped, with the
     * placeholder shown until the load completes.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                              Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Also uses asBitmap, so a GIF thumbnail shows one still frame instead of animating; sizing
     * and cropping match loadThumbnail.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                                 Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Overrides the target to resizeX by resizeY, and fitCenter scales the image inside that box
     * without cropping; for example, a 400x200 image in a 300x300 box becomes 300x150.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Takes the placeholder as a drawable resource id; since no override is set, Glide sizes the
     * request from the ImageView.
     */
    @Override
    public void loadImage(Context context, int placeholder, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Same as the resource-id overload, but the placeholder is an already built Drawable.
     */
    @Override
    public void loadImage(Context context, Drawable placeholder, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * asGif keeps the animation frames, so the view plays the GIF at the overridden size.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Reports animated GIF support, which matches the asGif decoding in loadGifImage.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
