/*
 * Supplies Glide-backed image loading to the picture selector library through its ImageEngine
 * interface, shared as one lazily created instance. The viewer loads decode a Bitmap and measure
 * it with MediaUtils.isLongImg when it arrives. A long image goes to a zoomable
 * SubsamplingScaleImageView and any other to the plain ImageView, and the unused view is hidden.
 * Folder thumbnails are downscaled and rounded, grid cells get a fixed size with a placeholder,
 * and GIFs decode as animations.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.digitalexpo.base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoaderEngine implements ImageEngine {
  private static ImageLoaderEngine instance;

  private ImageLoaderEngine() {
  }

  /**
   * The double-checked lock creates the engine on the first call and returns that same one
   * afterwards.
   */
  public static ImageLoaderEngine getInstance() {
    if (instance == null) {
      synchronized (ImageLoaderEngine.class) {
        if (instance == null) {
          instance = new ImageLoaderEngine();
        }
      }

    }
    return instance;
  }

  /**
   * 加载图片
   */
  @Override
  public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    Glide.with(context).load(url).into(imageView);
  }

  @Override
  public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback imageCompleteCallback) {
    // The loading callbacks come in pairs: onLoadStarted shows the indicator, and either
    // onLoadFailed or setResource hides it. A null callback is skipped each time.
    Glide.with(context)
      .asBitmap()
      .load(url)
      .into(new ImageViewTarget<Bitmap>(imageView) {
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
          super.onLoadFailed(errorDrawable);
          if (imageCompleteCallback != null) {
            imageCompleteCallback.onHideLoading();
          }
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
          super.onLoadStarted(placeholder);
          if (imageCompleteCallback != null) {
            imageCompleteCallback.onShowLoading();
          }
        }

        @Override
        public void setResource(@Nullable Bitmap resource) {
          if (imageCompleteCallback != null) {
            imageCompleteCallback.onHideLoading();
          }
          if (resource != null) {
            // The bitmap's width and height decide the branch, and exactly one of the two views
            // stays visible afterwards.
            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
              // 加载长图
              longImageView.setQuickScaleEnabled(true);
              longImageView.setZoomEnabled(true);
              // A double tap zooms over 100 milliseconds.
              longImageView.setDoubleTapZoomDuration(100);
              longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
              longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
              // Passes the bitmap directly with an initial state of scale 0, centre (0, 0) and no
              // rotation.
              longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            } else {
              imageView.setImageBitmap(resource);
            }
          }
        }
      });
  }

  /**
   * Same long-image routing as the overload above, without loading callbacks and without
   * overriding an interface method.
   */
  public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
    Glide.with(context)
      .asBitmap()
      .load(url)
      .into(new ImageViewTarget<Bitmap>(imageView) {

        @Override
        public void setResource(@Nullable Bitmap resource) {
          if (resource != null) {
            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
              // 加载长图
              longImageView.setQuickScaleEnabled(true);
              longImageView.setZoomEnabled(true);
              longImageView.setDoubleTapZoomDuration(100);
              longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
              longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
              longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            } else {
              imageView.setImageBitmap(resource);
            }
          }
        }
      });
  }

  /**
   * 加载相册目录
   */
  @Override
  public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    Glide.with(context)
      .asBitmap()
      .load(url)
      .override(180, 180)
      .centerCrop()
      .sizeMultiplier(0.5f)
      .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
      .into(new BitmapImageViewTarget(imageView) {
        @Override
        public void setResource(Bitmap resource) {
          // Wraps the bitmap in a RoundedBitmapDrawable with an 8-pixel corner radius instead of
          // letting the target set the bitmap as it is.
          RoundedBitmapDrawable circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
          circularBitmapDrawable.setCornerRadius(8);
          imageView.setImageDrawable(circularBitmapDrawable);
        }
      });
  }

  /**
   * 加载宫格图片
   */
  @Override
  public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    // Cells load at 200 by 200 pixels with centre cropping, and the library's placeholder drawable
    // shows until the image arrives.
    Glide.with(context).load(url).override(200, 200).centerCrop().apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(imageView);
  }

  /**
   * 加载gif
   */
  public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
    // asGif decodes the source as an animated GIF drawable.
    Glide.with(context).asGif().load(url).into(imageView);
  }
}
