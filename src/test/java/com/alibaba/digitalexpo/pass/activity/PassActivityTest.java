/*
 * Robolectric tests that drive the entrance ticket check end to end against an ExpoServer started
 * once for the class. Each test signs a sponsor in, routes to the check and feeds it input the way
 * the hardware would: QR codes drawn into camera preview frames, a card-scanner result pushed into
 * the scanner view's callback, or a preset face-verification result. The @Before step clears
 * preferences and registers a back camera, so every test starts as a fresh install that has a
 * camera. The helpers reach the scanner's camera by reflection, poll the main looper through
 * AppRunner and launch whatever page the app starts next. The tests then assert the result page's
 * text and which activities have finished.
 */
package com.alibaba.digitalexpo.pass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.dialog.SwitchPassPointDialog;
import com.alibaba.digitalexpo.pass.fragment.OcrFragment;
import com.alibaba.digitalexpo.pass.fragment.ScanFragment;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.network.model.OCRInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.shouzhong.scanner.Callback;
import com.shouzhong.scanner.Result;
import com.shouzhong.scanner.ScannerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import server.ExpoServer;

/** Ticket checking at the entrance against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassActivityTest {

    /**
     * Shared by every test in the class, so a change a test makes to its data must be undone
     * before the next test runs.
     */
    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This must run before Robolectric creates the app, because AppRunner.startServer sets the
        // property the app reads as it starts.
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        // Preferences are cleared synchronously, so a pass point kept by one test (see
        // switchedPassPointIsKeptAndChecksThere) does not carry over and every test opens on East
        // Gate.
        PreferencesManage.getInstance().clearSync();
        // Robolectric's camera shadow knows no camera until one is added, so without this the
        // scanner would have nothing to open at id 0.
        addBackCamera();
    }

    /** The device's back camera, mounted a quarter turn as phones have it. */
    public static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    public static void grant(boolean granted) {
        // All three permissions are granted or denied together; the denial test passes false so
        // that the check asks and gets refused.
        String[] all = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(all);
        }
    }

    /** Signs the sponsor in and opens the ticket check from the main screen. */
    static Activity openPass() throws Exception {
        // signIn returns the main screen; navigate only records the start intent, which
        // nextStartedActivity takes off the queue and launch follows.
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Router.navigate(main, "/pass_module/passActivity");
        return AppRunner.launch(AppRunner.nextStartedActivity());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return ((CommonToolBar) activity.findViewById(R.id.ctb_title)).getTitle();
    }

    /** The camera that the scanner opened, once it is previewing. */
    public static Camera camera(Supplier<CameraManager> scanner) throws Exception {
        // The supplier is asked again on every poll, because the ScanFragment and its
        // CameraManager exist only after the activity has set up; the private "camera" field is
        // read only once isOpen reports true.
        AppRunner.waitFor(() -> scanner.get() != null && scanner.get().isOpen());
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(scanner.get());
    }

    static ScanFragment scanner(Activity pass) {
        for (Object fragment : ((FragmentActivity) pass).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScanFragment) {
                return (ScanFragment) fragment;
            }
        }
        // A null here tells camera() that the scan tab is not ready yet.
        return null;
    }

    /** A preview frame (NV21) of the camera's size that shows the QR code of the text in its middle. */
    public static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 stores width*height luma bytes followed by half as many interleaved chroma bytes;
        // for example, a 640x480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Chroma 128 is neutral (no colour), and the luma fill of 255 that follows makes the whole
        // frame plain white.
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // The code is centred, so the preview must be at least 200 pixels each way; at 640x480,
        // left = 220 and top = 140.
        int left = (size.width - 200) / 2;
        int top = (size.height - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // Only luma is written: each dark module becomes a black pixel, and the chroma
                    // plane stays neutral.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** Shows the code to the camera, frame after frame, until the condition holds. */
    public static void show(Camera camera, String text, BooleanSupplier until) throws Exception {
        // The frame is built once and delivered again on every poll, so a frame that arrives
        // before the scanner is ready, or that fails to decode, is simply retried.
        byte[] frame = frame(camera, text);
        AppRunner.waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return until.getAsBoolean();
        });
    }

    /** Shows the code to the scan tab's camera until the app opens a page. */
    static Activity scan(Activity pass, String text) throws Exception {
        // A one-element array lets the lambda keep the intent it found, because a local variable
        // captured by a lambda must stay effectively final.
        Intent[] next = new Intent[1];
        show(camera(() -> scanner(pass) == null ? null : scanner(pass).getCameraManager()), text,
                () -> (next[0] = AppRunner.nextStartedActivity()) != null);
        return AppRunner.launch(next[0]);
    }

    @Test
    public void scannedTicketShowsItsHolderAndBackHomeClosesTheCheck() throws Exception {
        grant(true);
        Activity pass = openPass();
        // The title changes from its default only once the server's pass points have loaded, and
        // East Gate is the point selected on a fresh install.
        AppRunner.waitFor(() -> "East Gate".equals(title(pass)));
        AppRunner.screenshot(pass, "PassActivity");

        Activity result = scan(pass, "EXPO-2026-0001");
        assertEquals("Liu Yang", text(result, R.id.tv_ticket_holder));
        assertEquals("Visitor ticket", text(result, R.id.tv_ticket_type));
        AppRunner.screenshot(result, "PassVerifyResultActivity");
        result.findViewById(R.id.btn_back_home).performClick();
        // Idling lets the finish calls run; back-home closes the result page and the check
        // underneath it.
        AppRunner.idle();
        assertTrue(result.isFinishing());
        assertTrue(pass.isFinishing());
    }

    /**
     * Returns the first attached fragment of the type, or null; the tests wait on a non-null
     * result while a dialog or tab is still being added.
     */
    static <T> T fragment(Activity activity, Class<T> type) {
        for (Object fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static Activity nextPage() throws Exception {
        Intent[] next = new Intent[1];
        // The poll stores each intent it takes, because nextStartedActivity removes an intent from
        // the queue as it returns it.
        AppRunner.waitFor(() -> (next[0] = AppRunner.nextStartedActivity()) != null);
        return AppRunner.launch(next[0]);
    }

    @Test
    public void idCardAndFaceChecksShowTheHolderAndContinueReturns() throws Exception {
        grant(true);
        Activity pass = openPass();
        AppRunner.waitFor(() -> "East Gate".equals(title(pass)));
        pass.findViewById(R.id.tv_id_card_verify).performClick();
        // The ID-card tab replaces the scan tab with an OcrFragment, whose view holds the card
        // scanner.
        AppRunner.idle();
        // The card scanner (a camera device) reads an ID card.
        ScannerView scanner = fragment(pass, OcrFragment.class).getView().findViewById(R.id.scanner_view);
        // The private callback is called directly with a Result, as the card scanner would call it
        // after reading a card.
        Field callback = ScannerView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        Result card = new Result();
        card.type = 1;
        card.data = "{\"cardNumber\":\"110101198505052345\"}";
        ((Callback) callback.get(scanner)).result(card);
        Activity result = nextPage();
        assertEquals("Zhao Min", text(result, R.id.tv_ticket_holder));
        assertEquals("Visitor ticket\nVIP ticket", text(result, R.id.tv_ticket_type));
        // One card matches several tickets, so the page lists the ticket types line by line and
        // shows how many were found.
        assertEquals("3 tickets found", text(result, R.id.tv_multiple_ticket_tips));
        result.findViewById(R.id.btn_continue).performClick();
        assertTrue(result.isFinishing());
        // Continue closes only the result page, leaving the check open for the next visitor.
        assertFalse(pass.isFinishing());

        // The face check reads the holder's ID card with the face.
        OCRInfo face = new OCRInfo();
        face.certNo = "330102199001011234";
        // The face check's outcome is set before the tap, so the verification returns this
        // certificate number at once.
        ZIMFacade.setVerifyResult(1000, face);
        AppRunner.idle();
        pass.findViewById(R.id.tv_real_person_verify).performClick();
        assertEquals("Liu Yang", text(nextPage(), R.id.tv_ticket_holder));
    }

    @Test
    public void switchedPassPointIsKeptAndChecksThere() throws Exception {
        grant(true);
        Activity pass = openPass();
        AppRunner.waitFor(() -> "East Gate".equals(title(pass)));
        pass.findViewById(R.id.btn_switch).performClick();
        // The dialog is a fragment that is added asynchronously, so its view is read only once it
        // is attached.
        AppRunner.waitFor(() -> fragment(pass, SwitchPassPointDialog.class) != null);
        View dialog = fragment(pass, SwitchPassPointDialog.class).getView();
        RecyclerView points = dialog.findViewById(R.id.rv_pass_point);
        // Position 2 is the third row; the title wait below shows that this row is VIP Lounge.
        AppRunner.row(points, 2).performClick();
        dialog.findViewById(R.id.btn_sure).performClick();
        AppRunner.waitFor(() -> "VIP Lounge".equals(title(pass)));

        Activity result = scan(pass, "EXPO-2026-0001");
        // The ticket that opens East Gate is refused at this point, which shows that checks go to
        // the switched point.
        assertEquals("Check failed", text(result, R.id.tv_result));
        assertEquals("该通道不支持此门票 The ticket does not open this entrance", text(result, R.id.tv_fail_reason));
        result.findViewById(R.id.btn_back_home).performClick();
        AppRunner.idle();
        assertTrue(pass.isFinishing());

        // Opening the check again reads the kept point from preferences, so the title is VIP
        // Lounge without another switch.
        Router.navigate(pass, "/pass_module/passActivity");
        Activity again = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> "VIP Lounge".equals(title(again)));
    }

    @Test
    public void aPassPointGoneFromTheServerGivesWayToTheFirstLeft() throws Exception {
        grant(true);
        Activity pass = openPass();
        AppRunner.waitFor(() -> "East Gate".equals(title(pass)));
        // Moving pp1 out of exhibition e1 drops it from the list; tapping switch reloads that
        // list, and the app falls back to the first point left.
        server.first("passPoints", "id", "pp1").addProperty("exhibitionId", "closed");
        try {
            pass.findViewById(R.id.btn_switch).performClick();
            AppRunner.waitFor(() -> "VIP Lounge".equals(title(pass)));
        } finally {
            // Restored in finally because the server outlives this test and the other tests expect
            // East Gate.
            server.first("passPoints", "id", "pp1").addProperty("exhibitionId", "e1");
        }
    }

    @Test
    public void deniedPermissionClosesTheCheck() throws Exception {
        grant(false);
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        // Intents are drained so that the next intent is the check itself, not one started by the
        // main screen.
        while (AppRunner.nextStartedActivity() != null) {
            // the main screen's own permission requests, left unanswered
        }
        Router.navigate(main, "/pass_module/passActivity");
        // The check is built directly, not through AppRunner.launch, so that its permission
        // request can be answered before anything else runs.
        Activity pass = Robolectric.buildActivity(PassActivity.class, AppRunner.nextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(pass).getLastRequestedPermission();
        // One denial for each permission requested, in the same order as the request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        pass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(pass.isFinishing());
    }
}
