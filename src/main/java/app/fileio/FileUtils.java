/*
 * Reads the app's version name and compares dotted versions segment by segment. Also offers file
 * path, read, delete and move helpers that report failure through their return values instead of
 * throwing.
 */
package app.fileio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件与应用版本工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 当前应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Missing package info and a null versionName both yield "". compareVersion treats ""
            // as equal to any version, so the version checks then return false.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * version 高于当前应用版本
     */
    public static boolean isVersionAbove(Context context, String version) {
        // For example, with app version 1.9 and version 1.10, the second segments compare as 9 <
        // 10, so this returns true.
        return compareVersion(getVersionName(context), version) < 0;
    }

    /**
     * 当前应用版本低于 version
     */
    public static boolean isVersionBelow(Context context, String version) {
        return compareVersion(getVersionName(context), version) < 0;
    }

    /**
     * 按 “.” 分段逐段比较数字，缺少的段记为 0；任一版本为空时视为相等
     */
    private static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0;
        }
        // split drops trailing empty pieces, so 1.2. reads as 1.2; 1.0 and 1 compare equal because
        // the missing segment counts as 0.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        // Non-digits are stripped, so 3-beta reads as 3 and an empty segment as 0; a run too large
        // for int fails to parse and counts as 0.
        String digits = part.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 应用外部文件目录下的文件路径，外部存储不可用时用内部文件目录
     */
    public static String getExternalFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Only builds the path; the file itself is not created.
        return new File(dir, fileName).getAbsolutePath();
    }

    public static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 读取整个文件，失败时为 null
     */
    public static byte[] readBytes(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return IoUtils.readBytes(in);
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first so a directory is empty before its own delete. A failed child
        // delete is not reported itself; it shows only as the directory delete failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    /**
     * 重命名/移动文件，目标已存在时先删除
     */
    public static boolean move(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.exists()) {
            return false;
        }
        // The old target is removed before renaming, so if renameTo then fails, nothing remains at
        // destPath.
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        return src.renameTo(dest);
    }
}
