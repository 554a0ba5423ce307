/*
 * Hosts the decoding looper on its own thread and builds the hint map the reader uses. run creates
 * the DecodeHandler and then opens a latch, so getHandler blocks any caller until the handler
 * exists. The thread ends when the handler quits its looper.
 */
package app.shared.lib.pass.capture;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, off the main thread.
 */
final class DecodeThread extends Thread {
    private final CaptureView view;
    /**
     * An EnumMap keyed by hint type, where later puts replace the same keys copied from baseHints.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureView view, Collection<BarcodeFormat> decodeFormats,
                 Map<DecodeHintType, ?> baseHints, String characterSet) {
        super("decode");
        this.view = view;
        if (baseHints != null) {
            // The base hints are copied first, so the format, character set and callback hints
            // below take precedence over them.
            hints.putAll(baseHints);
        }
        // A null or empty format list leaves any POSSIBLE_FORMATS from baseHints in place.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Each candidate point the reader reports during a decode goes to the viewfinder, and the
        // call runs on this decode thread.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                (ResultPointCallback) point -> view.getViewfinderView().addPossibleResultPoint(point));
    }

    Handler getHandler() {
        boolean interrupted = false;
        // Keeps waiting through interrupts rather than returning a null handler.
        while (true) {
            try {
                handlerReady.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        // Restores the interrupt flag afterwards, so the caller still sees it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // The handler must be created after Looper.prepare so that it binds to this thread's
        // looper.
        Looper.prepare();
        handler = new DecodeHandler(view, hints);
        // The latch opens only after handler is assigned, and counting it down also makes that
        // write visible to the waiting threads.
        handlerReady.countDown();
        // Blocks until DecodeHandler quits the looper on the quit message.
        Looper.loop();
    }
}
