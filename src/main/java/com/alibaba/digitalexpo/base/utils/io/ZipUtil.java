/*
 * Extracts ZIP archives into directories and builds ZIP archives from files, directory trees or
 * lists of them, reporting percentage progress to an optional listener. Every public decompress
 * variant ends in the private decompress that walks a ZipInputStream, checks each entry path
 * against the output directory, creates parent folders through fileProber and writes file data
 * through decompressFile. Extraction progress needs a total size, which only the File-based
 * variant computes, by scanning the archive once before extracting. Compression recurses through
 * compress, compressDir and compressFile, building entry names from the source name downward. An
 * UnZipFileBrake shared with the caller can stop extraction between entries or chunks.
 */
package com.alibaba.digitalexpo.base.utils.io;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    public static final String EXT = null;
    public static final String TAG = "ZipUtil";
    private static final int BUFFER = 1024;
    private static final String BASE_DIR = "";
    private static final String PATH = File.separator;

    /**
     * 解压zip包
     *
     * @param file zip文件
     */
    public static void decompress(File file, ZipUtil.ZipCompressProgressListener progressListener) throws Exception {
        // Extracts next to the archive, into the directory that contains it.
        String outPath = file.getParent();
        decompress(file, outPath, progressListener);
    }

    public static void decompress(File file, File outPutDir, ZipCompressProgressListener progressListener, UnZipFileBrake brake) throws Exception {
        // With a listener the archive is opened twice: this first pass only sums the uncompressed
        // size each entry declares, giving the percentage denominator. Errors in this pass are
        // printed and ignored, leaving fileLength at whatever had been summed, and an abort here
        // returns before anything is extracted.
        long fileLength = 0;
        if (progressListener != null) {
            try {
                FileInputStream fis = new FileInputStream(file);
                CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
                ZipInputStream zis = new ZipInputStream(checksum);
                ZipEntry entry = null;
                while ((entry = zis.getNextEntry()) != null) {
                    if (brake != null && brake.mIsAborted) {
                        zis.closeEntry();
                        zis.close();
                        checksum.close();
                        fis.close();
                        return;
                    }
                    fileLength += entry.getSize();
                    zis.closeEntry();
                }
                zis.close();
                checksum.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        FileInputStream fis = new FileInputStream(file);
        CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
        ZipInputStream zis = new ZipInputStream(checksum);
        decompress(file, outPutDir, zis, fileLength, progressListener, brake, false);
        zis.close();
        checksum.close();
        fis.close();
        // With no positive total the per-chunk progress in decompressFile is skipped, so
        // completion is reported here in one step.
        if (fileLength <= 0 && progressListener != null) {
            progressListener.onFinishProgress(100);
        }

    }

    /**
     * 解压zip包
     *
     * @param zipFilePath zip文件路径
     * @param targetPath  目标文件夹
     */
    public static void decompress(String zipFilePath, String targetPath) throws Exception {
        File file = new File(zipFilePath);

        decompress(file, new File(targetPath), null, null);
    }

    public static void decompress(File file, String outputDir, ZipCompressProgressListener progressListener) throws Exception {
        decompress(file, new File(outputDir), progressListener, null);
    }

    public static void decompress(InputStream inputStream, String output, boolean inCache) throws Exception {
        decompress(inputStream, output, 0, inCache, null);
    }

    public static void decompress(InputStream inputStream, String output) throws Exception {
        decompress(inputStream, output, 0, false, null);
    }

    /**
     * Stream sources have no File to delete after a rejected entry and no brake. Closing zis also
     * closes the caller's inputStream, since each wrapper closes the stream it wraps.
     */
    private static void decompress(InputStream inputStream, String outputPath, long fileLength, boolean inCache, ZipCompressProgressListener progressListener) throws Exception {
        CheckedInputStream checksum = new CheckedInputStream(inputStream, new CRC32());
        ZipInputStream zis = new ZipInputStream(checksum);

        decompress(null, new File(outputPath), zis, fileLength, progressListener, null, inCache);

        zis.close();
        checksum.close();
    }

    private static void decompress(File zipFile, File out, ZipInputStream zis, long fileLength, ZipCompressProgressListener progressListener, UnZipFileBrake brake, boolean inCache) throws Exception {
        ZipEntry entry = null;
        int readSize = 0;
        boolean failed = false;
        // Canonical form resolves symlinks and dot segments. The trailing separator keeps a
        // sibling from passing: for out /data/out, the path /data/outside/a does not start with
        // /data/out/.
        String outCanonicalPath = new File(out.getPath() + File.separator).getCanonicalPath();
        String outPrefix = outCanonicalPath.endsWith(File.separator) ? outCanonicalPath : outCanonicalPath + File.separator;
        // readSize accumulates bytes written across all entries so decompressFile can report
        // progress against the archive-wide total.
        while ((entry = zis.getNextEntry()) != null) {
            // An abort closes only the current entry and returns; files already extracted stay,
            // and the archive is not deleted.
            if (brake != null && brake.mIsAborted) {
                zis.closeEntry();
                return;
            }
            String fileName = entry.getName();
            // An empty name or one containing ../ ends the whole extraction rather than skipping
            // the entry; files already written remain.
            if (TextUtils.isEmpty(fileName) || fileName.contains("../")) {
                failed = true;
                break;
            }
            String fileOutPath = out.getPath() + File.separator + fileName;
            // Catches any name that still resolves outside the output directory after
            // canonicalisation, which the textual ../ test alone does not cover.
            if (!new File(fileOutPath).getCanonicalPath().startsWith(outPrefix)) {
                failed = true;
                break;
            }
            // In cache mode data goes to a path with a _temp suffix and reaches the final path
            // only through the rename once the entry is complete.
            String tempOutPath = inCache ? (fileOutPath + "_temp") : fileOutPath;
            File file = new File(tempOutPath);
            fileProber(file);
            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                readSize += decompressFile(file, zis, readSize, fileLength, progressListener, brake);
            }
            zis.closeEntry();
            if (inCache) {
                // If the rename fails the temp copy is deleted, so that entry is missing
                // afterwards.
                boolean renamed = FileUtil.rename(tempOutPath, fileOutPath);
                if (!renamed) {
                    file.delete();
                }
            }
        }
        // After a rejected entry the source archive itself is removed, but only when it was given
        // as a File.
        if (failed && zipFile != null) {
            try {
                zipFile.delete();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Recursion creates the outermost missing ancestor first and then each level down, so on
     * return the parent of file exists.
     */
    private static void fileProber(File file) {
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            fileProber(parentFile);
            parentFile.mkdir();
        }
    }

    /**
     * readSize is the byte count of earlier entries; the returned value is this entry's own byte
     * count, which the caller adds to its running total.
     */
    private static int decompressFile(File file, ZipInputStream zis, long readSize, long fileLength, ZipCompressProgressListener progressListener, UnZipFileBrake brake) throws Exception {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        int count;
        byte data[] = new byte[BUFFER];
        int size = 0;
        long progress = 0;
        while ((count = zis.read(data, 0, BUFFER)) != -1) {
            if (brake != null && brake.mIsAborted) {
                bos.close();
                return size;
            }
            bos.write(data, 0, count);
            size += count;
            if (fileLength > 0 && progressListener != null) {
                // Example: total 4000, earlier entries 1000, 1024 bytes of this entry written
                // gives (1000+1024)*100/4000 = 50. A result of 100 is clamped to 99 so that 100 is
                // sent only after the file is closed.
                progress = (readSize + size) * 100 / fileLength;
                if (progress == 100) {
                    progress = 99;
                }

                if (brake == null || !brake.mIsAborted) {
                    progressListener.onFinishProgress(progress);
                }
            }
        }
        bos.close();
        // progress stays 0 unless a listener and a positive total were given, so this only runs
        // with a listener; it also fires when the last chunk computed a genuine 99.
        if (progress == 99) {
            progressListener.onFinishProgress(100);
        }
        return size;
    }

    /**
     * Cancellation flag polled by the size scan and the extraction loops before each entry and
     * each written chunk; setting it true makes them return early.
     */
    public static class UnZipFileBrake {
        public boolean mIsAborted = false;
    }

    /**
     * 压缩成ZIP 方法1
     *
     * @param file 待压缩文件
     */
    public static void compress(File file, ZipCompressProgressListener progressListener) throws Exception {
        // Writes <name>.zip into the same directory as the source.
        String fileName = file.getName();
        String filePath = file.getParent();
        String zipFileName = filePath + PATH + fileName + ".zip";
        compress(file, zipFileName, progressListener);
    }

    /**
     * 压缩成ZIP 方法2
     *
     * @param srcFile          待压缩文件
     * @param destFileName     目标文件名称
     */
    public static void compress(File srcFile, File destFileName, ZipCompressProgressListener progressListener) throws Exception {
        // The denominator is the source's own length; compressFile never calls the listener, so
        // the only report on this path is the final 100.
        long progressEnd = srcFile.length();
        CheckedOutputStream cos = new CheckedOutputStream(new FileOutputStream(destFileName), new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        String basedir = "";
        // An empty basedir makes the source's name the first path component of every entry.
        compress(srcFile, zos, basedir, progressEnd, progressListener);
        zos.flush();
        zos.close();
        if (progressListener != null) {
            progressListener.onFinishProgress(100);
        }
    }

    public static void compress(List<File> files, File destFileName, ZipCompressProgressListener progressListener) throws Exception {
        if (files == null || files.size() < 1) {
            throw new IllegalArgumentException("没有需要压缩的文件");
        }
        // Total bytes across all inputs, counting directory contents recursively.
        long progressEnd = 0;
        for (File file : files) {
            progressEnd += getFileLength(file);
        }
        CheckedOutputStream cos = new CheckedOutputStream(new FileOutputStream(destFileName), new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        String basedir = "";
        int tempProgress = 0;
        for (File file : files) {
            tempProgress += compress(file, zos, basedir, progressEnd, progressListener);
            if (progressListener != null) {
                // Reported once per top-level input as cumulative bytes over the total; for inputs
                // of 300 and 700 bytes this sends 30, then 100.
                progressListener.onFinishProgress(tempProgress * 100L / progressEnd);
            }

        }

        zos.flush();
        zos.close();
    }

    /**
     * Regular files count their length, directories recurse over their children, and a path that
     * is neither contributes 0.
     */
    private static long getFileLength(File f) {
        long size = 0;
        if (f.isFile()) {
            size += f.length();
        } else if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                size += getFileLength(file);
            }
        }
        return size;
    }

    /**
     * 压缩成ZIP 方法3
     *
     * @param srcFile          待压缩文件
     * @param destPath         目标文件路径
     */
    public static void compress(File srcFile, String destPath, ZipCompressProgressListener progressListener) throws Exception {
        compress(srcFile, new File(destPath), progressListener);
    }

    /**
     * 压缩文件或文件夹
     *
     * @param file       目标文件
     * @param zos        输出流
     * @param baseDir    当前压缩目录
     */
    private static long compress(File file, ZipOutputStream zos, String baseDir, long origLength, ZipCompressProgressListener progressListener) throws Exception {
        // Returns the number of uncompressed bytes written for this file or tree.
        long length = 0;
        if (file.isDirectory()) {
            length += compressDir(file, zos, baseDir, origLength, progressListener);
        } else {
            length += compressFile(file, zos, baseDir, origLength, progressListener);
        }
        return length;
    }

    public static void compress(String path, ZipCompressProgressListener progressListener) throws Exception {
        File file = new File(path);
        compress(file, progressListener);
    }

    public static void compress(String path, String outPath, ZipCompressProgressListener progressListener) throws Exception {
        File file = new File(path);
        compress(file, outPath, progressListener);
    }

    /**
     * 压缩文件夹
     */
    private static int compressDir(File dir, ZipOutputStream zos, String baseDir, long totalLength, ZipCompressProgressListener progressListener) throws Exception {
        int totalProgress = 0;
        File[] files = dir.listFiles();
        // 构建空目录
        if (files.length < 1) {
            // The trailing separator marks the entry as a directory, which is how an empty folder
            // is kept in the archive.
            ZipEntry entry = new ZipEntry(baseDir + dir.getName() + PATH);
            zos.putNextEntry(entry);
            zos.closeEntry();
        }
        for (File file : files) {
            // Children are named under this directory's name, so nested entry paths mirror the
            // tree below the starting point.
            totalProgress += compress(file, zos, baseDir + dir.getName() + PATH, totalLength, progressListener);
        }
        return totalProgress;
    }

    /**
     * 压缩文件
     */
    private static int compressFile(File file, ZipOutputStream zos, String dir, long totalLength, ZipCompressProgressListener progressListener) throws Exception {
        int totalProgress = 0;
        // dir is either empty or ends with a separator, so the entry name is this file's path
        // relative to the starting point's parent.
        ZipEntry entry = new ZipEntry(dir + file.getName());
        zos.putNextEntry(entry);
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        int count;
        byte data[] = new byte[BUFFER];
        while ((count = bis.read(data, 0, BUFFER)) != -1) {
            zos.write(data, 0, count);
            // Counts uncompressed bytes read, which the list variant divides by its total.
            totalProgress += count;
        }
        bis.close();
        zos.closeEntry();

        return totalProgress;
    }

    /**
     * 解压进度的监听
     */
    public interface ZipCompressProgressListener {
        /**
         * Receives progress as a whole-number percentage of the total.
         */
        void onFinishProgress(long progerss);
    }
}
