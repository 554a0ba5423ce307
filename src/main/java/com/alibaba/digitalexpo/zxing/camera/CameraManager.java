/*
 * Drives the back camera for a barcode scanner. openDriver opens and configures the camera once
 * (rotation, preview size, focus) and attaches the surface. startPreview then lets
 * requestPreviewFrame hand one frame at a time to a Handler. getFramingRect and
 * getFramingRectInPreview map a centred square from screen pixels to frame pixels, and
 * buildLuminanceSource uses that square to crop a frame for decoding. closeDriver releases the
 * camera and clears the preview state and cached rectangles, so the next open recomputes them.
 */
package com.alibaba.digitalexpo.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for scanning: opens and configures it, runs the preview, hands single
 * preview frames to the decoder and works out the framing rectangle in screen and frame
 * coordinates.
 */
public final class CameraManager {
    /**
     * Clamp bounds, in screen pixels, for the side of the framing square computed in
     * getFramingRect.
     */
    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 1080;
    /**
     * Each zoom call moves about one tenth of the maximum zoom, never less than 1.
     */
    private static final int ZOOM_STEPS = 10;

    private final Context context;
    private Camera camera;
    /**
     * True between startPreview and stopPreview or closeDriver; frame requests are ignored at
     * other times.
     */
    private boolean previewing;
    private Point screenResolution;
    /**
     * Preview frame size as set on the camera, with width and height before rotation.
     */
    private Point previewSize;
    /**
     * Clockwise degrees that turn a preview frame upright on the screen.
     */
    private int frameRotation;
    /**
     * Computed on first request; cleared only by closeDriver.
     */
    private Rect framingRect;
    private Rect framingRectInPreview;

    /**
     * Target for the next frame only; it is cleared when a frame arrives, on stopPreview and on
     * closeDriver.
     */
    private Handler previewHandler;
    private int previewMessage;
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Copying and then clearing the handler makes each request deliver at most one
            // message.
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null && previewSize != null) {
                // arg1 and arg2 are the width and height of previewSize, not of the rotated frame.
                handler.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back camera, if not yet open, and shows its preview on the given surface.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            int cameraId = findBackCamera();
            // With no back camera found, Camera.open() with no id is tried instead; it returns
            // null when the device has no back-facing camera, which the check below turns into an
            // IOException.
            Camera opened = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
            if (opened == null) {
                throw new IOException("No camera to open");
            }
            camera = opened;
            // camera must be assigned before configure, which calls its methods.
            configure(cameraId);
        }
        // Runs on every call, so a new surface can be attached to a camera that is already open.
        camera.setPreviewDisplay(holder);
    }

    /**
     * Index of the first back-facing camera, or -1 if there is none.
     */
    private static int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    private void configure(int cameraId) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenResolution = new Point();
        display.getSize(screenResolution);

        // getRotation gives 0 to 3 quarter turns; multiplying by 90 gives degrees.
        int displayDegrees = display.getRotation() * 90;
        // Used as the sensor orientation when no camera id is known.
        int cameraOrientation = 90;
        if (cameraId >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            cameraOrientation = info.orientation;
        }
        // Adding 360 keeps the value non-negative before the modulo. Example: sensor 90 on an
        // upright display gives 90; sensor 90 with the display turned 90 gives (90 - 90 + 360) %
        // 360 = 0.
        frameRotation = (cameraOrientation - displayDegrees + 360) % 360;
        camera.setDisplayOrientation(frameRotation);

        Camera.Parameters parameters = camera.getParameters();
        // frameRotation must already be set here, because findPreviewSize uses it to decide
        // whether to swap the screen's sides.
        Camera.Size best = findPreviewSize(parameters.getSupportedPreviewSizes());
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewSize = new Point(best.width, best.height);
        } else {
            Camera.Size current = parameters.getPreviewSize();
            // Falls back to the camera's current size, then to the screen size, so previewSize is
            // never null after configure.
            previewSize = current != null ? new Point(current.width, current.height) : new Point(screenResolution);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred and auto focus is the fallback; otherwise the
        // focus mode is left unchanged.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // All the changes above are applied in a single setParameters call.
        camera.setParameters(parameters);
    }

    /**
     * The largest preview size, no larger than the screen, whose shape is closest to the screen's.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // With a 90 or 270 degree rotation the screen's sides are swapped, so they compare with
        // frame sizes in the same orientation.
        boolean turned = frameRotation % 180 != 0;
        int screenWidth = turned ? screenResolution.y : screenResolution.x;
        int screenHeight = turned ? screenResolution.x : screenResolution.y;
        // Example: a 1080x2340 screen with rotation 90 compares as 2340x1080, ratio about 2.17.
        double screenRatio = (double) screenWidth / screenHeight;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Once best is set, sizes with more pixels than the screen are skipped; the first size
            // is always considered.
            if (size.width * size.height > screenWidth * screenHeight && best != null) {
                continue;
            }
            double diff = Math.abs((double) size.width / size.height - screenRatio);
            // A ratio closer by more than 0.01 wins outright; within 0.01 of the best, the larger
            // area wins. Example against 2.17: 1920x1080 (1.78) beats 640x480 (1.33), and
            // 1920x1080 replaces an earlier 1280x720 with the same ratio on area.
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Preview state and the frame handler are cleared even if no camera was open.
        previewing = false;
        previewHandler = null;
        // Cleared so both rectangles are recomputed after the next openDriver.
        framingRect = null;
        framingRectInPreview = null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // A pending frame request is dropped on stop, so a late frame reaches no handler.
            previewHandler = null;
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Applied only when the camera lists the mode; otherwise the call changes nothing.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public synchronized void zoomIn() {
        zoomBy(1);
    }

    public synchronized void zoomOut() {
        zoomBy(-1);
    }

    private void zoomBy(int direction) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int max = parameters.getMaxZoom();
        // Example: max zoom 30 gives a step of 3; max 5 gives 5 / 10 = 0, raised to 1.
        int step = Math.max(1, max / ZOOM_STEPS);
        // Clamped to 0..max, so repeated zoomIn calls at the maximum stay there.
        int zoom = Math.max(0, Math.min(max, parameters.getZoom() + direction * step));
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    /**
     * Sends the next preview frame to the handler as message.obj, with its width and height in
     * arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless the camera is open and previewing, so a request made before startPreview
        // never yields a message.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            // A one-shot callback delivers only the next frame, so callers must request again for
            // each frame.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Clockwise degrees that turn a preview frame upright on the screen.
     */
    public synchronized int getFrameRotation() {
        return frameRotation;
    }

    /**
     * The square in the middle of the screen where codes are read, in screen pixels.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // Returns null until a camera is open and configured; nothing is cached in that case.
            if (camera == null || screenResolution == null) {
                return null;
            }
            // Example: a 1080x2340 screen gives 1080 * 5 / 8 = 675, within 240..1080, so the
            // square is 675 pixels with left (1080 - 675) / 2 = 202 and top (2340 - 675) / 2 =
            // 832.
            int size = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, size));
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing rectangle in the pixels of an upright preview frame.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = getFramingRect();
            if (rect == null || previewSize == null) {
                return null;
            }
            // With a quarter-turn rotation, the upright frame has previewSize's width and height
            // swapped.
            boolean turned = frameRotation % 180 != 0;
            int frameWidth = turned ? previewSize.y : previewSize.x;
            int frameHeight = turned ? previewSize.x : previewSize.y;
            // Each edge is scaled by frame size over screen size. Example: a 1920x1080 preview
            // rotated 90 is an upright 1080x1920 frame; on a 1080x2340 screen, top 832 maps to 832
            // * 1920 / 2340 = 682 and left 202 stays 202.
            framingRectInPreview = new Rect(
                    rect.left * frameWidth / screenResolution.x,
                    rect.top * frameHeight / screenResolution.y,
                    rect.right * frameWidth / screenResolution.x,
                    rect.bottom * frameHeight / screenResolution.y);
        }
        return framingRectInPreview;
    }

    /**
     * Crops an upright frame (luminance plane first) to the framing rectangle.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // Null when no camera is configured, so callers must check before decoding.
        if (rect == null) {
            return null;
        }
        // The final false means no horizontal mirroring. width and height must describe the frame
        // the rectangle was computed for, because zxing rejects a crop that does not fit inside
        // them.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
