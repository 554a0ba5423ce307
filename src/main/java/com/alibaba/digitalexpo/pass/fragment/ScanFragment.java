/*
 * Runs a camera barcode scanner inside a fragment and hands each decoded text to the presenter.
 * onViewResume builds a new CameraManager, then either opens the camera at once or registers for
 * surface callbacks, and always posts openCameraTask as another way in. initCamera opens the
 * driver and builds a CaptureHandler, which calls back through the CaptureView methods and
 * delivers results to handleDecode and then handleResult. onViewPause undoes this in reverse, and
 * onHiddenChanged maps hide and show onto pause and resume. hasSurface, viewPaused, captureHandler
 * and pendingResult are shared by the surface callbacks, the delayed task and the decode path.
 */
package com.alibaba.digitalexpo.pass.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.CountDownHelper;
import app.common.RateLimiter;
import app.common.log.Logger;
import app.common.thread.ExecutorUtils;
import app.common.thread.MainThreadHandler;
import app.event.StringUtils;
import app.pass.PassContract;
import app.shared.lib.pass.capture.CaptureHandler;
import app.shared.lib.pass.capture.CaptureView;
import app.pass.presenter.PassQrCodePresenter;

import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.databinding.FragmentScanBinding;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.alibaba.digitalexpo.zxing.common.AmbientLightManager;
import com.alibaba.digitalexpo.zxing.common.BeepManager;
import com.alibaba.digitalexpo.zxing.common.InactivityTimer;
import com.alibaba.digitalexpo.zxing.common.IntentSource;
import com.alibaba.digitalexpo.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/**
 * CaptureHandler reaches the camera, the viewfinder and handleDecode through the CaptureView
 * methods, and the SurfaceHolder callbacks report when the preview surface can take the camera.
 */
public class ScanFragment extends BaseVerifyFragment<PassQrCodePresenter, FragmentScanBinding> implements PassContract.PointCallback, SurfaceHolder.Callback, CaptureView {
    public static final String TAG = ScanFragment.class.getSimpleName();

    /**
     * Null from onViewPause or the start of onViewResume until initCamera builds it; getHandler
     * returns this field, so it may return null in that window.
     */
    private CaptureHandler captureHandler;
    /**
     * Only reset, in presenterDetach.
     */
    private RateLimiter lifecycleHelper = new RateLimiter();
    /**
     * Set in onViewResume and read later by openCameraTask, which opens the camera on this holder.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Replaced on every onViewResume; handleKeyDown and toggleTorch call it without a null check,
     * so they need a resume to have run first.
     */
    private CameraManager cameraManager;
    /**
     * Opens the camera only while not paused, hasSurface is false and a holder is known. surfaceChanged clears
     * the flag that surfaceCreated sets, so a delayed run after both callbacks reaches initCamera.
     */
    private Runnable openCameraTask = new Runnable() {
        @Override
        public void run() {
            if (!hasSurface && !viewPaused) {
                if (null != surfaceHolder) {
                    initCamera(surfaceHolder);
                }
            }
        }
    };

    /**
     * Set by surfaceCreated and cleared by surfaceChanged and initView. onViewResume opens the
     * camera directly when it is true, and onViewPause removes the surface callback only when it
     * is false.
     */
    private boolean hasSurface;
    /**
     * Volatile so that openCameraTask sees the latest pause state whichever thread runs it.
     */
    private volatile boolean viewPaused;
    /**
     * Created on first use in initCamera and passed to each new CaptureHandler.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private IntentSource source;
    /**
     * Non-null while a decoded result is shown; the back key then restarts the preview instead of
     * leaving.
     */
    private Result lastRawResult;
    private String lastResultText;
    private boolean torchOn;
    /**
     * Holds a result until a CaptureHandler exists to receive it.
     */
    private Result pendingResult;
    private CountDownHelper loadingHelper;
    private CommonDialog commonDialog;


    /**
     * With no handler, the result is stored, and a null result clears anything stored before. With
     * a handler, a non-null result replaces the stored one, whatever is stored is sent as
     * decode_succeeded, and then it is cleared. initCamera calls this with (null, null) to flush a
     * result stored earlier.
     */
    private void sendDecodeResult(Bitmap barcode, Result result) {
        // captureHandler 尚未创建时先暂存结果
        if (null == captureHandler) {
            pendingResult = result;
        } else {
            if (null != result) {
                pendingResult = result;
            }
            if (null != pendingResult) {
                Message message = Message.obtain(captureHandler, R.id.decode_succeeded, pendingResult);
                captureHandler.sendMessage(message);
            }
            pendingResult = null;
        }
    }

    /**
     * Returns early once the driver is open, so the direct call from onViewResume and the delayed
     * openCameraTask open the camera only once. A missing holder throws, while IOException and
     * RuntimeException from the driver go to onCameraError.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                if (decodeFormats == null) {
                    decodeFormats = new ArrayList<>();
                }
                // The formats are added in three groups: linear industrial codes, retail product
                // codes (UPC, EAN, RSS) and QR.
                decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                        BarcodeFormat.ITF, BarcodeFormat.CODABAR));
                decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
                decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));

                captureHandler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            // Sends any result that arrived before the handler existed.
            sendDecodeResult(null, null);
        } catch (IOException ioe) {
            onCameraError();
        } catch (RuntimeException e) {
            onCameraError();
        }
    }

    private void onCameraError() {
    }

    @Override
    public void drawViewfinder() {
        binding.vCaptureViewfinder.drawViewfinder();
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return binding.vCaptureViewfinder;
    }

    /**
     * Called after a successful decode: it counts as activity for the inactivity timer, keeps the
     * raw result for back-key handling, and passes on the text form of ZXing's parsed result.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap originBitmap, float scaleFactor) {
        inactivityTimer.onActivity();
        lastRawResult = rawResult;
        handleResult(ResultParser.parseResult(rawResult).toString());
    }

    private void handleResult(String result) {
        // Nothing happens when the presenter subtitle or the text is empty: no beep and no loading
        // state.
        if (StringUtils.isEmpty(presenter.getSubtitle()) || StringUtils.isEmpty(result)) {
            return;
        }
        if (null != beepManager) {
            beepManager.playBeepSoundAndVibrate();
        }
        lastResultText = result;
        showLoading();

        Logger.log("setCaptureResult mTargetId : " + presenter.getSubtitle() + " result : " + result);
        if (null != presenter) {
            presenter.showToast(result);
        }
    }

    /**
     * Returns true when the key is consumed. Back is consumed only when the source is NONE and a
     * result is shown, and it restarts the preview at once. Focus and camera keys are swallowed,
     * and the volume keys zoom.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (source == IntentSource.NONE && lastRawResult != null) {
                    restartPreviewAfter(0L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.zoomOut();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.zoomIn();
                return true;
        }
        return false;
    }

    @Override
    public void initView() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(requireActivity());
        ambientLightManager = new AmbientLightManager(requireContext());
        beepManager = new BeepManager(requireActivity());
        setupFlashlightListener();
    }

    /**
     * The restart message is posted only when a handler exists, but the viewfinder is reset right
     * away, and clearing lastRawResult lets the next back press leave.
     */
    public void restartPreviewAfter(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetViewfinder();
    }

    private void resetViewfinder() {
        binding.vCaptureViewfinder.setVisibility(View.VISIBLE);
        lastRawResult = null;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Only acts while the fragment is added and resumed, so hide and show changes made in the
        // background leave the camera alone.
        if (isAdded() && isResumed()) {
            if (isHidden) {
                onViewPause();
            } else {
                onViewResume();
            }
        }
    }


    @Override
    public void onResult(Intent result) {
        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
    }

    @Override
    public void onViewPause() {
        // Set first so that a pending openCameraTask does nothing after the pause.
        viewPaused = true;
        if (captureHandler != null) {
            // The handler quits before the driver closes, so decoding stops before the camera goes
            // away.
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        cameraManager.closeDriver();
        // Without a surface the callback is removed, because the next resume registers it again.
        if (!hasSurface) {
            SurfaceView surfaceView = binding.vCapturePreview;
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void onViewResume() {
        // A hidden fragment stays paused; onHiddenChanged resumes it when it is shown.
        if (isHidden()) {
            return;
        }
        viewPaused = false;
        cameraManager = new CameraManager(requireActivity().getApplication());
        binding.vCaptureViewfinder.setCameraManager(cameraManager);

        // A fresh CameraManager needs a fresh handler, so initCamera builds one.
        captureHandler = null;
        lastRawResult = null;

        SurfaceView surfaceView = binding.vCapturePreview;
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface already exists, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for the surface callbacks.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        }
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        source = IntentSource.NONE;
        characterSet = null;
        // The 100 ms task opens the camera even if surfaceCreated has not run yet, as long as
        // hasSurface is false and a holder is set.
        ExecutorUtils.postDelayed(openCameraTask, 100L);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The guard means repeated surfaceCreated calls post at most one task until hasSurface is
        // cleared again.
        if (!hasSurface) {
            hasSurface = true;
            MainThreadHandler.postToMainDelayed(openCameraTask, 500L);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        hasSurface = false;
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void presenterDetach() {
        if (lifecycleHelper != null) {
            lifecycleHelper.reset();
        }
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (beepManager != null) {
            beepManager.close();
        }
        super.presenterDetach();
    }

    /**
     * torchOn mirrors the torch state, and the icon's selected state follows it.
     */
    public void toggleTorch() {
        if (torchOn) {
            cameraManager.setTorch(false);
            torchOn = false;
            binding.ivCaptureFlashlight.setSelected(false);
        } else {
            cameraManager.setTorch(true);
            torchOn = true;
            binding.ivCaptureFlashlight.setSelected(true);
        }
    }

    private void setupFlashlightListener() {
        binding.ivCaptureFlashlight.setOnClickListener(v -> {
            onFlashlightClick(v);
        });
    }

    private void onFlashlightClick(View v) {
        // A true result from checkClickAllowed drops the click.
        if (checkClickAllowed(v)) {
            return;
        }
        this.toggleTorch();
    }

    /**
     * pageId is stored under "exhibitionId" and subTitle under "targetId" in the fragment
     * arguments.
     */
    public static ScanFragment newInstance(String pageId, String subTitle) {
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        args.putString("exhibitionId", pageId);
        args.putString("targetId", subTitle);
        fragment.setArguments(args);
        return fragment;
    }
}
