/*
 * Turns a Uri into a local file path, copying the content into the app's cache when no real file
 * path is available. It also converts Bitmaps to files and Drawables to Bitmaps. getPathFromUri
 * tries the cheap answers first: the scheme, then the media store's DATA column. It falls back to
 * copyToCache, which reads the display name through the same queryColumn helper.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import app.fileio.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 与文件路径、Bitmap 的转换
 */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    /**
     * 文件路径或 file:// 直接取路径；content:// 先查媒体库的文件路径，查不到时复制到缓存目录
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Any other scheme comes back as the whole Uri string, not as a file path.
            return uri.toString();
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The stored path is used only when a file exists there; otherwise the content is copied.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // Asks for just the one column; a provider may return no such column or throw, and
            // both cases give null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // Only the first row is read.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Any provider failure is read as no value.
            return null;
        } finally {
            // The cursor is closed in finally, so it is closed after the early returns too.
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Keeps only the last segment of the name, so a display name like a/b.jpg is written
            // as b.jpg directly in the cache directory.
            name = new File(name).getName();
        }
        // An empty name, ".", or ".." falls back to the current time in milliseconds, with no
        // extension.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // A cached file with the same name is overwritten, so two copies with one display name
        // share one file.
        File dest = new File(context.getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // openInputStream may return null, which is treated as a failed copy.
                return null;
            }
            out = new FileOutputStream(dest);
            IoUtils.copy(in, out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            // Any failure to open, read or write, including a Uri that cannot be opened, returns
            // null.
            return null;
        } finally {
            // Closes whichever of the two streams were opened.
            IoUtils.closeAllQuietly(in, out);
        }
    }

    /**
     * 保存为文件，.png 结尾时存 PNG，否则存 JPEG
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        // The check ignores case, so .PNG also selects PNG; toLowerCase uses the default locale.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The quality is 100, and PNG ignores the quality value; compress returns false when
            // it fails.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * 任意 Drawable 按其固有尺寸画成 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned, not a copy, so recycling it also affects the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a color drawable reporting -1, is drawn at 1
        // pixel instead.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable keeps these new bounds after drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
