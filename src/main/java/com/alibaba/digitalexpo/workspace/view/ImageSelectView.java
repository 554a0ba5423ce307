/*
 * A FrameLayout that shows picked images or one video as a grid, lets the user add media through
 * PictureSelector, uploads each file with OssUploader and keeps the returned paths in an adapter.
 * In edit mode a trailing entry with an empty path is the "add" placeholder: getSelectedCount
 * leaves it out and refreshCount puts it back while the count is below maxCount. A pick runs
 * handleSelectedMedia, then either uploadPath or, for an uncropped video, compressVideoAsync, then
 * ffmpeg, then uploadPath. A successful upload posts addImagePath to the main thread. The loading
 * dialog is shown before this work starts, and each exit path posts its dismissal back to the main
 * thread.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.ImageLoader;
import app.common.ImageLoaderEngine;
import app.fileio.FileUtils;
import app.common.log.Logger;
import app.router.Router;
import app.util.system.DisplayUtils;
import app.common.thread.MainThreadHandler;
import app.common.thread.PriorityExecutor;
import app.oss.OssUploader;
import ui.listener.ConfirmListener;
import org.jetbrains.annotations.NotNull;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewImageSelectBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectView extends FrameLayout {

    /**
     * Inflated first in initView, because setSpanCount and updateCountVisibility return early
     * while this is still null.
     */
    private ViewImageSelectBinding binding;
    private SelectedImageAdapter imageAdapter;
    /**
     * Upper bound on real entries, with the placeholder not counted. It stays 0 when the view is
     * built without attributes until setMaxCount runs, and at 0 both handleSelectedMedia and
     * addImagePath return without adding anything.
     */
    private int maxCount;
    /**
     * Chooses image or video handling in the picker, in compression, in item clicks and in
     * count-label visibility.
     */
    private MediaType selectType = MediaType.TYPE_IMAGE;
    /**
     * 52,428,800 bytes; a compressed video larger than this is not uploaded, and only the dialog
     * is closed.
     */
    private static final int VIDEO_MAX_SIZE = 50 * 1024 * 1024;
    /**
     * When false, no placeholder is added, delete taps are ignored and placeholder taps do
     * nothing. The adapter copies this value when initView creates it, so a later setEdit call
     * does not change the adapter's delete-icon visibility.
     */
    private boolean isEdit = false;
    /**
     * Called at the end of every refreshCount, so it fires after each add, delete or setImages
     * call.
     */
    private ConfirmListener itemChangedListener;
    private boolean showLabel = false;
    /**
     * Created lazily by showLoadingDialog and reused for every later upload.
     */
    private LoadingDialog loadingDialog;
    /**
     * Crop ratio passed to the picker; the default is 1:1 and it is set from the attribute "w:h"
     * or from setAspectRatio.
     */
    private int aspectWidth = 1;
    private int aspectHeight = 1;

    public ImageSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 处理选择的媒体文件
     *
     * @param result     返回的结果
     */
    private void handleSelectedMedia(List<LocalMedia> result) {
        // Only the first result is used, since the picker allows one item. A cropped path is
        // uploaded as is, even in video mode. Otherwise the original path is used, with the
        // Android Q path as a fallback, and videos are compressed before upload.
        if (getSelectedCount() >= maxCount) {
            return;
        }
        showLoadingDialog();
        LocalMedia media = result.get(0);
        String path = media.getCutPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(path)) {
                path = media.getAndroidQToPath();
            }

            if (!TextUtils.isEmpty(path)) {
                if (isVideoMode()) {
                    compressVideoAsync(path, media.getWidth(), media.getHeight());
                } else {
                    uploadPath(path);
                }
            } else {
                // With no usable path no async work follows, so the dialog is closed here.
                dismissLoadingDialog();
            }
        } else {
            uploadPath(path);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            // Taps outside the dialog cannot close it while an upload or compression is running.
            loadingDialog.setOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Styled attribute indices are read as: 1 is maxCount (default 5), 2 is the span count, 0 is
     * the media type, 3 is edit mode, 4 is the aspect ratio and 5 is showLabel. maxCount and
     * selectType are read before setEdit, because setEdit calls updateCountVisibility, which
     * depends on both.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = ViewImageSelectBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
                maxCount = typedArray.getInteger(1, 5);
                setSpanCount(typedArray.getInteger(2, 5));
                selectType = MediaType.fromValue(typedArray.getInt(0, 0));
                setEdit(typedArray.getBoolean(3, false));
                final String aspectRatio = typedArray.getString(4);
                if (!TextUtils.isEmpty(aspectRatio)) {
                    // For example "16:9" gives aspectWidth 16 and aspectHeight 9. A string without
                    // a colon or with non-numbers throws, the catch below swallows it, and the
                    // showLabel attribute is then left unread.
                    final String[] split = aspectRatio.split(":");
                    aspectWidth = Integer.parseInt(split[0]);
                    aspectHeight = Integer.parseInt(split[1]);
                }
                showLabel = typedArray.getBoolean(5, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
        // Built after the attributes are read, so it captures their final isEdit and showLabel
        // values.
        imageAdapter = new SelectedImageAdapter(isEdit, showLabel);
        final SpaceItemDecoration decoration = new SpaceItemDecoration(DisplayUtils.dp2px(context, 2.0F), 0, 0, 0, 0);
        binding.rvImgSelected.addItemDecoration(decoration);
        // Registering the delete icon routes taps on it to onItemChildClick instead of
        // onItemClick.
        imageAdapter.addChildClickViewIds(R.id.iv_delete);
        binding.rvImgSelected.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onItemClick);
        imageAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Adds the first placeholder and fills the count text. The listener is still null at this
        // point, so nobody is notified.
        if (isEdit) {
            refreshCount();
        }
    }

    /**
     * The context is cast to Activity, so the view must sit in an Activity context. Video mode
     * limits the query to MP4 with a size cap of 50, against 5 for images. The camera and cropping
     * are enabled, and the crop uses the stored aspect ratio. Cancelling does nothing, since no
     * dialog has been shown yet.
     */
    private void openPictureSelector() {
        int selectType = isVideoMode() ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
        PictureSelector.create((Activity) getContext())
                //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(selectType)
                .selectionMode(1)
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .videoMaxSecond(31)
                .recordVideoSecond(30)
                .selectionMode(2)
                .isCamera(true)
                .isEnableCrop(true)
                .isOriginalImageControl(false)
                .isEnableCrop(true)
                .isMultipleSkipCrop(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .querySpecifiedFormatSuffix(isVideoMode() ? PictureMimeType.ofMP4() : "")
                .queryMaxFileSize(isVideoMode() ? 50f : 5f)
                .withAspectRatio(aspectWidth, aspectHeight)
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The loading dialog is shown inside handleSelectedMedia, not before the
                        // picker opens.
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Only the last item is checked for a placeholder. For example 3 items ending in an empty path
     * give 2, and 3 items that all have paths give 3.
     */
    private int getSelectedCount() {
        if (imageAdapter.getItemCount() <= 0) {
            return 0;
        }
        ImgSelectEntity entity = imageAdapter.getItemOrNull(imageAdapter.getItemCount() - 1);
        if (entity != null && TextUtils.isEmpty(entity.getPath())) {
            return imageAdapter.getItemCount() - 1;
        } else {
            return imageAdapter.getItemCount();
        }
    }

    /**
     * Appends an empty-path entry only in edit mode, only while below maxCount, and only when the
     * list is empty or its last item is a real path, so placeholders never stack.
     */
    private void addPlaceholder() {
        if (!isEdit) {
            return;
        }
        // 添加占位符
        if (getSelectedCount() < maxCount) {
            if (imageAdapter.getItemCount() > 0) {
                ImgSelectEntity entity = imageAdapter.getItemOrNull(imageAdapter.getItemCount() - 1);
                if (entity != null && !TextUtils.isEmpty(entity.getPath())) {
                    entity = new ImgSelectEntity("");
                    imageAdapter.addData(entity);
                }
            } else {
                ImgSelectEntity entity = new ImgSelectEntity("");
                imageAdapter.addData(entity);
            }
        }
    }

    /**
     * 压缩视频
     *
     * @param path 压缩视频地址
     */
    private void compressVideo(String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            MainThreadHandler.postToMain(this::dismissLoadingDialog);
            return;
        }
        File srcFile;
        if (path.startsWith("content")) {
            final Uri uri = Uri.parse(path);
            srcFile = OssUploader.resolveFile(BaseApp.getContext(), uri);
        } else {
            srcFile = new File(path);
        }
        if (!srcFile.exists()) {
            MainThreadHandler.postToMain(this::dismissLoadingDialog);
            return;
        }
        // Output goes to a "video" folder under the external cache directory, and mkdir creates
        // only that last level.
        String compressCacheDir = getContext().getExternalCacheDir().getPath() + "/video/";
        File compressDirFile = new File(compressCacheDir);
        try {
            if (!compressDirFile.exists()) {
                boolean cacheDirCreated = compressDirFile.mkdir();
                if (!cacheDirCreated) {
                    MainThreadHandler.postToMain(this::dismissLoadingDialog);
                    return;
                }
            }
            File[] files = srcFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    FileUtils.deleteFile(file);
                }
            }
            // The destination is named after the source and created in advance, because
            // buildCompressCommand returns null unless the destination already exists.
            final File destFile = new File(compressCacheDir + srcFile.getName());
            if (!destFile.exists()) {
                boolean fileCreated = destFile.createNewFile();
                if (!fileCreated) {
                    MainThreadHandler.postToMain(this::dismissLoadingDialog);
                    return;
                }
            }
            final RxFFmpegCommandList commandList = buildCompressCommand(srcFile, destFile, width, height);
            if (commandList == null) {
                MainThreadHandler.postToMain(this::dismissLoadingDialog);
                return;
            }
            // The listener's callbacks handle the result: onFinish uploads only if the output fits
            // VIDEO_MAX_SIZE, while cancel and error just close the dialog on the main thread.
            RxFFmpegInvoke.getInstance().runCommand(commandList.build(), new RxFFmpegInvoke.IFFmpegListener() {
                @Override
                public void onFinish() {
                    // For example a 60 MB output exceeds 52,428,800 bytes, so nothing is uploaded
                    // and no entry is added.
                    if (destFile.length() <= VIDEO_MAX_SIZE) {
                        uploadPath(destFile.getPath());
                    } else {
                        MainThreadHandler.postToMain(ImageSelectView.this::dismissLoadingDialog);
                    }
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    Logger.debug("Compress onProgress: " + progress);
                }

                @Override
                public void onCancel() {
                    Logger.debug("Compress onCancel: ");
                    MainThreadHandler.postToMain(ImageSelectView.this::dismissLoadingDialog);
                }

                @Override
                public void onError(String message) {
                    Logger.debug("Compress onError: " + message);
                    MainThreadHandler.postToMain(ImageSelectView.this::dismissLoadingDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MainThreadHandler.postToMain(this::dismissLoadingDialog);
        }
    }

    /**
     * Returns null when either file is missing, which compressVideo treats as failure. The
     * arguments ask ffmpeg for a 3000k bitrate, 30 fps, the libx264 codec and the superfast
     * preset, with the output path last.
     */
    private RxFFmpegCommandList buildCompressCommand(File src, File dest, int width, int height) {
        if (!src.exists() || !dest.exists()) {
            return null;
        }
        RxFFmpegCommandList commandList = new RxFFmpegCommandList();
        commandList.append("-i");
        commandList.append(src.getPath());
        commandList.append("-b");
        commandList.append("3000k");
        commandList.append("-r");
        commandList.append("30");
        commandList.append("-vcodec");
        commandList.append("libx264");
        // Scaling happens only when either side reaches 3840, and -1 keeps the aspect ratio.
        // 3840x2160 becomes 720x405, 2160x3840 takes the else branch and becomes 405x720, and a
        // square 3840x3840 also takes the else branch and becomes 720x720.
        if (width >= 3840 || height >= 3840) {
            if (width > height) {
                commandList.append("-vf");
                commandList.append("scale=720:-1");
            } else {
                commandList.append("-vf");
                commandList.append("scale=-1:720");
            }
        }
        commandList.append("-preset");
        commandList.append("superfast");
        commandList.append(dest.getPath());
        return commandList;
    }

    /**
     * 异步压缩视频
     *
     * @param path 压缩视频地址
     */
    private void compressVideoAsync(String path, int width, int height) {
        // Moves file resolution, directory setup and ffmpeg launch off the UI thread.
        PriorityExecutor.getInstance().execute(() -> compressVideo(path, width, height));
    }

    /**
     * A placeholder tap opens the picker, but only in edit mode. In video mode a real entry opens
     * the player route with its path as "url". In image mode the viewer gets every non-empty path
     * plus the tapped position. Because the placeholder can only be last, the position also
     * indexes that list, and the shared-element name falls back to "" when it is out of range.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImgSelectEntity entity = imageAdapter.getItemOrNull(position);
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getPath())) {
                if (isEdit) {
                    openPictureSelector();
                }
            } else {
                if (isVideoMode()) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getPath());
                    Router.navigateWithBundle(getContext(), "/app/playerActivity", bundle);
                } else {
                    final ArrayList<String> list = new ArrayList<>();
                    for (ImgSelectEntity selectEntity : imageAdapter.getData()) {
                        if (!TextUtils.isEmpty(selectEntity.getPath())) {
                            list.add(selectEntity.getPath());
                        }
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putStringArrayList("keyStringArray", list);
                    bundle.putInt("keyIndex", position);
                    Router.newRequest("/app/pictureViewerActivity")
                            .with(bundle)
                            .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                                    view,
                                    list.size() <= position ? "" : list.get(position)))
                            .navigation(getContext());
                }
            }
        }
    }

    /**
     * The delete icon is shown only on real entries. refreshCount then restores a placeholder if
     * the count has dropped below maxCount, and it notifies the listener.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isEdit) return;
        ImgSelectEntity entity = imageAdapter.getItemOrNull(position);
        if (entity != null) {
            imageAdapter.remove(entity);
            refreshCount();
        }
    }

    /**
     * Returns a new list of the uploaded paths, with the placeholder left out, or an empty list
     * before initialisation.
     */
    public List<String> getContent() {
        if (binding == null || imageAdapter == null) {
            return new ArrayList<>();
        }
        final List<String> pathList = new ArrayList<>();
        if (imageAdapter.getItemCount() > 0) {
            for (ImgSelectEntity entity : imageAdapter.getData()) {
                if (!TextUtils.isEmpty(entity.getPath())) {
                    pathList.add(ImgSelectEntity.pathOf(entity));
                }
            }
        }
        return pathList;
    }

    public boolean isVideoMode() {
        return selectType == MediaType.TYPE_VIDEO;
    }

    /**
     * Only the count label is updated here. The placeholder is added or removed only by the next
     * refreshCount.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        updateCountVisibility();
    }

    private void updateCountVisibility() {
        if (binding == null) return;
        // The "n/max" label is shown only for images, only in edit mode and only when more than
        // one item is allowed.
        final boolean visible = !isVideoMode() && maxCount > 1 && isEdit;
        binding.tvImageCount.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces every entry, skipping null and empty strings. The list is not trimmed to maxCount,
     * and a null pathList throws in the loop.
     */
    public void setImages(List<String> pathList) {
        if (binding == null || imageAdapter == null) {
            return;
        }
        List<ImgSelectEntity> selectEntities = new ArrayList<>();
        for (String path : pathList) {
            if (!TextUtils.isEmpty(path)) {
                selectEntities.add(new ImgSelectEntity(path));
            }
        }
        imageAdapter.setNewInstance(selectEntities);
        refreshCount();
    }

    /**
     * Called on the main thread after each successful upload. Example below the limit: with
     * maxCount 5 and 2 images plus a placeholder, 2+1 < 5, so the new path is inserted at index 2,
     * ahead of the last item. Example at the limit: with maxCount 3 and 2 images plus a
     * placeholder, 2+1 is not below 3, so the placeholder is removed and the path is appended,
     * leaving 3 images and no placeholder.
     */
    private void addImagePath(String path) {
        if (getSelectedCount() >= maxCount) {
            return;
        }
        List<ImgSelectEntity> selectEntities = new ArrayList<>();
        selectEntities.add(new ImgSelectEntity(path));
        if (getSelectedCount() + selectEntities.size() < maxCount) {
            if (imageAdapter.getItemCount() > 0) {
                imageAdapter.addData(imageAdapter.getItemCount() - 1, selectEntities);
            } else {
                imageAdapter.addData(selectEntities);
            }
        } else {
            if (imageAdapter.getItemCount() > 0) {
                final ImgSelectEntity item = imageAdapter.getItemOrNull(imageAdapter.getItemCount() - 1);
                if (item != null && TextUtils.isEmpty(item.getPath())) {
                    imageAdapter.remove(item);
                }
            }
            if (getSelectedCount() + selectEntities.size() > maxCount) {
                int i = maxCount - getSelectedCount() + selectEntities.size() - maxCount;
                selectEntities = selectEntities.subList(0, selectEntities.size() - i);
            }
            imageAdapter.addData(selectEntities);
        }
        refreshCount();
    }

    /**
     * Must follow every change to the entries: it re-adds a placeholder if there is room, rewrites
     * the "selected/max" text and notifies the listener.
     */
    private void refreshCount() {
        if (getSelectedCount() < maxCount) {
            addPlaceholder();
        }
        binding.tvImageCount.setText(String.format(getContext().getString(R.string.text_single_number_format), getSelectedCount(), maxCount));
        if (itemChangedListener != null) {
            itemChangedListener.onConfirm();
        }
    }

    /**
     * 上传文件
     *
     * @param path 文件路径
     */
    private void uploadPath(String path) {
        // The path stored afterwards is the uploader's result string, not the local file path.
        // Both callbacks post to the main thread before touching the dialog or the adapter, and
        // progress is ignored.
        if (!TextUtils.isEmpty(path)) {
            OssUploader.getInstance().uploadAsync(path, new OssUploader.UploadListener() {
                @Override
                public void onSuccess(String result) {
                    MainThreadHandler.postToMain(() -> {
                        dismissLoadingDialog();
                        addImagePath(result);
                    });
                }

                @Override
                public void onFailure(String clientExcepion, String serviceException) {
                    MainThreadHandler.postToMain(ImageSelectView.this::dismissLoadingDialog);
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }
            });
        } else {
            MainThreadHandler.postToMain(this::dismissLoadingDialog);
        }
    }

    /**
     * Ignored in video mode, so setSelectType(TYPE_VIDEO) before this call keeps the old limit.
     * Existing entries and the placeholder are not re-evaluated here.
     */
    public void setMaxCount(int maxCount) {
        if (isVideoMode()) {
            return;
        }
        this.maxCount = maxCount;
        updateCountVisibility();
    }

    public void setOnItemChangedListener(ConfirmListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    /**
     * mValue matches the integer used by the media-type attribute. fromValue maps 1 to video and
     * every other value to image.
     */
    public enum MediaType {
        TYPE_IMAGE(0),
        TYPE_VIDEO(1);
        public final int mValue;

        MediaType(int value) {
            mValue = value;
        }

        public static MediaType fromValue(int value) {
            switch (value) {
                case 1:
                    return TYPE_VIDEO;
                case 0:
                default:
                    return TYPE_IMAGE;
            }
        }
    }

    /**
     * Only the field changes. The count label's visibility is recomputed on the next setEdit or
     * setMaxCount call.
     */
    public void setSelectType(MediaType selectType) {
        this.selectType = selectType;
    }

    public void setSpanCount(int spanCount) {
        if (binding == null) return;
        // The cast assumes the layout gives rvImgSelected a GridLayoutManager; another manager
        // type would throw here.
        final GridLayoutManager layoutManager = (GridLayoutManager) binding.rvImgSelected.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * Takes effect the next time openPictureSelector runs.
     */
    public void setAspectRatio(int width, int height) {
        this.aspectWidth = width;
        this.aspectHeight = height;
    }

    /**
     * Binds a placeholder to the add drawable and a real entry to its image. The cover label
     * appears only when showLabel is set, only on a real entry and only at position 0. The delete
     * icon appears only on real entries in edit mode.
     */
    public static class SelectedImageAdapter extends BaseQuickAdapter<ImgSelectEntity, SelectedImageViewHolder> {

        private boolean isEdit;
        private boolean showLabel;

        public SelectedImageAdapter(boolean isEdit, boolean showLabel) {
            super(R.layout.item_image_selected);
            this.isEdit = isEdit;
            this.showLabel = showLabel;
        }

        @Override
        public void convert(@NotNull SelectedImageViewHolder holder, ImgSelectEntity imgSelectEntity) {
            if (TextUtils.isEmpty(imgSelectEntity.getPath())) {
                ImageLoader.loadResourceWithCurrentDrawable(getContext(), R.drawable.ic_picture_add, (ImageView) holder.getView(R.id.iv_img));
            } else {
                ImageLoader.loadUrlWithCurrentDrawable(getContext(), imgSelectEntity.getPath(), (ImageView) holder.getView(R.id.iv_img));
            }
            holder.setGone(R.id.text_cover_label, !showLabel || TextUtils.isEmpty(imgSelectEntity.getPath()) || holder.getLayoutPosition() != 0);
            holder.setGone(R.id.iv_delete, !isEdit || TextUtils.isEmpty(imgSelectEntity.getPath()));
        }
    }

    public static class SelectedImageViewHolder extends BaseViewHolder {

        /**
         * Instantiates a new view holder.
         *
         * @param view the view
         */
        public SelectedImageViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * A Parcelable holding one path; an empty string marks the placeholder. The parcel holds a
     * single string, written and read in the same order.
     */
    public static class ImgSelectEntity implements Parcelable {

        private String path;

        public ImgSelectEntity(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
        }

        public ImgSelectEntity(Parcel in) {
            this.path = in.readString();
        }

        public static String pathOf(ImgSelectEntity entity) {
            return entity.path;
        }

        public static final Parcelable.Creator<ImgSelectEntity> CREATOR = new Parcelable.Creator<ImgSelectEntity>() {
            @Override
            public ImgSelectEntity createFromParcel(Parcel source) {
                return new ImgSelectEntity(source);
            }

            @Override
            public ImgSelectEntity[] newArray(int size) {
                return new ImgSelectEntity[size];
            }
        };
    }
}
