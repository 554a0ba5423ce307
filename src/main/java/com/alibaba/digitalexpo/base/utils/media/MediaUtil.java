/*
 * Lists, reads and saves device media through the Android MediaStore content provider. Queries
 * turn each row's _ID into a content URI. The descriptor helpers open a URI read-only and either
 * duplicate or detach the native descriptor, so the caller owns it after the ParcelFileDescriptor
 * is closed. getBitmap decodes an image and rotates it by the row's orientation column. Saving
 * depends on Android Q: older versions use the legacy insert or copy a file and broadcast a
 * scanner request, while Q and later write a JPEG into a pending MediaStore entry and then publish
 * it. Most failures are logged and come back as null, an empty list or zero instead of exceptions.
 */
package com.alibaba.digitalexpo.base.utils.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.utils.io.FileUtil;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class MediaUtil {
    private static String TAG = "MediaUtil";

    public static List<Uri> loadImage(Context context) {
        return loadMedia(context, "image");
    }

    public static List<Uri> loadVideo(Context context) {
        return loadMedia(context, "video");
    }

    public static List<Uri> loadAudio(Context context) {
        return loadMedia(context, "audio");
    }

    /**
     * The type must be "image", "video" or "audio" to pick an external collection; any other value
     * leaves the URI null.
     */
    public static List<Uri> loadMedia(Context context, String type) {
        Uri MEDIA_EXTERNAL_CONTENT_URI = null;
        if ("image".equals(type)) {
            MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
            MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
            MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Cursor cursor = null;
        List<Uri> result = new LinkedList<Uri>();
        try {
            cursor = context.getContentResolver().query(MEDIA_EXTERNAL_CONTENT_URI, new String[]{BaseColumns._ID}, null, null, null);
            // A null cursor ends the loop at once, so an unavailable provider yields an empty
            // list.
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
                Uri contentUri = Uri.withAppendedPath(MEDIA_EXTERNAL_CONTENT_URI, id);
                result.add(contentUri);
                Logs.d(TAG, contentUri + "");
            }

        } catch (Exception e) {
            Logs.w(TAG, e + "");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns null when uri is null or cannot be opened for reading. The returned descriptor is a
     * duplicate owned by the caller, who must close it.
     */
    public static FileDescriptor getFileDescriptor(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileDescriptor fileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                // The duplicate stays open after the ParcelFileDescriptor is closed in the finally
                // block; returning the original descriptor would hand back one that is already
                // closed.
                fileDescriptor = Os.dup(parcelFileDescriptor.getFileDescriptor());
            }
        } catch (FileNotFoundException e) {
            Logs.w(TAG, e + "");
        } catch (ErrnoException e) {
            Logs.w(TAG, e + "");
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ge) {
                    Logs.w(TAG, ge + "");
                }

            }
        }

        return fileDescriptor;
    }

    /**
     * Returns null when either argument is null, the URI cannot be opened or its content does not
     * decode as an image.
     */
    public static Bitmap getBitmap(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                // Decodes at full resolution with default options; BitmapFactory returns null for
                // data it cannot decode, which skips the rotation step below.
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            }
        } catch (FileNotFoundException e) {
            Logs.w(TAG, e + "");
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ge) {
                    Logs.w(TAG, ge + "");
                }

            }
        }
        if (bitmap != null) {
            // The orientation is looked up on the same URI after decoding, so a URI with no
            // MediaStore orientation simply reads as 0 and the bitmap is returned as decoded.
            int orientation = getExifOrientation(contentResolver, uri);
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                // A 90 degree value turns a 400x300 bitmap into 300x400; the final true enables
                // filtering when resampling.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    /**
     * Reads the MediaStore orientation column for the row, a rotation in degrees, and returns 0
     * when the cursor is null or empty, or the query throws.
     */
    public static int getExifOrientation(ContentResolver contentResolver, Uri uri) {
        int result = 0;// 返回无旋转为0°
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } catch (RuntimeException e) {
            // Unreadable orientation is treated as no rotation
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * detachFd hands the raw descriptor number to the caller, who must close it; the close in the
     * finally block then no longer affects it. The result is 0 when uri is null or opening fails.
     */
    public int getNativeFileDescriptor(Context context, Uri uri) {
        if (uri == null) {
            return 0;
        }
        int nativeFd = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                nativeFd = parcelFileDescriptor.detachFd();
            }
        } catch (FileNotFoundException e) {
            Logs.w(TAG, e + "");
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ge) {
                    Logs.w(TAG, ge + "");
                }
            }
        }
        return nativeFd;
    }

    /**
     * Returns the saved image's content URI as a string, or null when saving fails.
     */
    public static String saveImage(Context context, Bitmap bitmap, String title, String description) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String uriString = null;
            try {
                // The legacy insert returns a content URI string or null; the scanner broadcast is
                // only sent for a successful insert.
                uriString = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description);
                if (uriString != null) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.parse(uriString));
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                Logs.w(TAG, e + "");
            }
            return uriString;
        } else {
            return insertImage(context, bitmap, title, description);
        }
    }

    /**
     * Returns null when no file exists at path.
     */
    public static String saveImage(Context context, String path, String title, String description) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                File cacheDir = null;
                // With write permission the copy goes to the shared Pictures folder, created if
                // needed; otherwise it goes to the app's external files directory.
                if (PermissionUtil.hasWriteExternalStorage()) {
                    cacheDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                } else {
                    cacheDir = context.getExternalFilesDir(null);
                }
                // The copy keeps the source file name, and on success the original path is
                // returned, not the copy's location.
                File output = new File(cacheDir, file.getName());
                if (FileUtil.copyFile(file, output)) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(output);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    return path;
                }
            } catch (Exception e) {
                Logs.w(TAG, e + "");
            }
            return null;
        } else {
            // On Q and later the file is decoded and re-encoded as JPEG by insertImage; a file
            // that does not decode gives a null bitmap, so the result is null.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return insertImage(context, bitmap, title, description);
        }
    }

    private static String insertImage(Context context, Bitmap bitmap, String title, String description) {
        // Relies on IS_PENDING and VOLUME_EXTERNAL_PRIMARY, so it returns null below Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        if (context == null || bitmap == null) return null;
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(title)) {
            contentValues.put(MediaStore.Images.Media.TITLE, title);
        }
        if (!TextUtils.isEmpty(description)) {
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, description);
        }
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // IS_PENDING set to 1 keeps the new entry hidden from other apps while its bytes are
        // written.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
        if (uri == null) {
            return null;
        }
        try {
            // Opens the new entry for writing; the null third argument means no cancellation
            // signal.
            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w", null);
            if (pfd == null)
                return null;
            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // The bitmap is compressed at quality 100 into memory first, and the bytes are
                // written to the entry only if compression succeeds.
                boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (!compress) {
                    return null;
                }
                fos.write(stream.toByteArray());
                fos.flush();
            } catch (IOException e) {
                Logs.w(e.toString());
                return null;
            } finally {
                // Both streams and the descriptor are closed on every exit from the inner try,
                // including the early returns.
                fos.close();
                stream.close();
                pfd.close();
            }
        } catch (IOException e) {
            Logs.w(e.toString());
        }
        // Clearing the values first means the update changes only IS_PENDING, setting it to 0 so
        // the image becomes visible.
        contentValues.clear();
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentResolver.update(uri, contentValues, null, null);
        return uri.toString();
    }
}
