// Stand-in for the FFmpeg wrapper's native runner: there is no encoder here, so a command's input
// (-i) is copied unchanged to its output (the last argument), with progress, and the listener
// hears the same events FFmpeg would send.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    public void runCommand(String[] command, IFFmpegListener listener) {
        String input = null;
        // When -i occurs more than once, only the last input is copied, whereas FFmpeg would read
        // every input.
        for (int i = 0; i + 1 < command.length; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
            }
        }
        if (input == null || command.length < 3) {
            listener.onError("no input or output in command");
            return;
        }
        File source = new File(input);
        File target = new File(command[command.length - 1]);
        long total = source.length();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            long done = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // progressTime is always 0 here and onCancel is never called, while RxFFmpeg fills
                // in progressTime.
                listener.onProgress(total == 0 ? 100 : (int) (done * 100 / total), 0);
            }
        } catch (IOException e) {
            listener.onError(e.getMessage());
            return;
        }
        listener.onFinish();
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
