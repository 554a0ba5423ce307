/*
 * Opens the camera app to take a photo into a given file, building the Uri that the camera writes
 * to.
 */
package com.alibaba.digitalexpo.workspace.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class CaptureUtil {

    /**
     * Activity 跳转到拍摄
     *
     * @param activity
     * @param file
     * @param requestCode
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
        activity.startActivityForResult(captureIntent, requestCode);
    }

    public static Uri getUriForFile(Context context, File file) {
        // Null input throws instead of returning null, so startActionCapture with a null file
        // throws even after its activity check.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

}
