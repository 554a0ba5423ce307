/*
 * Drives the scan loop on the main looper with three states. PREVIEW means a frame is out for
 * decoding, SUCCESS means a code was found (or the loop is starting), and DONE follows quit.
 * restartPreviewAndDecode requests a frame only from SUCCESS, so extra restart messages during
 * decoding are ignored. decode_failed requests the next frame directly, which keeps at most one
 * frame in flight.
 */
package app.shared.lib.pass.capture;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scan loop on the main thread: asks the camera for a frame, lets the decoding thread
 * read it and passes a found code to the view. After a code is found the loop waits for
 * restart_preview.
 */
public final class CaptureHandler extends Handler {
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureView view;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureHandler(CaptureView view, Collection<BarcodeFormat> decodeFormats,
                          Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        // The handler is bound to the main looper whichever thread constructs it, so the view
        // callbacks run on the UI thread.
        super(Looper.getMainLooper());
        this.view = view;
        this.cameraManager = cameraManager;
        // The decode thread starts here, and getHandler blocks until its handler exists, so the
        // first frame request below waits for it.
        decodeThread = new DecodeThread(view, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and
        // request the first frame.
        state = State.SUCCESS;
        // The preview must be running before a preview frame can be requested.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            // No bitmap is passed and the scale factor is 1, so the view gets only the decoded
            // result; the loop stays stopped until restart_preview arrives.
            view.handleDecode((Result) message.obj, null, 1.0f);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            // Asks for the next frame straight away, without redrawing the viewfinder.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        } else if (message.what == R.id.return_scan_result) {
            view.onResult((Intent) message.obj);
        }
    }

    /**
     * Stops the preview and the decoding thread. The handler is not used afterwards.
     */
    public void quit() {
        // DONE makes any later restart_preview do nothing.
        state = State.DONE;
        cameraManager.stopPreview();
        // The quit message makes DecodeHandler stop the decode thread's looper.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // Waits at most half a second, so the decode thread may still be running when quit
            // returns.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller still sees the interrupt.
            Thread.currentThread().interrupt();
        }
        // Drops results the decode thread has already posted, so the view is not told of a frame
        // that was still queued.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            view.drawViewfinder();
        }
    }
}
