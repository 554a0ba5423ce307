/*
 * Builds and extracts ZIP archives with java.util.zip. Compression walks files and directories
 * recursively through addEntry, which hands directories to addDirectory and files to addFile; each
 * entry is named by its path below the chosen root, and the bytes written are counted. Extraction
 * streams entries through extractEntries and extractFile. It creates parent directories, rejects
 * entry names that resolve outside the destination, and reports a percentage to an optional
 * ProgressListener. A shared Brake lets another caller stop an extraction between reads.
 */
package app.fileio;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@SuppressWarnings({"IfCanBeSwitch","ResultOfMethodCallIgnored"})
public class ZipUtil {
    public static final String TAG = "ZipUtil";
    public static final String SUFFIX = ".zip";

    private static final String EMPTY = "";
    private static final int BUFFER_SIZE = 1024;
    private static final String SEPARATOR = File.separator;

    // Top-level calls pass an empty path, so entries begin with the source's own name: a directory
    // logs holding a.txt becomes the entry logs/a.txt.
    private static long addEntry(final File srcFile, final ZipOutputStream outputStream, final String pathInZipStream, final long fileSize, final ProgressListener listener)
        throws Exception {
        if (srcFile.isDirectory()) {
            return addDirectory(srcFile, outputStream, pathInZipStream, fileSize, listener);
        }

        return addFile(srcFile, outputStream, pathInZipStream, fileSize, listener);
    }

    // Writes next to the source under its name plus .zip, so a source /sdcard/logs gives
    // /sdcard/logs.zip.
    public static void zipInPlace(final File srcFile, final ZipUtil.ProgressListener listener) throws Exception {
        final String srcFileName = srcFile.getName();
        final String destPath = srcFile.getParent() + SEPARATOR + srcFileName + SUFFIX;
        zipFile(srcFile, destPath, listener);
    }

    // The listener gets no intermediate values here, because addFile never calls it; it receives
    // only 100, once the archive is closed.
    public static void zipFile(final File srcFile, final File destFile, final ProgressListener listener) throws Exception {
        final long fileSize = srcFile.length();
        final CheckedOutputStream checkedOutputStream = new CheckedOutputStream(new FileOutputStream(destFile), new CRC32());
        final ZipOutputStream outputStream = new ZipOutputStream(checkedOutputStream);
        addEntry(srcFile, outputStream, EMPTY, fileSize, listener);

        outputStream.flush();
        outputStream.close();

        if (listener != null) {
            listener.onProgress(100L);
        }
    }

    public static void zipFile(final File srcFile, final String destPath, final ProgressListener listener) throws Exception {
        ZipUtil.zipFile(srcFile, new File(destPath), listener);
    }

    public static void zipInPlace(final String srcPath, final ZipUtil.ProgressListener listener) throws Exception {
        ZipUtil.zipInPlace(new File(srcPath), listener);
    }

    public static void zipFile(final String srcPath, final String destPath, final ProgressListener listener) throws Exception {
        ZipUtil.zipFile(new File(srcPath), destPath, listener);
    }

    // Sizes are summed first with computeSize so progress can be reported after each listed item:
    // for files of 300 and 700 bytes the listener gets 30, then 100. A zero total skips reporting
    // so nothing divides by zero; a null or empty list throws IllegalArgumentException.
    public static void zipFiles(final List<File> needZipFiles, final File destFile, final ProgressListener listener) throws Exception {
        if (needZipFiles == null || needZipFiles.size() < 1) {
            throw new IllegalArgumentException("没有需要压缩的文件");
        }

        long totalFileSize = 0L;
        for (final File f : needZipFiles) {
            totalFileSize += computeSize(f);
        }

        final CheckedOutputStream checkedOutputStream = new CheckedOutputStream(new FileOutputStream(destFile), new CRC32());
        final ZipOutputStream outputStream = new ZipOutputStream(checkedOutputStream);

        int processSize = 0;

        for (final File f : needZipFiles) {
            processSize += addEntry(f, outputStream, EMPTY, totalFileSize, listener);
            if (listener != null && totalFileSize > 0) {
                listener.onProgress(processSize * 100L / totalFileSize);
            }
        }

        outputStream.flush();
        outputStream.close();
    }

    // An empty directory still gets an entry whose name ends with the separator, so it reappears
    // on extraction. The returned count is the sum of the bytes of every file below it.
    private static int addDirectory(final File srcFile, final ZipOutputStream outputStream, final String pathInZipStream, final long fileSize, final ProgressListener listener)
        throws Exception {

        final File[] files = srcFile.listFiles();

        if (files.length < 1) {
            //-- 空文件夹
            outputStream.putNextEntry(new ZipEntry(pathInZipStream + srcFile.getName() + SEPARATOR));
            outputStream.closeEntry();
        }

        //-- 这里提供的大小， 猜测一下 一般不会超过int 的范围。
        int bytes = 0;
        for (final File f : files) {
            bytes += addEntry(f, outputStream, pathInZipStream + srcFile.getName() + SEPARATOR, fileSize, listener);
        }

        return bytes;
    }

    // Copies the file into the current entry in 1024-byte chunks and returns the bytes copied;
    // closeEntry must follow each putNextEntry before the next entry starts.
    private static int addFile(final File srcFile, final ZipOutputStream outputStream, final String pathInZipStream, final long fileSize, final ProgressListener listener)
        throws Exception {
        final ZipEntry zipEntry = new ZipEntry(pathInZipStream + srcFile.getName());
        outputStream.putNextEntry(zipEntry);

        final BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(srcFile));

        final byte[] buffer = new byte[BUFFER_SIZE];

        int byteCount = 0;
        int count;

        while ((count = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            outputStream.write(buffer, 0, count);
            byteCount += count;
        }

        inputStream.close();

        outputStream.closeEntry();

        return byteCount;
    }

    // Extracts into the archive's own parent directory.
    public static void unzipInPlace(final File srcFile, final ProgressListener listener) throws Exception {

        final String destPath = srcFile.getParent();
        ZipUtil.unzipFile(srcFile, destPath, listener);
    }

    // With a listener, the archive is opened twice: a first pass sums the declared entry sizes as
    // the progress total, and a second pass extracts. An error in the first pass is printed, and
    // the total keeps what was summed so far. Cancelling during that pass returns before any
    // extraction. If the total ends at zero or below, the listener is told 100 at the end rather
    // than during extraction.
    public static void unzipFile(final File srcFile, final File destPath, final ProgressListener listener, final Brake brake) throws Exception {

        // With a listener, first sum the entry sizes to compute progress.
        long fileSize = 0L;

        if (listener != null) {
            try {
                final FileInputStream fileInputStream = new FileInputStream(srcFile);
                final CheckedInputStream checksum = new CheckedInputStream(fileInputStream, new CRC32());
                final ZipInputStream zipInputStream = new ZipInputStream(checksum);
                ZipEntry entry;
                while ((entry = zipInputStream.getNextEntry()) != null) {
                    if (brake != null && brake.cancelled) {
                        zipInputStream.closeEntry();
                        zipInputStream.close();
                        checksum.close();
                        fileInputStream.close();
                        return;
                    }
                    fileSize += entry.getSize();
                    zipInputStream.closeEntry();
                }
                zipInputStream.close();
                checksum.close();
                fileInputStream.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        final FileInputStream fileInputStream = new FileInputStream(srcFile);
        final CheckedInputStream checksum = new CheckedInputStream(fileInputStream, new CRC32());
        final ZipInputStream ins = new ZipInputStream(checksum);

        ZipUtil.extractEntries(srcFile, destPath, ins, fileSize, listener, brake, false);

        ins.close();
        checksum.close();
        fileInputStream.close();

        if (fileSize <= 0L && listener != null) {
            listener.onProgress(100L);
        }
    }

    // content accumulates the bytes extracted so far and is passed to extractFile as the offset
    // for progress across entries. Extraction stops at the first entry with an empty name, a ../
    // segment, or a canonical path outside destPath. Entries extracted before it stay on disk, and
    // when an archive file was given, that file is deleted. Cancelling returns between entries
    // without deleting anything.
    private static void extractEntries(final File srcFile, final File destPath, final ZipInputStream inputStream, final long fileSize, final ProgressListener listener, final Brake brake, final boolean toTempFile) throws Exception {

        ZipEntry entry;
        boolean needZipErrorCallBack = false;
        int content = 0;
        while ((entry = inputStream.getNextEntry()) != null) {
            if (brake != null && brake.cancelled) {
                inputStream.closeEntry();
                return;
            }
            final String zipEntryName = entry.getName();
            // 防止从压缩包里面读取到上级目录
            if (TextUtils.isEmpty(zipEntryName) || zipEntryName.contains("../")
                || !ZipUtil.isInsideDir(destPath, new File(destPath.getPath() + File.separator + zipEntryName))) {
                needZipErrorCallBack = true;
                break;
            }


            String filePath = destPath.getPath() + File.separator + zipEntryName;
            // Temp mode first writes each entry to its path plus the five-character suffix _temp,
            // which the substring below removes again; if that move fails, the temp copy is
            // deleted.
            if(toTempFile) {
                filePath += "_temp";
            }

            final File file = new File(filePath);

            // Parents are created for every entry, since an archive need not list directory
            // entries before the files inside them.
            ZipUtil.createParentDirs(file);
            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                content += ZipUtil.extractFile(file, inputStream, content, fileSize, listener, brake);
            }

            inputStream.closeEntry();
            if(toTempFile) {
                // Move the temp file to the entry's real path (without "_temp").
                final boolean ok = FileUtils.move(filePath, filePath.substring(0, filePath.length() - 5));
                if(!ok) {
                    file.delete();
                }
            }
        }

        if (needZipErrorCallBack && srcFile != null) {
            try {
                srcFile.delete();
            } catch (final Exception ignore) {
            }
        }
    }

    public static void unzipFile(final File srcFile, final String destPath, final ProgressListener listener) throws Exception {
        ZipUtil.unzipFile(srcFile, new File(destPath), listener, null);
    }

    // Stream extraction has no archive file to delete when an entry is rejected, and with no
    // listener and no total it reports no progress.
    public static void unzipStream(final InputStream inputStream, final String destPath) throws Exception {
        ZipUtil.unzipStream(inputStream, destPath, 0, false,null);
    }

    private static void unzipStream(final InputStream inputStream, final String destPath, final long fileSize, final boolean toTmpFile, final ProgressListener listener)
        throws Exception {

        final CheckedInputStream checksum = new CheckedInputStream(inputStream, new CRC32());
        final ZipInputStream zipInputStream = new ZipInputStream(checksum);
        ZipUtil.extractEntries(null, new File(destPath), zipInputStream, fileSize, listener, null, toTmpFile);
        zipInputStream.close();
        checksum.close();
    }

    public static void unzipStream(final InputStream inputStream, final String destPath, final boolean toTmpFile) throws Exception {
        ZipUtil.unzipStream(inputStream, destPath, 0, toTmpFile, null);
    }

    public static void unzipFile(final String srcFile, final String destPath) throws Exception {
        ZipUtil.unzipFile(new File(srcFile), new File(destPath), null, null);
    }

    // Progress is the share of all bytes so far, (sum + byteCount) * 100 / fileSize, held at 99
    // while writing. With sum 1000, fileSize 2000 and 1000 bytes of this entry it would be 100,
    // but 99 is reported. If the last value computed for this file is 99, 100 is reported after
    // the file is closed. Cancelling closes the partial file and returns the bytes written so far.
    private static int extractFile(final File destFile, final ZipInputStream inputStream, final long sum, final long fileSize, final ProgressListener listener, final Brake brake)
        throws Exception {

        final BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destFile));

        final byte[] buffer = new byte[BUFFER_SIZE];
        int count;

        int byteCount = 0;
        long progress = 0;
        while ((count = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            if (brake != null && brake.cancelled) {
                outputStream.close();
                return byteCount;
            }
            outputStream.write(buffer, 0, count);

            byteCount += count;

            if (fileSize > 0 && listener != null) {
                progress = (sum + byteCount) * 100 / fileSize;
                if (progress == 100) {
                    progress = 99;
                }

                // After a cancel within this chunk, no progress is reported; the next pass of the
                // loop sees the flag and stops.
                if (brake != null && brake.cancelled) {
                    continue;
                }

                listener.onProgress(progress);
            }
        }

        outputStream.close();

        if (progress == 99) {
            listener.onProgress(100);
        }

        return byteCount;
    }

    // Compares canonical paths, which resolve .. and symbolic links; the trailing separator keeps
    // a sibling such as /data/out2 from counting as inside /data/out.
    private static boolean isInsideDir(final File dir, final File file) throws IOException {
        final String dirPath = dir.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    // Creates missing ancestors from the top down by recursing before mkdir, so each parent exists
    // by the time its child directory is made.
    private static void createParentDirs(final File file) {
        final File parent = file.getParentFile();
        if (!parent.exists()) {
            ZipUtil.createParentDirs(parent);
            // noinspection ResultOfMethodCallIgnored
            parent.mkdir();
        }
    }

    public interface ProgressListener {

        void onProgress(long value);
    }

    // Recursive total of file lengths; a path that is neither a file nor a directory, such as a
    // missing one, adds 0.
    private static long computeSize(final File file) {
        long total = 0;
        if (file.isFile()) {
            total += file.length();
        } else if (file.isDirectory()) {
            final File[] files = file.listFiles();
            for (final File f : files) {
                total += computeSize(f);
            }
        }

        return total;
    }

    // Cancellation flag polled by unzipFile's size pass, by extractEntries between entries and by
    // extractFile between reads. Setting cancelled to true leaves files already written in place,
    // including a partial one.
    public static class Brake {
        public boolean cancelled = false;
    }
}
