package com.alibaba.digitalexpo.pass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.fragment.ScanFragment;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;

import server.ExpoServer;

/** Ticket checking at the entrance against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassActivityTest {

    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        PreferencesManage.getInstance().clearSync();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    static void grant(boolean granted) {
        String[] all = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(all);
        }
    }

    /** Signs the sponsor in and opens the ticket check from the main screen. */
    static Activity openPass() throws Exception {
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

    /** The scan tab's open camera, once it is previewing. */
    static Camera camera(Activity pass) throws Exception {
        AppRunner.waitFor(() -> scanner(pass) != null && scanner(pass).getCameraManager() != null && scanner(pass).getCameraManager().isOpen());
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(scanner(pass).getCameraManager());
    }

    static ScanFragment scanner(Activity pass) {
        for (Object fragment : ((FragmentActivity) pass).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScanFragment) {
                return (ScanFragment) fragment;
            }
        }
        return null;
    }

    /** A preview frame (NV21) of the camera's size that shows the QR code of the text in its middle. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int left = (size.width - 200) / 2;
        int top = (size.height - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** Shows the code to the scan tab's camera until the app opens a page. */
    static Activity scan(Activity pass, String text) throws Exception {
        Camera camera = camera(pass);
        byte[] frame = frame(camera, text);
        android.content.Intent[] next = new android.content.Intent[1];
        AppRunner.waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return (next[0] = AppRunner.nextStartedActivity()) != null;
        });
        return AppRunner.launch(next[0]);
    }

    @Test
    public void scannedTicketShowsItsHolderAndBackHomeClosesTheCheck() throws Exception {
        grant(true);
        Activity pass = openPass();
        AppRunner.waitFor(() -> "East Gate".equals(title(pass)));
        AppRunner.screenshot(pass, "PassActivity");

        Activity result = scan(pass, "EXPO-2026-0001");
        assertEquals("Liu Yang", text(result, R.id.tv_ticket_holder));
        assertEquals("Visitor ticket", text(result, R.id.tv_ticket_type));
        AppRunner.screenshot(result, "PassVerifyResultActivity");
        result.findViewById(R.id.btn_back_home).performClick();
        AppRunner.idle();
        assertTrue(result.isFinishing());
        assertTrue(pass.isFinishing());
    }
}
