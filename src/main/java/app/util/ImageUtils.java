/*
 * Loads drawables as bitmaps, computes target sizes from image dimensions read through
 * ImageDecoder, applies EXIF rotation, and recompresses image files. compressImageFile uses the
 * other methods in sequence: it reads the file's dimensions, fits them with computeScaledSize,
 * decodes a sampled bitmap and reads the EXIF angle. It then scales, crops and rotates the bitmap
 * and writes it out. It recycles every bitmap it creates before returning, while rotateByExif
 * recycles its input, so its caller must keep only the returned bitmap.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.alibaba.digitalexpo.im.R;

import app.ui.util.ResUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Returns null instead of throwing when loading fails, because any exception is caught and
     * printed.
     */
    public static Bitmap loadBitmapRes(int resId) {
        Bitmap bitmap = null;
        try {
            bitmap = loadBitmapFromResources(ResUtil.getResources(), resId);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    public static final Bitmap loadBitmapFromResources(
            Resources res, int resId) {
        Drawable drawable = res.getDrawable(resId);
        // toBitmap returns null for a drawable that is not a BitmapDrawable, so copy then throws a
        // NullPointerException, which the two wrappers catch.
        Bitmap src = toBitmap(drawable);
        // The copy is immutable and uses RGB_565, which has no alpha channel and stores two bytes
        // per pixel.
        return src.copy(Bitmap.Config.RGB_565, false);
    }

    /**
     * Has the same null-on-failure contract as loadBitmapRes, applied to the fixed default cover
     * drawable.
     */
    public static Bitmap loadDefaultCoverBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = loadBitmapFromResources(ResUtil.getResources(), R.drawable.icon_live_cover_default);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    public static final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // Any other drawable type is not drawn into a new bitmap, so it gives null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }

    public static final float maxRatio = 5;

    /**
     * Returns {width, height}. res may be a file path, a resource id or a stream; any other type
     * leaves the size unknown. An unknown size gives {maxSide, maxSide}, and toDefault false
     * returns the source size unchanged.
     */
    public static int[] calculateTargetSize(int maxSide, Object res, boolean toDefault) {
        int height = -1;
        int width = maxSide;
        int w = -1;
        int h = -1;
        if (String.class.isInstance(res)) {
            int[] whs = ImageDecoder.getSizeFromPath((String) res);
            w = whs[0];
            h = whs[1];
        } else if (Integer.class.isInstance(res)) {
            int[] whs = ImageDecoder.getSizeFromResource(ResUtil.getResources(), (int)res);
            w = whs[0];
            h = whs[1];
        } else if (InputStream.class.isInstance(res)) {
            int[] whs = ImageDecoder.getSizeFromStream((InputStream)res);
            w = whs[0];
            h = whs[1];
        }
        ////////////////////////////////////////////
        if (w > 0 && h > 0) {
            // The longer side becomes maxSide and the other side keeps the aspect ratio. With
            // maxSide 400, an 800x200 image gives {400, 100} and a 300x600 image gives {200, 400}.
            // A square image takes the else branch and gives {400, 400}.
            if (toDefault) {
                if (w > h) {
                    height = (int) (maxSide * (h / (float) w));
                } else {
                    width = (int) (maxSide * (w / (float) h));
                    height = maxSide;
                }
            } else {
                height = h;
                width = w;
            }
        } else {
            height = maxSide;
        }
        ////////////////////////////////////////////
        return new int[]{width, height};
    }

    /**
     * Only the header is read, so the options receive the dimensions and MIME type but no pixel
     * memory is allocated.
     */
    public static BitmapFactory.Options decodeBounds(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        return options;
    }

    public static class ImageSize {
        public int w = 0;
        public int h = 0;
        public ImageSize(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /**
     * Fits a size so its shorter side is at least MIN_SIZE and its longer side at most MAX_SIZE,
     * scaling both sides by one factor where possible. When both limits cannot hold, each side is
     * clamped and the aspect ratio changes. Non-positive input gives a MIN_SIZE by MIN_SIZE
     * square.
     */
    public static ImageSize computeScaledSize(float w, float h,
                                               float MAX_SIZE, float MIN_SIZE) {
        if (w <= 0 || h <= 0) {
            return new ImageSize((int)MIN_SIZE, (int)MIN_SIZE);
        }

        boolean changedOrientation = false;
        if (h < w) {            // 确保h是长的大于宽的
            float temp = h;
            h = w;
            w = temp;
            changedOrientation = true;
        }
        // Example with MIN 200 and MAX 400: 100x50 is swapped to 50x100, scaled by 4 to 200x400,
        // then swapped back to 400x200. For 1000x4000, the long side is cut to 400, w falls to 100
        // and is raised to 200, giving 200x400.
        if (w < MIN_SIZE) {
            h *= MIN_SIZE / w;
            w = MIN_SIZE;
            if (h > MAX_SIZE) {
                h = MAX_SIZE;
            }
        } else if (h > MAX_SIZE) {
            w *= MAX_SIZE / h;
            h = MAX_SIZE;
            if (w < MIN_SIZE) {
                w = MIN_SIZE;
            }
        }

        // Undoing the swap keeps the result in the same orientation as the input.
        if (changedOrientation) {
            float temp = h;
            h = w;
            w = temp;
        }

        return new ImageSize((int)w, (int)h);
    }

    /**
     * If ImageDecoder reports non-positive dimensions, the result is the MIN_SIZE square.
     */
    public static ImageSize computeScaledSizeFromFile(int MAX_SIZE, int MIN_SIZE,
                                                      String p) {
        int[] whs = ImageDecoder.getSizeFromPath(p);
        float w = whs[0];
        float h = whs[1];
        return computeScaledSize(w, h, MAX_SIZE, MIN_SIZE);
    }

    public static boolean isGifExtension(String ext) {
        // Matches the bare extension exactly, ignoring case; null or empty input gives false.
        return !TextUtils.isEmpty(ext) && ext.toLowerCase().equals("gif");
    }

    public static boolean isImageMimeType(String type) {
        // This is a substring test in any case, so any type containing one of these names matches.
        // type must not be null.
        type = type.toLowerCase();
        return type.contains("jpg") || type.contains("jpeg") ||
                type.toLowerCase().contains("png") || type.toLowerCase().contains("bmp") ||
                type.toLowerCase().contains("gif");
    }

    /**
     * Returns null for an empty path or a null bitmap. For a non-zero EXIF angle, src is recycled
     * and a rotated copy is returned. When there is no rotation or an IOException occurs, src is
     * returned unchanged.
     */
    public static Bitmap rotateByExif(String orig, Bitmap src) {
        if (TextUtils.isEmpty(orig) || src == null) {
            return null;
        }

        try {
            ExifInterface ei = new ExifInterface(orig);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            float angle = exifToDegrees(orientation);
            if (angle != 0.0f) {
                Matrix mat = new Matrix();
                mat.postRotate(angle);
                Bitmap bmp = Bitmap.createBitmap(src, 0, 0,
                        src.getWidth(), src.getHeight(), mat, false);
                if (bmp != null) {
                    if (!src.isRecycled()) {
                        src.recycle();
                    }

                    src = bmp;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return src;
    }

    /**
     * Maps the EXIF orientation values for pure rotations (6, 3, 8) to angles. The value 1, the
     * mirrored values and anything else give 0, so flips are ignored.
     */
    public static float exifToDegrees(int rotation) {
        if (rotation == 6) {
            return 90.f;
        } else if (rotation == 3) {
            return 180.f;
        } else if (rotation == 8) {
            return 270.f;
        }
        return 0.0f;
    }

    /**
     * Returns true only after the bitmap has been written and flushed to dstFile; an
     * OutOfMemoryError or IOException gives false. The finally block closes the stream and
     * recycles the bitmaps on every path.
     */
    public static Boolean compressImageFile(File originFile, File dstFile,
                                                   int MAX_SIZE, int MIN_SIZE,
                                                   Bitmap.CompressFormat format, int quality) {
        Bitmap source = null;
        Bitmap destination = null;
        BufferedOutputStream out = null;
        Boolean isSuccess = false;

        try {
            int[] whs = ImageDecoder.getSizeFromFile(originFile);
            // The target size bounds the sampled decode, but the decoded size can still differ
            // from it, which the block below handles.
            ImageSize scaledSize = computeScaledSize(whs[0], whs[1], MAX_SIZE, MIN_SIZE);
            source = ImageDecoder.decodeSampledBitmap(originFile.getPath(),
                    scaledSize.w, scaledSize.h);

            ExifInterface ei = new ExifInterface(originFile.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            float angle = exifToDegrees(orientation);
            Matrix mat = new Matrix();

            float scaleWidth = 1.0f, scaleHeight = 1.0f;
            // Scaling is applied only when the decoded bitmap is outside MIN_SIZE..MAX_SIZE on
            // some side and also differs from the target size.
            if (!(source.getWidth() >= MIN_SIZE && source.getWidth() <= MAX_SIZE &&
                    source.getHeight() >= MIN_SIZE && source.getHeight() <= MAX_SIZE) &&    // 并不完全在边界内
                    !(source.getWidth() == scaledSize.w && source.getHeight() == scaledSize.h)) {          // 不能完全符合decode边界要求
                // Both axes use the larger of the two factors, and scaledSize becomes the crop
                // region in source pixels. Example: a 1000x800 source with a 500x200 target gives
                // factors 0.5 and 0.25. The factor 0.5 wins, the crop is 1000x400 from the
                // top-left corner, and it scales to 500x200.
                scaleWidth = ((float) scaledSize.w) / source.getWidth();
                scaleHeight = ((float) scaledSize.h) / source.getHeight();

                // 取w，h之间较大的缩放比例
                if (scaleWidth >= scaleHeight) {
                    scaleHeight = scaleWidth;
                    scaledSize.w = source.getWidth();
                    scaledSize.h = (int) (scaledSize.h / scaleWidth);
                } else {
                    scaleWidth = scaleHeight;
                    scaledSize.w = (int) (scaledSize.w / scaleHeight);
                    scaledSize.h = source.getHeight();
                }
            }

            // Scaling happens before rotation, so for 90 and 270 degrees the output has the scaled
            // crop's width and height swapped.
            mat.postScale(scaleWidth, scaleHeight);
            mat.postRotate(angle);
            // Testing only scaleWidth is enough because the two factors are either equal or both
            // 1.0. When nothing changes, destination is the same object as source.
            if (angle == 0.0f && scaleWidth == 1.0f) {      // no rotate and scale transform
                destination = source;
            } else {
                // scaledSize 是要从source crop的大小
                destination = Bitmap.createBitmap(
                        source, 0, 0, scaledSize.w, scaledSize.h, mat, true);
            }

            // An existing dstFile is truncated and overwritten.
            out = new BufferedOutputStream(new FileOutputStream(dstFile));
            destination.compress(format, quality, out);
            out.flush();

            isSuccess = true;
        } catch (OutOfMemoryError e) {
            // ignore compress this file
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (source != null) {
                if (!source.isRecycled()) {
                    source.recycle();
                }
            }

            // When destination is the same object as source, the isRecycled check stops it from
            // being recycled twice.
            if (destination != null) {
                if (!destination.isRecycled()) {
                    destination.recycle();
                }
            }
        }

        return isSuccess;
    }

}
