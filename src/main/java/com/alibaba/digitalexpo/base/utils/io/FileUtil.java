/*
 * Copies a file through streams, and renames one file over an existing target. Both report failure
 * as false rather than throwing an IOException.
 */
package com.alibaba.digitalexpo.base.utils.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件复制与重命名
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * 复制文件内容，目标已存在时覆盖
     */
    public static boolean copyFile(File src, File dest) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            IOUtil.copy(in, out);
            return true;
        } catch (IOException e) {
            // A missing or unreadable source raises FileNotFoundException, which is an
            // IOException, so it also ends here.
            return false;
        } finally {
            // Runs on both the success and the failure path, so both streams are always handed to
            // IOUtil for closing.
            IOUtil.closeQuietly(in, out);
        }
    }

    /**
     * 重命名，目标已存在时先删除
     */
    public static boolean rename(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        // Returns false when the existing target cannot be deleted; otherwise the result of
        // renameTo is returned.
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        return src.renameTo(dest);
    }
}
