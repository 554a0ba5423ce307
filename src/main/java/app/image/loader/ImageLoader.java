/*
 * Describes an image-loading backend that fills an ImageView from a Uri or a URL string, sized by
 * width and height or by a single size, or shown with a fallback or placeholder drawable or
 * resource; isAvailable lets callers check the backend before using it.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    boolean isAvailable();

    void loadCachedImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadImageWithFallback(Context context, int size, Drawable fallback, ImageView imageView, Uri uri);

    void loadImageWithPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    void loadUrlWithFallback(Context context, Drawable fallback, ImageView imageView, String uri);

    void loadUrlWithPlaceholder(Context context, int placeholderResId, ImageView imageView, String uri);
}
