/*
 * Full-screen pager that shows a list of pictures with a position indicator and closes on any tap.
 * The launching intent supplies the list, the start page, a source tag and, for chat pictures,
 * file names and a cookie; an empty or absent list finishes the screen at once. ViewerAdapter
 * binds each page. Chat pictures that are not local files are taken from the chat media cache, or
 * downloaded there through IMMediaDownloadListenerImpl; everything else goes straight to the image
 * loader. Both routes show tall images in a subsampling view and others in a zoomable photo view.
 * ViewerTarget copies tall images into the viewer cache folder, which onDestroy deletes.
 */
package com.alibaba.digitalexpo.workspace.common.activity;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ImageLoader;
import app.util.collection.CollectionUtils;
import app.fileio.FileUtils;
import app.util.UriPathUtils;
import im.core.ImException;
import im.core.ImSdk;
import app.bridge.listener.StatisticsListener;
import app.im.callback.message.MessageSendCallback;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.Constants;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPictureViewerBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 图片查看器
 */
@Route(path = "/app/pictureViewerActivity")
public class PictureViewerActivity extends BaseActivity<ActivityPictureViewerBinding> {


    private ArrayList<String> images = new ArrayList<>();
    private int index = 0;
    /**
     * Overwritten in initView by getString, which returns null when the key is missing. Null is
     * treated like the other-source tag, since only an exact match with the chat tag changes
     * behaviour.
     */
    private String mPicFromType = Constants.PICTURE_FROM_TYPE_OTHER;
    private String mIMCookie = "";
    /**
     * File names parallel to images, read by page position for chat pictures; may be null.
     */
    private ArrayList<String> mPicName;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                // 状态栏透明
                .transparentStatusBar()
                .fullScreen(true)
                // 设置虚拟按键区域导航栏颜色
                .navigationBarColor(R.color.color_black_50).init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            images = extras.getStringArrayList("keyStringArray");
            index = extras.getInt("keyIndex", 0);
            mPicFromType = extras.getString("keyFromType");
            mPicName = extras.getStringArrayList("keyFileName");
            if (TextUtils.equals(mPicFromType, Constants.PICTURE_FROM_TYPE_IM)) {
                mIMCookie = extras.getString("keyIMCookie");
            }
        }
        // A missing or empty list closes the screen before any views are wired.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        ViewerAdapter adapter = new ViewerAdapter(images, mPicFromType, mIMCookie, mPicName);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(callback);
        // Jumps to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(index, false);
        // Taps on a page, on the pager and on the root all go back, so a tap anywhere closes the
        // viewer.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onBackPressed();
        });
        binding.viewPager.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.getRoot().setOnClickListener(v -> {
            onBackPressed();
        });
        // The indicator is one-based: starting at index 2 of 5 images passes 3 and 5 to the format
        // string.
        binding.tvIndicator.setText(String.format(getString(R.string.text_single_number_format), index + 1, images.size()));
    }

    /**
     * Only onPageSelected does any work here; the other two overrides just pass through to the
     * base class. The callback is registered in initView and removed in onDestroy.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.tvIndicator.setText(String.format(getString(R.string.text_single_number_format), position + 1, images.size()));
        }
    };

    @Override
    public void onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(callback);
        // Removes the whole viewer cache folder, so the long-image copies written by ViewerTarget
        // last only as long as this screen.
        FileUtils.deleteDir(BaseApp.getContext().getExternalCacheDir() + Constants.VIEWER_CACHE_IMAGE_PATH);
        super.onDestroy();
    }

    public static class ViewerHolder extends BaseViewHolder {
        public ViewerHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Binds one page per string, routing chat pictures that are not local files through the chat
     * media cache or a download.
     */
    public static class ViewerAdapter extends BaseQuickAdapter<String, ViewerHolder> {
        private String mFromType;
        private String mCookie;
        private ArrayList<String> mPicName;

        public ViewerAdapter(ArrayList<String> data, String fromType, String cookie, ArrayList<String> picName) {
            super(R.layout.item_picture, data);
            this.mFromType = fromType;
            this.mCookie = cookie;
            this.mPicName = picName;
        }

        @Override
        public void convert(@NotNull ViewerHolder viewerHolder, String s) {
            // An empty entry binds nothing, leaving the page's views as they were.
            if (TextUtils.isEmpty(s)) return;
            // A string naming an existing file is loaded directly, even when it came from chat.
            boolean exists = new File(s).exists();
            PhotoView viewOrNull = viewerHolder.getViewOrNull(R.id.photo_view);
            SubsamplingScaleImageView viewOrNull1 = viewerHolder.getViewOrNull(R.id.scale_image);
            // Records which string this page view is bound to; the download callback compares it
            // so that a recycled view never gets a stale picture.
            viewOrNull.setTag(R.id.photo_view, s);
            if (TextUtils.equals(mFromType, Constants.PICTURE_FROM_TYPE_IM) && !exists) {
                // Without file names, nothing is loaded for a remote chat picture. The name list
                // needs an entry for every page: at position 1 with names a.jpg and b.jpg, the
                // cache path ends in /im_media/b.jpg.
                if (CollectionUtils.isNotEmpty(mPicName)) {
                    String imName = mPicName.get(viewerHolder.getBindingAdapterPosition());
                    String imPath = getContext().getExternalCacheDir() + "/im_media/" + imName;
                    if (new File(imPath).exists()) {
                        // The picture is already in the chat media cache, so no download is
                        // started.
                        ImageLoader.loadBitmapTarget(getContext(), imPath, new ViewerTarget(viewOrNull, viewOrNull1, s));
                    } else {
                        // Downloads into the same cache path, so the next bind of this page loads
                        // the picture from there.
                        ImSdk.getService(StatisticsListener.class).downloadFile(s, imPath, new IMMediaDownloadListenerImpl(viewOrNull, viewOrNull1, s));
                    }
                }
            } else {
                ImageLoader.loadBitmapTarget(getContext(), s, new ViewerTarget(viewOrNull, viewOrNull1, s));
            }
        }

    }

    /**
     * Glide target for one page; the weak references keep a pending load from holding on to the
     * page's views.
     */
    public static class ViewerTarget extends ImageViewTarget<Bitmap> {
        private WeakReference<PhotoView> photoView;
        private WeakReference<SubsamplingScaleImageView> scaleView;
        private String url;

        public ViewerTarget(PhotoView photoView, SubsamplingScaleImageView scaleImageView, String url) {
            super(photoView);
            this.photoView = new WeakReference<>(photoView);
            this.scaleView = new WeakReference<>(scaleImageView);
            this.url = url;
        }

        @Override
        public void setResource(@Nullable Bitmap resource) {
            if (resource == null) return;
            int bitmapWidth = resource.getWidth();
            // A bitmap taller than three times its width counts as long: at width 1000, a height
            // of 3001 is long and 3000 is not.
            boolean isLongImage = resource.getHeight() > bitmapWidth * 3;
            if (isLongImage) {
                if (scaleView.get() == null) return;
                // Takes the text after the last '/', so a/b/c.png gives c.png; a string with no
                // '/' is used whole.
                String name = url.substring(url.lastIndexOf("/") + 1); // 图片名称
                String path = BaseApp.getContext().getExternalCacheDir() + Constants.VIEWER_CACHE_IMAGE_PATH;
                String filepath = path + name; // 缓存文件路径
                File fileDirectory = new File(path);
                if (!fileDirectory.exists()) {
                    fileDirectory.mkdirs();
                }
                File cloudPhotoFile = new File(filepath);
                // A file already present under that name is reused as it is; only the name, not
                // the full string, decides the match.
                if (!cloudPhotoFile.exists()) {
                    UriPathUtils.saveBitmap(resource, filepath);
                }
                SubsamplingScaleImageView scaleImageView = scaleView.get();
                // Only one of the two views is visible per page, which matters when a recycled
                // page switches between long and normal images.
                scaleImageView.setVisibility(View.VISIBLE);
                if (photoView.get() != null) {
                    photoView.get().setVisibility(View.GONE);
                }
                scaleImageView.setTransitionName(url);
                scaleImageView.setQuickScaleEnabled(true); // 快速缩放
                scaleImageView.setZoomEnabled(true);
                scaleImageView.setDoubleTapZoomDuration(100);
                scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP); // 此设置让长图铺满屏幕（超出屏幕不完整显示，可以滑动查看）
                scaleImageView.setDoubleTapZoomDpi(2);
                // Loads from the cached file rather than from the bitmap in memory, starting at
                // scale 0.5 centred on source point (0,0) with orientation 0.
                scaleImageView.setImage(ImageSource.uri(Uri.fromFile(cloudPhotoFile)), new ImageViewState(0.5f, new PointF(0, 0), 0));
            } else {
                // Normal images go to the photo view, and the long-image view is hidden.
                if (photoView.get() == null) return;
                PhotoView photo = photoView.get();
                photo.setTransitionName(url);
                photo.setImageBitmap(resource);
                photo.setVisibility(View.VISIBLE);
                if (scaleView.get() != null) {
                    scaleView.get().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Download callback for chat pictures. Only onSuccess acts, so start, progress and failure
     * leave the page unchanged.
     */
    public static class IMMediaDownloadListenerImpl implements MessageSendCallback {
        private WeakReference<PhotoView> photoView;
        private WeakReference<SubsamplingScaleImageView> scaleView;
        private String url;

        public IMMediaDownloadListenerImpl(PhotoView photoView, SubsamplingScaleImageView scaleImageView, String url) {
            this.photoView = new WeakReference<>(photoView);
            this.scaleView = new WeakReference<>(scaleImageView);
            this.url = url;
        }


        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(final String localPath) {
            // If the PhotoView has already been collected or now shows another picture, nothing is
            // loaded.
            if (photoView.get() != null && url.equals(photoView.get().getTag(R.id.photo_view))) {
                // Uses the same long-image rule as ViewerTarget, but a long image is shown
                // straight from the downloaded file and is not copied into the viewer cache, so
                // onDestroy does not delete it.
                ImageLoader.loadBitmapTarget(photoView.get().getContext(), localPath, new ImageViewTarget<Bitmap>(photoView.get()) {
                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        if (resource == null) return;
                        int bitmapWidth = resource.getWidth();
                        boolean isLongImage = resource.getHeight() > bitmapWidth * 3;
                        if (isLongImage) {
                            if (scaleView.get() == null) return;
                            File cloudPhotoFile = new File(localPath);
                            SubsamplingScaleImageView scaleImageView = scaleView.get();
                            scaleImageView.setVisibility(View.VISIBLE);
                            if (photoView.get() != null) {
                                photoView.get().setVisibility(View.GONE);
                            }
                            scaleImageView.setTransitionName(url);
                            scaleImageView.setQuickScaleEnabled(true); // 快速缩放
                            scaleImageView.setZoomEnabled(true);
                            scaleImageView.setDoubleTapZoomDuration(100);
                            scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP); // 此设置让长图铺满屏幕（超出屏幕不完整显示，可以滑动查看）
                            scaleImageView.setDoubleTapZoomDpi(2);
                            scaleImageView.setImage(ImageSource.uri(Uri.fromFile(cloudPhotoFile)), new ImageViewState(0.5f, new PointF(0, 0), 0));
                        } else {
                            if (photoView.get() == null) return;
                            PhotoView photo = photoView.get();
                            photo.setTransitionName(url);
                            photo.setImageBitmap(resource);
                            photo.setVisibility(View.VISIBLE);
                            if (scaleView.get() != null) {
                                scaleView.get().setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(int code, ImException e) {

        }

        @Override
        public void onProgress(double progress) {

        }
    }
}
