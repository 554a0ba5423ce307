/*
 * Adapts the ImageLoader interface to Glide. Each method builds a RequestOptions chain and hands a
 * Glide request, started from the given Context, straight to the target ImageView. No state is
 * kept between calls. The methods differ in the decode type (default, GIF or bitmap), whether the
 * size is overridden, the scaling (fitCenter or centerCrop) and whether a placeholder is set.
 */
package app.chat.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.loader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // The size comes from the caller. The same option chain is built again in loadImage,
        // loadCachedImage and loadUrlWithFallback.
        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .fitCenter();
        // Glide.with ties the load to the lifecycle of the given context, and into(imageView)
        // starts the request in place of any earlier request on that view.
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadCachedImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .fitCenter();
        // Same as loadImage, except .asGif() is inserted before the uri is passed in.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public boolean isAvailable() {
        // Always true, so callers can send GIF content to loadCachedImage.
        return true;
    }

    @Override
    public void loadImageWithPlaceholder(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        // override(resize, resize) requests a square decode, so a resize of 200 gives 200x200.
        // centerCrop fills that square by cropping the longer side, and the placeholder shows
        // until the bitmap arrives.
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeHolder)
                .centerCrop();
        // asBitmap forces a static bitmap decode, so an animated source shows only one frame.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlWithFallback(Context context, Drawable placeholder, ImageView imageView, String networkUrl) {
        // With no override, Glide sizes the decode from the ImageView's measured size.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .priority(Priority.HIGH)
                .fitCenter();
        Glide.with(context)
                .load(networkUrl)
                .apply(requestOptions)
                .into(imageView);
    }



    @Override
    public void loadImageWithFallback(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        // Builds the same square, center-cropped bitmap request as loadImageWithPlaceholder, with
        // the same parameters.
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeHolder)
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlWithPlaceholder(Context context, int placeholderId, ImageView imageView, String networkUrl) {
        // Like loadUrlWithFallback, but the placeholder is a resource id.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .priority(Priority.HIGH)
                .fitCenter();
        // The resource id goes to Glide as it is, which shows that drawable until the URL load
        // finishes.
        Glide.with(context)
                .load(networkUrl)
                .apply(requestOptions)
                .into(imageView);
    }
}
