/*
 * Reads image sizes with a bounds-only decode, where BitmapFactory fills outWidth and outHeight
 * without allocating pixels. It also decodes files subsampled by a power of two. Every size reader
 * starts from boundsOptions, so all of them report failure the same way.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

/**
 * 图片尺寸读取与按尺寸采样解码。尺寸为 {宽, 高}，读不到时为 {-1, -1}。
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    public static int[] getSizeFromPath(String path) {
        BitmapFactory.Options options = boundsOptions();
        // A null path skips the decode and returns the preset values.
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] getSizeFromFile(File file) {
        return getSizeFromPath(file == null ? null : file.getPath());
    }

    public static int[] getSizeFromResource(Resources resources, int resId) {
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeResource(resources, resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] getSizeFromStream(InputStream inputStream) {
        BitmapFactory.Options options = boundsOptions();
        // The stream is read but neither reset nor closed, so the caller still owns it and must
        // reset or reopen it before decoding pixels.
        BitmapFactory.decodeStream(inputStream, null, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 文件不是可解码的图片时为 null
     */
    public static int[] decodeImageSize(File file) {
        int[] size = getSizeFromFile(file);
        // Both sides must be positive, so the -1 preset and any zero size both give null.
        return size[0] > 0 && size[1] > 0 ? size : null;
    }

    /**
     * 以不小于目标尺寸的最大 2 的幂采样解码
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        int[] size = getSizeFromPath(path);
        int sampleSize = 1;
        // A non-positive target on either side keeps sampleSize at 1, a full-size decode.
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles while the next halving still covers both targets. For 4000x3000 with a
            // 1000x1000 target, 2000x1500 fits and 1000x750 does not, so sampleSize ends at 2. A
            // -1 size never enters the loop.
            while (size[0] / (sampleSize * 2) >= reqWidth && size[1] / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        // Fresh options leave inJustDecodeBounds off, so this decode produces pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // decodeFile returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    private static BitmapFactory.Options boundsOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The presets match what BitmapFactory reports on an error, so every failure gives -1,
        // including a skipped decode.
        options.outWidth = -1;
        options.outHeight = -1;
        return options;
    }
}
