// Stand-in for the camera card scanner view (ID card, bank card, plate and code recognition).
// There is no camera or recognition model here: the view keeps the settings it is given, logs
// what it is asked and never reports a result.
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import app.scanner.view.FramingRectProvider;

/**
 * Opens no camera and never calls the callback, unlike the public ScannerView, which scans in a
 * camera preview between onResume and onPause and reports each card it recognizes.
 */
public class ScannerView extends FrameLayout {
    private static final String TAG = "ScannerView";
    private FramingRectProvider viewFinder;
    private Callback callback;
    private boolean enableIdCard;
    private boolean scanning;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFinder(FramingRectProvider viewFinder) {
        this.viewFinder = viewFinder;
    }

    public void setRotateDegree90Recognition(boolean enable) {
    }

    public void setSaveBmp(boolean saveBmp) {
    }

    public void setEnableZXing(boolean enable) {
    }

    public void setEnableZBar(boolean enable) {
    }

    public void setEnableBankCard(boolean enable) {
    }

    public void setEnableIdCard(boolean enable) {
        enableIdCard = enable;
    }

    public void setEnableLicensePlate(boolean enable) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onResume() {
        scanning = true;
        Log.i(TAG, "onResume: scanning, id card " + enableIdCard + ", no camera");
    }

    public void onPause() {
        scanning = false;
        Log.i(TAG, "onPause");
    }

    public void restartPreviewAfterDelay(long delayMillis) {
        Log.i(TAG, "restartPreviewAfterDelay " + delayMillis);
    }
}
