/*
 * The contract between the scan loop and its host screen. CaptureHandler and the decode classes
 * call back through it for the camera, for the handler that results are posted to, for the
 * viewfinder that draws candidate points and redraws, and for delivering the final result.
 */
package app.shared.lib.pass.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.alibaba.digitalexpo.zxing.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * The screen that hosts the camera scan: it owns the camera and the viewfinder, and receives the
 * decoded codes.
 */
public interface CaptureView {
    void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    CameraManager getCameraManager();

    /**
     * DecodeHandler posts decode_succeeded or decode_failed to this handler, and posts nothing
     * when it is null.
     */
    Handler getHandler();

    ViewfinderView getViewfinderView();

    void drawViewfinder();

    void onResult(Intent result);

    Activity getActivity();
}
