/*
 * Binds image messages into chat rows. Each bind first sizes the image container from the
 * picture's dimensions, scaled between one sixth and one half of the screen width. It then loads
 * the picture from a local path or from a cached download, or it starts a download into the cache.
 * The download reports to an ImageLoadCallback stored as a tag on the image view. Each bind clears
 * or replaces that tag, so a download started for an earlier message cannot draw into the reused
 * view.
 */
package app.chat.holder.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.im.chat.adapter.BaseChatItem;
import app.im.callback.message.MessageSendCallback;
import app.bridge.listener.StatisticsListener;
import app.util.ImageDecoder;
import app.util.ImageUtils;
import app.util.system.DisplayUtils;
import app.common.thread.MainThreadHandler;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.alibaba.digitalexpo.workspace.view.ImageProgressView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import im.core.ImSdk;
import im.core.ImException;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class ImageItemBase extends BaseChatItem<IMImgMsgContent> {

    public ImageItemBase(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    /**
     * 屏幕宽度的 1/2
     */
    public static int getMaxImageWidth() {
        // On a 1080 px wide screen this gives 540 px.
        return DisplayUtils.getScreenWidth(BaseApp.getContext()) / 2;
    }

    /**
     * 小图时的宽度
     */
    public static int getMinImageWidth() {
        // The same screen gives 180 px; integer division drops any remainder.
        return DisplayUtils.getScreenWidth(BaseApp.getContext()) / 6;
    }

    private void bindImageSize(IMImgMsgContent imageMessagePayload, View imageBody) {
        int[] imageOriginSize = null;
        // The size read from the local file is preferred. The width and height carried in the
        // message are used only when there is no local path or reading the file returns null.
        if (!TextUtils.isEmpty(imageMessagePayload.getLocalPath())) {
            imageOriginSize = ImageDecoder.decodeImageSize(new File(imageMessagePayload.getLocalPath()));
        }
        if (imageOriginSize == null) {
            imageOriginSize = new int[]{imageMessagePayload.getOriginalWidth(), imageMessagePayload.getOriginalHeight()};
        }

        // The scaled size only sets the container's layout params; the loaded bitmap itself is not
        // resized here.
        ImageUtils.ImageSize size = ImageUtils.computeScaledSize(imageOriginSize[0], imageOriginSize[1], getMaxImageWidth(), getMinImageWidth());
        applyViewSize(size.w, size.h, imageBody);
    }

    private void applyViewSize(int width, int height, View imageBody) {
        // Reuses the view's existing params, so the view must already have layout params, for
        // example from inflation; otherwise params is null.
        ViewGroup.LayoutParams params = imageBody.getLayoutParams();
        params.width = width;
        params.height = height;
        imageBody.setLayoutParams(params);
    }

    public void showProgress(BaseViewHolder holder, double progress) {

        ImageProgressView progressView = holder.getViewOrNull(R.id.progress_view);
        if (null != progressView) {
            // Made visible here because bindContent hides the view on every bind.
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(progress);
        }
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMImgMsgContent msg) {
        View contentView = holder.findView(R.id.msg_content);
        View parentView = holder.findView(R.id.msg_content_parent);
        // Hidden at the start of each bind so a reused row does not keep another message's
        // progress.
        holder.setGone(R.id.progress_view, true);
        if (msg != null && contentView instanceof ImageView) {
            // Clearing the tag detaches any callback from an earlier bind, so that callback's
            // displayImage check fails and it cannot draw here.
            contentView.setTag(R.id.msg_content, null);
            bindImageSize(msg, parentView);
            if (!TextUtils.isEmpty(msg.getLocalPath())) {
                Glide.with(contentView).load(msg.getLocalPath()).into((ImageView) contentView);
            } else {
                //先从缓存读
                String imageUrl = "";
                if (!TextUtils.isEmpty(msg.getThumbnailUrl())) {
                    imageUrl = msg.getThumbnailUrl();
                } else {
                    imageUrl = msg.getOriginalUrl();
                }
                // The cache file is named by media id under im_media in the external cache dir;
                // media id "abc" gives a path ending in /im_media/abc.
                String cacheFilePath = getContext().getExternalCacheDir() + "/im_media/" + msg.getMediaId();
                if (new File(cacheFilePath).exists()) {
                    ImageLoader.loadUrlWithCurrentDrawable(getContext(), cacheFilePath, (ImageView) contentView);
                } else {
                    ImageProgressView progressView = holder.getViewOrNull(R.id.progress_view);
                    ImageLoadCallback callback = new ImageLoadCallback((ImageView) contentView, progressView);
                    // The tag marks the live download for this view; displayImage compares against
                    // it before drawing.
                    contentView.setTag(R.id.msg_content, callback);
                    // Downloads into cacheFilePath, so once the file exists a later bind of this
                    // message takes the cache branch.
                    ImSdk.getService(StatisticsListener.class).downloadFile(imageUrl, cacheFilePath, callback);
                }
            }
        }

    }


    /**
     * Width-first scaling that keeps the aspect ratio. An image narrower than minWidth is enlarged
     * to minWidth, and one wider than maxWidth is shrunk to maxWidth. For example, 1000x500 with
     * maxWidth 540 gives percent 0.54 and a size of 540x270. A second step rescales only the width
     * when the new height falls outside minHeight or maxHeight, and clamps it to the opposite
     * width bound.
     */
    private int[] computeMaxBounds(int originImageWidth, int originImageHeight, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        int[] newBounds = new int[2];
        int newWidth = originImageWidth;
        int newHeight = originImageHeight;
        if (originImageWidth < minWidth) {
            // 按最小宽度缩放
            float percent = (minWidth * 1.0f / originImageWidth);
            newWidth = (int) (originImageWidth * percent);
            newHeight = (int) (originImageHeight * percent);
            if (newHeight < minHeight) {
                percent = (minHeight * 1.0f / newHeight);
                newWidth = (int) (newWidth * percent);
                newWidth = newWidth > maxWidth ? maxWidth : newWidth;
            }
        } else if (originImageWidth > maxWidth) {
            float percent = (maxWidth * 1.0f / originImageWidth);
            newWidth = (int) (originImageWidth * percent);
            newHeight = (int) (originImageHeight * percent);
            if (newHeight > maxHeight) {
                percent = (maxHeight * 1.0f / newHeight);
                newWidth = (int) (newWidth * percent);
                newWidth = newWidth < minWidth ? minWidth : newWidth;
            }
        }
        newBounds[0] = newWidth;
        newBounds[1] = newHeight;
        return newBounds;
    }

    /**
     * 保持图片比例，自动根据原图比例缩放
     *
     * @param originImageWidth  原图宽
     * @param originImageHeight 原图高
     * @param maxWidth          最大宽度
     * @param maxHeight         最大高度
     * @param minWidth          最小宽度
     * @param minHeight         最小高度
     * @return 调整后的尺寸
     */

    private int[] computeMinBounds(int originImageWidth, int originImageHeight, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // Height-first counterpart that keeps the aspect ratio. A height below minHeight is raised
        // to minHeight, and one above maxHeight is lowered to it. If the width then falls below
        // minWidth, it is set to minWidth and the height is scaled by the same factor, capped at
        // maxHeight. For example, 300x1200 with maxHeight 600 and minWidth 180 gives percent 0.5
        // and 150x600; then percent 1.2 gives width 180 and height 720, capped to 600.
        int newWidth = originImageWidth;
        int newHeight = originImageHeight;
        if (originImageHeight < minHeight) {
            //按最小高度缩放
            float percent = (minHeight * 1.0f / originImageHeight);
            newWidth = (int) (originImageWidth * percent);
            newHeight = (int) (originImageHeight * percent);
            // 判断缩放后的宽度
            if (newWidth < minWidth) {
                percent = (minWidth * 1.0f / newWidth);
                newHeight = (int) (newHeight * percent);
                newWidth = minWidth;
                newHeight = newHeight > maxHeight ? maxHeight : newHeight;
            }
        } else if (originImageHeight > maxHeight) {
            // 按最大高度缩放
            float percent = (maxHeight * 1.0f / originImageHeight);
            newWidth = (int) (originImageWidth * percent);
            newHeight = (int) (originImageHeight * percent);

            // 判断缩放后的宽度
            if (newWidth < minWidth) {
                percent = (minWidth * 1.0f / newWidth);
                newHeight = (int) (newHeight * percent);
                newWidth = minWidth;
                newHeight = newHeight > maxHeight ? maxHeight : newHeight;
            }
        }
        return new int[]{newWidth, newHeight};
    }


    /**
     * Download listener for one image view. It holds the image and progress views through weak
     * references, so a pending download does not keep those views alive. It posts every UI update
     * to the main thread.
     */
    public static class ImageLoadCallback implements MessageSendCallback {

        private WeakReference<ImageView> imageRef;
        private WeakReference<ImageProgressView> progressRef;

        public ImageLoadCallback(ImageView imageView, ImageProgressView progressView) {
            this.imageRef = new WeakReference<>(imageView);
            this.progressRef = new WeakReference<>(progressView);
        }

        @Override
        public void onStart() {

        }

        private void updateProgressUi(double progress) {
            if (progressRef.get() != null) {
                progressRef.get().setProgress(progress);
            }
        }

        private void displayImage(String imageUrl) {
            // Draws only while this callback is still the view's tag; after a rebind the tag has
            // been cleared or replaced, and the view shows another message.
            if (imageRef.get() != null && imageRef.get().getTag(R.id.msg_content) == this) {
                // The view's context is cast to Activity. Finishing or destroyed activities are
                // skipped, so nothing is loaded into a screen that is closing.
                Activity activity = (Activity) imageRef.get().getContext();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ImageLoader.loadUrlWithCurrentDrawable(imageRef.get().getContext(), imageUrl, imageRef.get());
                }
            }
        }

        @Override
        public void onProgress(double progress) {
            // Posted to the main thread because view updates must happen there.
            MainThreadHandler.postToMain(() -> updateProgressUi(progress));
        }

        @Override
        public void onSuccess(String imageUrl) {
            MainThreadHandler.postToMain(() -> displayImage(imageUrl));
        }

        @Override
        public void onFailure(int i, ImException throwable) {

        }
    }
}
