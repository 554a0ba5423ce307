/*
 * Runs a camera barcode scanner that verifies each scanned ticket code against a target id taken
 * from the launch intent. initView reads that id, sets up the beep, light and inactivity helpers,
 * configures PassDispatcher and asks for camera permission. Every onViewResume builds a new
 * CameraManager, and the camera is opened by whichever comes first: surfaceCreated or a runnable
 * posted 500 ms later. Once the driver is open, a CaptureHandler is made with this activity as its
 * CaptureView, and it calls handleDecode, which passes the text to presenter.check. The
 * presenter's success or failure callback shows a tips dialog; success also starts a three-second
 * countdown that ends in a passage report and a preview restart.
 */
package com.alibaba.digitalexpo.workspace.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.event.StringUtils;
import app.common.CountDownHelper;
import app.common.RateLimiter;
import app.common.log.Logger;
import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;
import app.common.thread.ExecutorUtils;
import lib.app.core.pass.config.PassConfigEvent;
import lib.app.core.pass.config.PassDispatcher;
import app.shared.lib.pass.capture.CaptureHandler;
import app.shared.lib.pass.capture.CaptureView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityCaptureBinding;
import com.alibaba.digitalexpo.workspace.scan.contract.ICaptureContract;
import com.alibaba.digitalexpo.workspace.scan.presenter.CapturePresenter;
import com.alibaba.digitalexpo.workspace.view.dialog.TicketVerificationTipsDialog;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.alibaba.digitalexpo.zxing.common.AmbientLightManager;
import com.alibaba.digitalexpo.zxing.common.BeepManager;
import com.alibaba.digitalexpo.zxing.common.InactivityTimer;
import com.alibaba.digitalexpo.zxing.common.IntentSource;
import com.alibaba.digitalexpo.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/**
 * This activity opens the camera and scans ticket codes. It draws a viewfinder
 * to help the user place the barcode correctly and verifies each scanned code.
 */
@Route(path = "/app/captureActivity")
public final class CaptureActivity extends ExpoMvpActivity<CapturePresenter,
        ActivityCaptureBinding> implements SurfaceHolder.Callback, View.OnClickListener, ICaptureContract.ICaptureView, CaptureView {

    /**
     * Tag used only when logging the pass config path.
     */
    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Replaced with a new instance on every onViewResume and closed on every onViewPause, so it
     * never outlives one resume cycle.
     */
    private CameraManager mCameraManager;
    /**
     * Created in initCamera only after the driver opens, and set to null again on both pause and
     * resume. Decode results and restart_preview messages travel through it, and getHandler
     * exposes it to the capture code.
     */
    private CaptureHandler mCaptureActivityHandler;
    private InactivityTimer mInactivityTimer;
    private BeepManager mBeepManager;
    private AmbientLightManager mAmbientLightManager;
    /**
     * Set to NONE on each resume; the back key checks it together with mLastResult.
     */
    private IntentSource mSource;
    private String mCharacterSet;
    /**
     * Formats handed to CaptureHandler, filled in initCamera each time a new handler is built.
     */
    private Collection<BarcodeFormat> mDecodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    /**
     * Set true by surfaceCreated and false by surfaceChanged. onViewResume uses it to choose
     * between opening the camera at once and waiting for a surface callback.
     */
    private boolean hasSurface;
    private CommonDialog mPermissionDialog;

    /**
     * 目标id
     */
    private String mTargetId;

    /**
     * Holds a decode result while no handler exists, until decodeOrStoreSavedBitmap can post it.
     */
    private Result mSavedResultToShow;
    /**
     * Set by handleDecode and cleared by resetStatusView and onViewResume, so a non-null value
     * means a code is awaiting verification.
     */
    private Result mLastResult;

    /**
     * Drops repeated clicks in onClick when checkObject reports the view as too recent.
     */
    private RateLimiter mLimitClickUtils = new RateLimiter();

    /**
     * Tracks the torch state, because flashlight() has only this flag to decide whether to turn
     * the torch on or off.
     */
    private boolean isFlashlightOpen;

    private TicketVerificationTipsDialog mTipsDialog;

    /**
     * Last code sent for checking, kept so throughReport can report the same code after the
     * dialog.
     */
    private String mCode;

    /**
     * Created lazily in startCountDown and reused, so throughReport can cancel whichever countdown
     * is running.
     */
    private CountDownHelper mCountDownTimerUtils;

    /**
     * Stored on each resume so the delayed initCamera runnable can reach the preview holder.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * True only between onViewResume and onViewPause, so a pause within the 500 ms delay stops the
     * runnable from opening the camera.
     */
    private boolean mViewResumed;

    /**
     * Posted 500 ms after each resume. It opens the camera only while resumed, if no surface
     * callback has done so yet and a holder has been stored.
     */
    private Runnable initCamera = new Runnable() {
        @Override
        public void run() {
            // If a surface callback has already opened the driver, initCamera returns early anyway
            // because the camera is open.
            if (mViewResumed && !hasSurface && surfaceHolder != null) {
                initCamera(surfaceHolder);
            }
        }
    };


    /**
     * The grant branch is empty because opening the camera is driven by resume and the surface
     * callbacks, not by this request; only a rejection does something.
     */
    private void checkPermission() {
        PermissionUtil.PermissionCallback callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void reject() {
                super.reject();
                showPermissionTipDialog();
            }

            @Override
            public void run() {

            }
        };
        String[] value = new String[]{Manifest.permission.CAMERA};
        PermissionUtil.request(this, value, callback);
    }

    /**
     * 取出并且展示结果
     */
    private void decodeOrStoreSavedBitmap(Bitmap barcode, Result result) {
        // Bitmap isn't used
        if (mCaptureActivityHandler == null) {
            // With no handler yet, the result is parked in mSavedResultToShow until initCamera
            // builds one.
            mSavedResultToShow = result;
        } else {
            // A new result replaces any parked one, then the parked result is posted as
            // decode_succeeded and cleared. initCamera calls this with null, which only flushes an
            // earlier parked result.
            if (result != null) {
                mSavedResultToShow = result;
            }
            if (mSavedResultToShow != null) {
                Message message = Message.obtain(mCaptureActivityHandler, R.id.decode_succeeded, mSavedResultToShow);
                mCaptureActivityHandler.sendMessage(message);
            }
            mSavedResultToShow = null;
        }
    }

    /**
     * 初始化Camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // Both surfaceCreated and the delayed runnable may arrive here in one resume cycle, so
        // this check keeps the driver from being opened twice.
        if (mCameraManager.isOpen()) {
            return;
        }

        try {
            mCameraManager.openDriver(surfaceHolder);
            // Pause and resume both clear the handler, so one is built per resume cycle, right
            // after openDriver succeeds.
            if (mCaptureActivityHandler == null) {
                if (mDecodeFormats == null) {
                    mDecodeFormats = new ArrayList<>();
                }
                // One-dimensional industrial and retail formats plus QR codes are all accepted.
                mDecodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                        BarcodeFormat.ITF, BarcodeFormat.CODABAR));
                mDecodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                        BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
                mDecodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));

                // Passing this as the CaptureView is how decoding reaches handleDecode,
                // drawViewfinder and getCameraManager.
                mCaptureActivityHandler = new CaptureHandler(this, mDecodeFormats, decodeHints,
                        mCharacterSet, mCameraManager);
            }
            decodeOrStoreSavedBitmap(null, null);
        } catch (IOException ioe) {
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        // Intentionally left blank
    }

    private void initListener() {
        binding.ivNavigation.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.ivCaptureFlashlight.setOnClickListener(this);
    }

    /**
     * Makes the viewfinder visible and clears mLastResult, so after this the back key closes the
     * screen again.
     */
    private void resetStatusView() {
        binding.vCaptureViewfinder.setVisibility(View.VISIBLE);
        mLastResult = null;
    }

    /**
     * 设置有效识别结果
     *
     * @param result 有效识别结果
     */
    private void setCaptureResult(String result) {
        // Without a target id or with empty text, the scan is ignored silently, with no beep and
        // no check.
        if (StringUtils.isEmpty(mTargetId) || StringUtils.isEmpty(result)) {
            return;
        }

        if (mBeepManager != null) {
            mBeepManager.playBeepSoundAndVibrate();
        }

        mCode = result;
        // The loading state lasts until onCheckSuccess or onCheckFailure dismisses it on the main
        // thread.
        showLoading();
        Logger.log("setCaptureResult mTargetId : " + mTargetId + " result : " + result);
        if (presenter != null) {
            presenter.check(mTargetId, result);
        }
    }

    /**
     * 显示弹窗
     *
     * @param isSuccess 是否验票成功
     * @param msg       提示文案
     */
    private void showDialog(boolean isSuccess, String msg) {
        // Any earlier tips dialog is dismissed first, so at most one is tracked in mTipsDialog.
        dismissDialog();
        mTipsDialog =
                TicketVerificationTipsDialog.newInstance(isSuccess, msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positive button: a success is reported and the preview restarts; a
                        // failure only restarts the preview.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            throughReport(isSuccess);
                        }
                    }
                });
        mTipsDialog.showNow(getSupportFragmentManager(), "TicketVerificationTipsDialog");
    }


    private void showPermissionTipDialog() {
        // Posted to the main thread so the dialog is always shown from the main thread, whatever
        // thread calls this.
        ExecutorUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                showTipDialog();
            }
        });
    }

    private void showTipDialog() {
        // The permission dialog is built once and shown again on later denials.
        if (mPermissionDialog == null) {
            mPermissionDialog = CommonDialog.createDialog(getString(R.string.text_permission_camera),
                    getString(R.string.text_sure), getString(R.string.text_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dismissPermissionDialog();
                                // Closes the dialog before opening the app settings page, where
                                // the user can grant the camera permission.
                                PermissionUtil.openSettings(CaptureActivity.this);
                            }
                        }
                    });
        }
        mPermissionDialog.show(getSupportFragmentManager(), "PermissionDialog");
    }

    private void dismissPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
    }

    /**
     * 开始回调倒计时
     */
    private void startCountDown() {
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = CountDownHelper.create();
        }
        // Three seconds in one-second steps. A tick reporting 2990 ms shows (2990+1000)/1000 = 3,
        // and one at 990 ms shows 1.
        mCountDownTimerUtils.setCountDownInterval(1000L);
        mCountDownTimerUtils.setMillisInFuture(3000L);
        mCountDownTimerUtils.setTickDelegate(new CountDownHelper.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTipsDialog != null) {
                    mTipsDialog.setCountDownText(getString(R.string.text_ticket_count_down,
                            (millisUntilFinished + 1000L) / 1000L));
                }
            }
        });
        mCountDownTimerUtils.setFinishDelegate(new CountDownHelper.FinishListener() {
            @Override
            public void onFinish() {
                // When the countdown ends, it reports a success just as the positive button would.
                throughReport(true);
            }
        });
        mCountDownTimerUtils.start();
    }

    /**
     * 通行上报
     */
    private void throughReport(boolean isSuccess) {
        // Cancelling the countdown here means a button press and the finish callback can't both
        // report the same code.
        dismissDialog();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }

        if (isSuccess && presenter != null) {
            // The report carries the current time in milliseconds as a decimal string.
            presenter.report(mTargetId, mCode, String.valueOf(System.currentTimeMillis()));
        }

        // A zero delay restarts the preview at once, so scanning resumes as soon as the dialog
        // closes.
        restartPreviewAfterDelay(0L);
    }

    /**
     * 解散弹窗
     */
    private void dismissDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
            mTipsDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (mLimitClickUtils.checkObject(v)) {
            return;
        }
        int id = v.getId();
        // The navigation and change buttons both simply close this screen.
        if (id == R.id.iv_navigation) {
            finish();
        } else if (id == R.id.tv_change) {
            finish();
        } else if (id == R.id.iv_capture_flashlight) {
            flashlight();
        }
    }

    public void flashlight() {
        if (isFlashlightOpen) {
            mCameraManager.setTorch(false);
            isFlashlightOpen = false;
            binding.ivCaptureFlashlight.setSelected(false);
        } else {
            mCameraManager.setTorch(true);
            isFlashlightOpen = true;
            binding.ivCaptureFlashlight.setSelected(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys zoom the camera; camera and focus keys are consumed so the system never acts
        // on them here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mCameraManager.zoomOut();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                mCameraManager.zoomIn();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Consume camera and focus key presses
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Back press while a result is pending (source NONE) restarts scanning instead of
                // leaving; a second back press then leaves, because resetStatusView cleared the
                // result.
                if (mSource == IntentSource.NONE && mLastResult != null) {
                    restartPreviewAfterDelay(0L);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A valid barcode has been found, so its parsed text is passed on for
     * verification.
     *
     * @param rawResult The contents of the barcode.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // Each decode counts as activity, which resets the inactivity timer.
        mInactivityTimer.onActivity();
        mLastResult = rawResult;
        // ResultParser turns the raw result into a typed result, and its toString text is what
        // gets verified.
        ParsedResult result = ResultParser.parseResult(rawResult);
        setCaptureResult(result.toString());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Everything later needs the target id, so a missing intent or id closes the screen before
        // any setup.
        if (intent == null) {
            finish();
            return;
        }
        mTargetId = intent.getStringExtra("targetId");
        if (StringUtils.isEmpty(mTargetId)) {
            finish();
            return;
        }

        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        // Keeps the screen on so scanning isn't cut off by the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hasSurface = false;
        mInactivityTimer = new InactivityTimer(this);
        mAmbientLightManager = new AmbientLightManager(this);
        mBeepManager = new BeepManager(this);
        initListener();

        // Falls back to an empty path when there is no application or cache directory.
        String path = "";
        Application application = BaseApp.getApplication();
        if (application != null && application.getCacheDir() != null) {
            path = application.getCacheDir().getAbsolutePath();
        }
        Logger.logWithTag(TAG, "PassConfig path " + path);
        // Gives the pass dispatcher the cache path and target id before any scan can happen.
        PassDispatcher.init(new PassConfigEvent(path, mTargetId));
        checkPermission();
    }

    @Override
    public void onCheckFailure(String message) {
        // Presenter callbacks are posted to the main thread because they touch dialogs and the
        // loading view.
        ExecutorUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showDialog(false, message);
            }
        });
    }

    @Override
    public void onCheckSuccess() {
        ExecutorUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showDialog(true, "");
                // Only a success starts the countdown; a failure waits for the user to press the
                // dialog button.
                startCountDown();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Mismatched result arrays are ignored; otherwise one denied entry is enough to show the
        // settings tip.
        if (permissions.length != grantResults.length) {
            return;
        }

        boolean hasAllPermission = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllPermission = false;
                break;
            }
        }
        if (!hasAllPermission) {
            showPermissionTipDialog();
        }
    }

    @Override
    public void onResult(Intent intent) {
        // Returns the presenter's intent to the caller with RESULT_OK and closes the screen.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onViewPause() {
        // Clears mViewResumed first so a pending delayed runnable skips the open. The handler
        // quits before the driver closes.
        mViewResumed = false;
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.quit();
            mCaptureActivityHandler = null;
        }
        mInactivityTimer.onPause();
        mAmbientLightManager.stop();

        mCameraManager.closeDriver();
        // The surface callback is removed only while no surface exists; onViewResume adds it back
        // in that case.
        if (!hasSurface) {
            binding.vCapturePreview.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onViewResume() {
        // A fresh CameraManager is made each resume, and the viewfinder is pointed at the new
        // instance.
        mCameraManager = new CameraManager(getApplication());

        binding.vCaptureViewfinder.setCameraManager(mCameraManager);

        // Clearing the handler here makes initCamera build a new one for this cycle.
        mCaptureActivityHandler = null;
        mLastResult = null;

        surfaceHolder = binding.vCapturePreview.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        }
        mAmbientLightManager.start(mCameraManager);
        mInactivityTimer.onResume();

        mSource = IntentSource.NONE;
        mCharacterSet = null;
        mViewResumed = true;
        // Fallback path: if surfaceChanged cleared hasSurface while the surface still exists,
        // surfaceCreated won't fire again, so this runnable opens the camera after 500 ms.
        ExecutorUtils.postToMainDelayed(initCamera, 500L);
    }

    @Override
    public void presenterDetach() {
        // Releases the click limiter, inactivity timer and beep player before the base class
        // detaches the presenter.
        if (mLimitClickUtils != null) {
            mLimitClickUtils.reset();
        }
        if (mInactivityTimer != null) {
            mInactivityTimer.shutdown();
        }
        if (mBeepManager != null) {
            mBeepManager.close();
        }
        super.presenterDetach();
    }

    /**
     * These accessors are what CaptureHandler uses to reach the camera, the message handler, the
     * viewfinder and the activity.
     */
    @Override
    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    public Handler getHandler() {
        return mCaptureActivityHandler;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return binding.vCaptureViewfinder;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Restarts the preview after the given delay and resets the status view.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // The restart message is sent only if a handler exists, but the status view is reset
        // either way.
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Clearing the flag makes the next resume add the callback and then rely on the delayed
        // runnable, because no new surfaceCreated arrives for a surface that already exists.
        hasSurface = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes sure the camera is opened once per created surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void drawViewfinder() {
        binding.vCaptureViewfinder.drawViewfinder();
    }

    private String getDomain(String input) {
        String result = "";
        if (!TextUtils.isEmpty(input) && input.startsWith("http")) {  //链接需要含有http
            try {
                Uri uri = Uri.parse(input);
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    int i = host.indexOf(".");
                    result = host.substring(i + 1);
                }
            } catch (Exception e) {
                return result;
            }
        }
        return result;
    }
}
