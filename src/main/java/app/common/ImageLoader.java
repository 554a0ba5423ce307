/*
 * Static helpers that start Glide loads into ImageViews or bitmap targets. Each one pairs a source
 * (a drawable resource id, a URL, or a URL with a session cookie) with a transformation such as
 * blur, circle crop or rounded corners, plus placeholder, error and cache settings. Loads run
 * asynchronously and are tied to the given Context's Glide lifecycle, so the image reaches the
 * view later. Most calls use dontAnimate, so the result replaces the placeholder without a
 * crossfade.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {
  public static void loadBlurredResource(Context ctx, int id, ImageView iv) {
    // BlurTransformation takes radius 25 and sampling 20 here, so resources are downsampled more
    // than URLs, which use sampling 10.
    RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(25, 20));
    Glide.with(ctx).load(id).apply(options).dontAnimate().into(iv);
  }

  public static void loadBlurredUrl(Context ctx, String url, ImageView iv) {
    RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(25, 10));
    Glide.with(ctx).load(url).apply(options).dontAnimate().into(iv);
  }

  /**
   * Returns without loading when the URL is null or empty or the cookie is null, leaving the view
   * as it was.
   */
  public static void loadWithCookie(Context ctx, ImageView iv, String url, String cookie) {
    if (url == null || url.isEmpty()) {
      return;
    }
    if (cookie == null) {
      return;
    }
    // Disk caching is off, so a fresh load fetches over the network again with the cookie; Glide's
    // memory cache is not disabled here.
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
    // The caller's value becomes the dd_sid entry of a Cookie header attached to this one URL.
    LazyHeaders.Builder builder = new LazyHeaders.Builder().addHeader("Cookie", "dd_sid=" + cookie);
    GlideUrl glideUrl = new GlideUrl(url, builder.build());
    Glide.with(ctx).load(glideUrl).apply(options).into(iv);
  }
  /**
   * Same checks, header and cache setting as loadWithCookie, but decodes a Bitmap and hands it to
   * the caller's target instead of an ImageView.
   */
  public static void loadBitmapWithCookie(Context ctx, String url, String cookie, ImageViewTarget<Bitmap> cj) {
    if (url == null || url.isEmpty()) {
      return;
    }
    if (cookie == null) {
      return;
    }
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
    LazyHeaders.Builder builder = new LazyHeaders.Builder().addHeader("Cookie", "dd_sid=" + cookie);
    GlideUrl glideUrl = new GlideUrl(url, builder.build());
    Glide.with(ctx).asBitmap().load(glideUrl).apply(options).into(cj);
  }

  public static void loadCircleResource(Context ctx, @IdRes int id, ImageView iv) {
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
    Glide.with(ctx).load(id).apply(options).dontAnimate().into(iv);
  }

  public static void loadRoundedResource(Context ctx, int id, ImageView iv, int rad) {
    // rad is the corner radius in pixels and 0 is the margin, so the corners are rounded on the
    // image's full bounds.
    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(rad, 0));
    Glide.with(ctx).load(id).apply(options).dontAnimate().into(iv);
  }

  //使用 currentDrawable作为place holder and fallback 加载图片
  public static void loadWithCurrentDrawable(Context ctx, String url, ImageView iv) {
    // The view's current drawable is read once, at call time, and reused as both placeholder and
    // error image, so a failed load keeps what was already shown.
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
    Glide.with(ctx).load(url).placeholder(iv.getDrawable()).error(iv.getDrawable()).apply(options).dontAnimate().into(iv);
  }

  //使用一个错误替代品
  public static void loadWithPlaceholderAndError(Context ctx, String url, ImageView iv, int place, int err) {
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
    Glide.with(ctx).load(url).placeholder(place).error(err).apply(options).dontAnimate().into(iv);
  }

  //加载Resource和current drawable
  public static void loadResourceWithCurrentDrawable(Context ctx, int id, ImageView iv) {
    Glide.with(ctx).load(id).placeholder(iv.getDrawable()).dontAnimate().into(iv);
  }

  public static void loadUrlWithCurrentDrawable(Context ctx, String url, ImageView iv) {
    Glide.with(ctx).load(url).placeholder(iv.getDrawable()).dontAnimate().into(iv);
  }

  //加载占位符
  public static void loadWithPlaceholders(Context ctx, String url, ImageView iv, int place, int err) {
    Glide.with(ctx).load(url).placeholder(place).error(err).dontAnimate().into(iv);
  }

  //loading with drawable placeholder
  public static void loadWithDrawablePlaceholder(Context ctx, String url, ImageView iv, Drawable place) {
    Glide.with(ctx).load(url).placeholder(place).dontAnimate().into(iv);
  }

  public static void loadCircleUrl(Context ctx, String url, ImageView iv) {
    RequestOptions options = RequestOptions
      .bitmapTransform(new CircleCrop())
      .dontAnimate();
    Glide.with(ctx).load(url).apply(options).into(iv);
  }

  //使用占位符进行加载缓存
  public static void loadWithPlaceholdersCached(Context ctx, String url, ImageView iv, int place, int err) {
    // Uses Glide's default memory and disk caches, whereas loadWithPlaceholdersUncached skips
    // both.
    Glide.with(ctx).load(url).placeholder(place).error(err).dontAnimate().into(iv);
  }

  //使用占位符进行加载而不缓存
  public static void loadWithPlaceholdersUncached(Context ctx, String url, ImageView iv, int place, int err) {
    // skipMemoryCache together with DiskCacheStrategy.NONE makes every load fetch and decode
    // again.
    Glide.with(ctx).load(url).placeholder(place).error(err).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(iv);
  }

  //加载没有缓存对url进行加载
  public static void loadWithoutCache(Context ctx, String url, ImageView iv) {
    Glide.with(ctx).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(iv);
  }

  //加载一个圆形的角落剪裁格式使用url
  public static void loadRoundedUrl(Context ctx, String url, ImageView iv, int rad) {
    RequestOptions options = RequestOptions
      .bitmapTransform(new RoundedCornersTransformation(rad, 0));
    Glide.with(ctx).load(url).apply(options).dontAnimate().into(iv);
  }

  //使用url加载占位符
  public static void loadRoundedWithPlaceholder(Context ctx, String url, ImageView iv, int rad, int place) {
    RequestOptions options = RequestOptions
      .bitmapTransform(new RoundedCornersTransformation(rad, 0));
    Glide.with(ctx).load(url).placeholder(place).error(place).apply(options).dontAnimate().into(iv);
  }

  //加载bitmap 回调
  public static void loadBitmapTarget(Context ctx, String url, ImageViewTarget<Bitmap> cj) {
    // The Bitmap goes to the caller's target, which decides how to display it.
    Glide.with(ctx).asBitmap().load(url).dontAnimate().into(cj);
  }

  //加载视频第一帧作为封面
  public static void loadVideoThumbnail(Context ctx, String url, ImageView iv) {
    // frameOf takes a time in microseconds, so 0 asks Glide's video decoder for the first frame.
    Glide.with(ctx).load(url).apply(RequestOptions.frameOf(0)).dontAnimate().into(iv);
  }
}
