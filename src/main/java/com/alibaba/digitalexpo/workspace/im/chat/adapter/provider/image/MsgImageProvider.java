/*
 * Sizes an image message's view from the image's original pixel dimensions, keeping it within
 * bounds derived from the screen size, then loads the thumbnail URL into it with Glide. subConvert
 * compares width and height to pick landscape or portrait handling. Only when the relevant side is
 * out of range does it call scaleWidth or scaleHeight and switch to CENTER_CROP; otherwise the
 * image keeps its original size with CENTER.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.system.DisplayUtils;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.MsgProvider;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class MsgImageProvider extends MsgProvider<IMImgMsgContent> {

    public MsgImageProvider(String portrait, String guestId, String guestName, String exhibitorLogo, String
            customerId) {
        super(portrait, guestId, guestName, exhibitorLogo, customerId);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMImgMsgContent data) {
        // Nothing is drawn unless content is present and the layout's msg_content view is an
        // ImageView.
        View contentView = helper.findView(R.id.msg_content);
        if (data != null && contentView instanceof ImageView) {
            int oriWidth = data.getOriginalWidth();
            int oriHeight = data.getOriginalHeight();
            // Width must lie between a sixth and a half of the screen width, and height may be at
            // most a fifth of the screen height. minHeight is also a sixth of the screen width, so
            // the minimum box is square. On a 1080x1920 screen this gives 180 to 540 wide and 180
            // to 384 high.
            int maxWidth = DisplayUtils.getWith(getContext()) / 2;
            int maxHeight = DisplayUtils.getHeight(getContext()) / 5;
            int minWidth = DisplayUtils.getWith(getContext()) / 6;
            int minHeight = DisplayUtils.getWith(getContext()) / 6;

            int[] outDimens = null;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
            // Landscape or square images are checked on width only and portrait ones on height
            // only, so an image whose other side is out of range keeps its original size.
            if (oriWidth >= oriHeight) {
                // 横图与竖图的最大最小都不一样
                if (oriWidth > maxWidth || oriWidth < minWidth) {
                    outDimens = scaleWidth(oriWidth, oriHeight, maxWidth, maxHeight, minWidth, minHeight);
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                }
            } else if (oriHeight > maxHeight || oriHeight < minHeight) {
                outDimens = scaleHeight(oriWidth, oriHeight, maxWidth, maxHeight, minWidth, minHeight);

                scaleType = ImageView.ScaleType.CENTER_CROP;
            }

            // outDimens stays null when no scaling was needed, leaving the original dimensions as
            // the view's pixel size.
            if (outDimens != null && outDimens.length > 1) {
                oriWidth = outDimens[0];
                oriHeight = outDimens[1];
            }

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            ImageView imageView = (ImageView) contentView;
            imageView.setScaleType(scaleType);
            layoutParams.width = oriWidth;
            layoutParams.height = oriHeight;
            contentView.setLayoutParams(layoutParams);

            // Only the thumbnail URL is loaded here.
            Glide.with(contentView).load(data.getThumbnailUrl()).into((ImageView) contentView);
        }
    }

    /**
     * 竖向图处理
     *
     * @param oriWidth  原始宽
     * @param oriHeight 原始高
     * @param maxWidth  最大宽
     * @param maxHeight 最大高
     * @param minWidth  最小宽
     * @param minHeight 最小高
     * @return 处理后的宽高
     */
    private int[] scaleHeight(int oriWidth, int oriHeight, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // Example with the 1080x1920 bounds: 400x1536 scales by 0.25 to 100x384. The width is
        // below 180, so the height grows by 1.8 to 691, is capped at 384, and the result is
        // 180x384, no longer in the original ratio.
        int[] outDimens = new int[2];
        if (oriHeight < minHeight) {
            // 小于最小值，等比放大宽高
            float scale = minHeight * 1.0f / oriHeight;
            // The compound assignment truncates the scaled float back to an int.
            oriWidth *= scale;
            oriHeight *= scale;

            // 放大后宽小于最小值
            if (oriWidth < minWidth) {
                oriHeight = (int) (minWidth * 1.0f / oriWidth * oriHeight);
                // 宽缩放后，判断高是否大于最大值；大于则采用最大值
                oriHeight = oriHeight > maxHeight ? maxHeight : oriHeight;
                oriWidth = minWidth;
            }
        } else if (oriHeight > maxHeight) {
            // 大于最大值时
            float scale = maxHeight * 1.0f / oriHeight;

            // 缩小宽高 优先保证高不大于最大高
            oriWidth *= scale;
            oriHeight *= scale;

            // 缩小后宽小于最小宽
            if (oriWidth < minWidth) {
                // 放大高，保证宽高比例不变
                oriHeight *= (minWidth * 1.0f / oriWidth);
                // 放大后的高大于最大值时，使用最大高
                oriHeight = oriHeight > maxHeight ? maxHeight : oriHeight;
                // 宽使用最小宽
                oriWidth = minWidth;
            }
        }

        outDimens[0] = oriWidth;
        outDimens[1] = oriHeight;

        return outDimens;
    }

    /**
     * 横向图片处理
     *
     * @param oriWidth  原始宽
     * @param oriHeight 原始高
     * @param maxWidth  最大宽
     * @param maxHeight 最大高
     * @param minWidth  最小宽
     * @param minHeight 最小高
     * @return 处理后的宽高
     */
    private int[] scaleWidth(int oriWidth, int oriHeight, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        // Example with the same bounds: 120x60 scales by 1.5 to 180x90. The height is below 180,
        // so the width becomes 180/90 x 180 = 360, which is within 540, and the result is 360x180.
        int[] dimens = new int[2];
        if (oriWidth < minWidth) {
            // 小于最小值，等比放大宽高
            float scale = minWidth * 1.0f / oriWidth;
            oriWidth *= scale;
            oriHeight *= scale;

            // 放大后高小于最小值
            if (oriHeight < minHeight) {
                oriWidth = (int) (minHeight * 1.0f / oriHeight * oriWidth);
                // 高放大后，判断宽是否大于最大值；大于则采用最大值
                oriWidth = oriWidth > maxWidth ? maxWidth : oriWidth;
                oriHeight = minHeight;
            }
        } else if (oriWidth > maxWidth) {
            // 大于最大值时
            float scale = maxWidth * 1.0f / oriWidth;

            // 缩小宽高 优先保证宽不大于最大宽
            oriWidth *= scale;
            oriHeight *= scale;

            // 缩小后高大于最大高
            if (oriHeight > maxHeight) {
                // 按最大高的比例缩小宽
                oriWidth *= (maxHeight * 1.0f / oriHeight);
                // 缩小后的宽小于最小值时，使用最小宽
                oriWidth = oriWidth < minWidth ? minWidth : oriWidth;
                oriHeight = maxHeight;
            }
        }

        dimens[0] = oriWidth;
        dimens[1] = oriHeight;

        return dimens;
    }
}
