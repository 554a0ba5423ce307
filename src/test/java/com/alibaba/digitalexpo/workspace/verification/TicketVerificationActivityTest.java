package com.alibaba.digitalexpo.workspace.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.pass.activity.PassActivityTest;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.scan.activity.CaptureActivity;
import com.alibaba.digitalexpo.workspace.verification.adapter.ThroughAdapter;
import com.alibaba.digitalexpo.workspace.view.dialog.TicketVerificationTipsDialog;

import android.hardware.Camera;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ExpoServer;

/** The ticket check by entrance: the exhibition's entrances, then the camera scan at one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketVerificationActivityTest {

    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String title(Activity activity) {
        return ((CommonToolBar) activity.findViewById(R.id.v_title)).getTitle();
    }

    static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_switch)).getAdapter().getItemCount();
    }

    static TicketVerificationTipsDialog tips(Activity capture) {
        return (TicketVerificationTipsDialog) ((FragmentActivity) capture).getSupportFragmentManager().findFragmentByTag("TicketVerificationTipsDialog");
    }

    @Test
    public void scannedTicketIsCheckedAtTheEntranceAndItsPassageReported() throws Exception {
        PreferencesManage.getInstance().clearSync();
        PassActivityTest.addBackCamera();
        PassActivityTest.grant(true);
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Router.navigate(main, "/app/ticketVerificationActivity");
        Activity entrances = AppRunner.launch(AppRunner.nextStartedActivity());
        AppRunner.waitFor(() -> count(entrances) == 2);
        assertEquals("Spring Expo", title(entrances));
        AppRunner.screenshot(entrances, "TicketVerificationActivity");

        ((RecyclerView) entrances.findViewById(R.id.rv_switch)).findViewHolderForAdapterPosition(0).itemView.performClick();
        entrances.findViewById(R.id.tv_start).performClick();
        CaptureActivity capture = (CaptureActivity) AppRunner.launch(AppRunner.nextStartedActivity());
        Camera camera = PassActivityTest.camera(capture::getCameraManager);
        PassActivityTest.show(camera, "EXPO-2026-0001", () -> tips(capture) != null);
        TicketVerificationTipsDialog dialog = tips(capture);
        assertEquals("Check passed", ((TextView) dialog.getView().findViewById(R.id.tv_result)).getText().toString());
        AppRunner.screenshot(capture, "CaptureActivity");

        // The count-down runs out, and the passage is reported to the ticket service.
        for (int i = 0; i < 8; i++) {
            AppRunner.idle();
        }
        AppRunner.waitFor(() -> server.first("tickets", "ticketId", "tk1").getAsJsonArray("passages").size() == 1);
        assertTrue(tips(capture) == null || !tips(capture).isAdded());

        // Scanning goes on; an unknown code shows the service's reason.
        PassActivityTest.show(camera, "EXPO-2026-9999", () -> tips(capture) != null && tips(capture).getView() != null);
        assertEquals("未找到门票 No ticket for this code", ((TextView) tips(capture).getView().findViewById(R.id.tv_failure_message)).getText().toString());

        // Another exhibition shows its own entrances.
        entrances.findViewById(R.id.iv_sub_icon).performClick();
        Intent switchIntent = AppRunner.nextStartedActivity();
        Activity switcher = AppRunner.launch(switchIntent);
        AppRunner.waitFor(() -> ((RecyclerView) switcher.findViewById(R.id.rv_switch)).getAdapter().getItemCount() == 2);
        ((RecyclerView) switcher.findViewById(R.id.rv_switch)).findViewHolderForAdapterPosition(1).itemView.performClick();
        switcher.findViewById(R.id.tv_submit).performClick();
        shadowOf(entrances).receiveResult(switchIntent, Activity.RESULT_OK, null);
        AppRunner.waitFor(() -> "Autumn Expo".equals(title(entrances)) && count(entrances) == 1);
    }
}
