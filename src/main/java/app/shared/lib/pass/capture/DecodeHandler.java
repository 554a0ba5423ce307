/*
 * Runs on the decode thread's looper and handles two messages. decode carries a preview frame,
 * with its width and height in arg1 and arg2; quit stops the looper. Each frame is turned upright
 * when the camera reports a 90 or 270 degree rotation. The camera manager then crops it to a
 * luminance source, and a reused MultiFormatReader decodes it. The outcome is posted back to the
 * view's handler.
 */
package app.shared.lib.pass.capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes one preview frame at a time inside the framing rectangle and reports the result to the
 * view's handler.
 */
final class DecodeHandler extends Handler {
    private final CaptureView view;
    /**
     * One reader serves every frame, and its hints are set once, in the constructor.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Once quit clears this, every later message is ignored.
     */
    private boolean running = true;

    DecodeHandler(CaptureView view, Map<DecodeHintType, Object> hints) {
        this.view = view;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            // message.obj must be the frame's byte array, and arg1 and arg2 give its width and
            // height.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper looper = Looper.myLooper();
            if (looper != null) {
                // Looper.quit discards the messages still queued and lets Looper.loop return,
                // which ends DecodeThread.run.
                looper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        CameraManager cameraManager = view.getCameraManager();
        Result rawResult = null;
        if (cameraManager != null) {
            int rotation = cameraManager.getFrameRotation();
            // Only quarter turns are handled; a rotation of 0 or 180 leaves the frame as it is.
            if (rotation == 90 || rotation == 270) {
                data = rotate(data, width, height, rotation == 90);
                // After a quarter turn the image is height wide and width high, so the two values
                // swap; a 1280x720 frame becomes 720x1280.
                int swap = width;
                width = height;
                height = swap;
            }
            // When the camera manager cannot build a source, the frame counts as failed.
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            if (source != null) {
                try {
                    rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException ignored) {
                    // no code in this frame
                } finally {
                    // The reader is reset after every attempt, found or not, so no state carries
                    // into the next frame.
                    reader.reset();
                }
            }
        }
        Handler handler = view.getHandler();
        if (handler != null) {
            // One reply is posted for every frame whenever a handler exists, even without a camera
            // manager, so CaptureHandler's loop always hears back.
            Message.obtain(handler, rawResult != null ? R.id.decode_succeeded : R.id.decode_failed, rawResult).sendToTarget();
        }
    }

    /**
     * Turns the luminance plane a quarter turn, clockwise or counter-clockwise.
     */
    private static byte[] rotate(byte[] data, int width, int height, boolean clockwise) {
        // Only width*height bytes are filled, so any bytes after the luminance plane in data are
        // not carried over.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Clockwise, pixel (x, y) moves to row x, column height-1-y of a height-wide
                // image. With width 4 and height 2, (0,0) goes to 0*2+1 = 1. Counter-clockwise,
                // (x, y) moves to row width-1-x, column y, so (0,0) goes to 3*2+0 = 6.
                int target = clockwise ? x * height + (height - 1 - y) : (width - 1 - x) * height + y;
                rotated[target] = data[y * width + x];
            }
        }
        return rotated;
    }
}
