/*
 * Guards a section across processes by taking an exclusive lock on a file through the FileChannel
 * of an output stream opened on it, which truncates any earlier content. Either constructor opens
 * the stream and channel. lock, tryLock or tryLockWithTimeout then acquire the lock, and unlock
 * releases it, closes the channel and stream, and deletes the file. Because unlock closes the
 * channel, an instance can hold the lock only once: later attempts fail with an IOException that
 * is caught and reported as false. Every lock method synchronizes on the instance.
 */
package app.fileio;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class ProcessLocker {
    private static final String TAG = "ProcessLocker";

    @NonNull
    private final File file;
    private final FileOutputStream outputStream;
    private FileChannel channel;
    private FileLock fileLock;

    public ProcessLocker(@NonNull final File lockFile) throws IOException {
        // Closing the stream also releases the channel returned by its getChannel().
        this.file = lockFile;
        this.outputStream = new FileOutputStream(lockFile, false);
        this.channel = this.outputStream.getChannel();
        if(channel == null) {
            throw new IOException("ProcessLocker: Unable to get file channel. [file path]=>" + lockFile.getAbsolutePath());
        }
    }

    /**
     * Opens the file in the app's private files directory with MODE_PRIVATE, which replaces any
     * existing content; an empty name is rejected with IllegalArgumentException.
     */
    public ProcessLocker(@NonNull final Context context, @NonNull final String fileName/* only file name */) throws IOException {
        if (fileName.isEmpty()) {
            throw new IllegalArgumentException();
        }

        this.file = new File(fileName);

        this.outputStream = context.openFileOutput(
            fileName,
            Context.MODE_PRIVATE);

        if(this.outputStream != null) {
            this.channel = this.outputStream.getChannel();
        }

        if(this.channel == null) {
            throw new IOException("ProcessLocker: Unable to get file channel. [file name]=>" + fileName);
        }
    }

    /**
     * Probes by taking the lock and dropping it again. A successful probe runs unlock, which
     * closes the channel and deletes the file, so this instance cannot lock afterwards. Any
     * failure to lock reports true, including a lock already held within this process.
     */
    public final synchronized boolean isAlreadyLocked(){
        final boolean lock = this.tryLock();
        if(lock){
            this.unlock();
        }
        return !lock;
    }

    /**
     * Exceptions are swallowed; the result says whether a lock is stored afterwards, and that can
     * be one kept from an earlier call.
     */
    public final synchronized boolean lock() {
        if(this.channel == null){
            return false;
        }

        try {
            // Blocks until the lock is acquired, the channel is closed, or the invoking thread is interrupted.
            this.fileLock = this.channel.lock();
        } catch (final OverlappingFileLockException | IOException ignored) {
        }

        return this.fileLock != null;
    }

    public final synchronized boolean tryLock() {
        if(this.channel == null){
            return false;
        }

        try {
            this.fileLock = this.channel.tryLock();
        } catch (final OverlappingFileLockException | IOException ignored) {
        }

        return this.fileLock != null;
    }

    /**
     * Time is counted by adding interval, not read from the clock. With 1000 ms and 300 ms it
     * tries at 0, 300, 600 and 900, and it sleeps up to 1200 ms before returning false.
     * Non-positive arguments become 1. The monitor is held while sleeping, so other calls on this
     * instance wait.
     */
    public final synchronized boolean tryLockWithTimeout(int timeOutInMs, int interval) throws InterruptedException {
        if(this.channel == null){
            return false;
        }

        if(timeOutInMs <= 0){
            timeOutInMs = 1;
        }

        if(interval <= 0){
            interval = 1;
        }

        int times = 0;
        while(times < timeOutInMs){
            if(this.tryLock()){
                return true;
            }

            Thread.sleep(
                interval/*ms*/,
                0/*nanos*/);

            times += interval;
        }

        return false;
    }

    /**
     * Each step runs even if the one before it failed, and failures are only logged; the file is
     * deleted last, after the stream is closed.
     */
    public final synchronized void unlock() {
        if(this.fileLock != null) {
            try {
                this.fileLock.release();
            } catch (final IOException io) {
                Logger.debug(TAG, "unlock: File lock release error. [ex]=>" + io.getMessage());
            }
            this.fileLock = null;
        }

        if(this.channel != null) {
            try {
                this.channel.close();
            } catch (final IOException io) {
                Logger.debug(TAG, "unlock: File channel close error. [ex]=>" + io.getMessage());
            }
        }

        if(this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (final IOException io) {
                Logger.debug(TAG, "unlock: File stream close error. [ex]=>" + io.getMessage());
            }
        }

        FileUtils.delete(this.file);
    }

    @Override
    public String toString() {
        return "PLocker{" +
                "mFile=" + this.file +
                ", mFileOutputStream=" + this.outputStream +
                ", mFileChannel=" + this.channel +
                ", mFileLock=" + this.fileLock +
                '}';
    }
}
