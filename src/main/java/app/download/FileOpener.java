/*
 * Builds a VIEW Intent that opens a local file in whatever installed activity accepts its MIME
 * type. createOpenFileIntent first tries the caller's content type, and if the package manager
 * finds no activity for it, it guesses a type from the file's leading bytes, then from the path's
 * extension, and retries once with that type. It returns null when no type can be guessed or no
 * activity accepts the retried Intent.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

/**
 * 打开各种文件类型
 */
public class FileOpener {

    /**
     * 创建用Android组件打开一个已有文件的Intent
     */
    private static Intent buildOpenFileIntent(Context context, File file, String contentType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(fileUri, contentType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), contentType);
        }
        // NEW_TASK lets the Intent be started from a non-Activity context, and the read grant lets
        // the receiving app open the content Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Intent能否被处理
     */
    private static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        return apps != null && apps.size() > 0;
    }

    /**
     * 根据文件路径 和 类型 来创建一个Intent对象
     */
    public synchronized static Intent createOpenFileIntent(Context context, String path, String contentType) {
        File file = new File(path);
        Intent intent = buildOpenFileIntent(context, file, contentType);
        if (canHandleIntent(context, intent)) {
            return intent;
        } else {
            FileInputStream instetset = null;
            String typeByInputStrean = null;
            try {
                instetset = new FileInputStream(path);
                typeByInputStrean = URLConnection.guessContentTypeFromStream(instetset);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (instetset != null) {
                    try {
                        instetset.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Stream sniffing gives null for an unrecognised header or when the file can't be
            // opened, so the file name's extension is tried next.
            if (typeByInputStrean == null) {
                typeByInputStrean = URLConnection.guessContentTypeFromName(path);
            }
            if (typeByInputStrean != null) {
                intent = buildOpenFileIntent(context, file, typeByInputStrean);
                return canHandleIntent(context, intent) ? intent : null;
            } else {
                return null;
            }
        }
    }

}
