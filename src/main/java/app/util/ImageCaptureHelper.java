/*
 * Starts the system camera so it saves a photo into a given file, first turning the file into a
 * Uri the camera app can write to.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍摄图片的帮助类
 */
public class ImageCaptureHelper {

    /**
     * Above API 23 the Uri comes from FileProvider with the authority package name plus
     * ".fileprovider". On older versions it is a plain file Uri. A null context or file throws a
     * NullPointerException.
     */
    public static Uri getFileUri(Context context, File file) {
        if (context == null || file == null) {
            throw null;
        }
        // Android 7.0 及以上通过 FileProvider 生成 content Uri
        return (Build.VERSION.SDK_INT > 23) ?
                FileProvider.getUriForFile(
                        context.getApplicationContext(),
                        context.getPackageName() + ".fileprovider", file) :
                Uri.fromFile(file);
    }

    /**
     * A null activity does nothing. The capture result comes back to the activity under reqCode.
     */
    public static void startImageCapture(Activity activity, File file, int reqCode) {
        if (activity == null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, file));
        activity.startActivityForResult(capture, reqCode);
    }
}
