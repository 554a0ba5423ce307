package com.alibaba.digitalexpo.workspace.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.dialog.UpdateDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ExpoServer;

/** Self-update: the main screen checks the version record as the network is validated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateUtilTest {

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
    public void freshInstall() throws Exception {
        PreferencesManage.getInstance().clearSync();
        // What Android has done before the app's screen starts: WorkManager started by its start-up provider.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        // FileProvider keeps the folders of the app it first served, which are an earlier test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Signs in with this version record on the server; the device's network turns validated. */
    private static FragmentActivity mainWith(String currentVersion, String minVersion) throws Exception {
        JsonObject version = server.data.getAsJsonObject("appVersion");
        version.addProperty("currentVersion", currentVersion);
        version.addProperty("minVersion", minVersion);
        FragmentActivity main = (FragmentActivity) AppRunner.signIn(server, "sponsor@expo.test");
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return main;
    }

    private static View updateDialog(FragmentActivity main) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        AppRunner.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UpdateDialog && (dialog[0] = (UpdateDialog) fragment).getView() != null));
        return dialog[0].getView();
    }

    @Test
    public void belowTheMinimumTheUpdateIsForcedAndDownloadsWithProgress() throws Exception {
        FragmentActivity main = mainWith("1.2.0", "1.1.0");
        View dialog = updateDialog(main);
        assertEquals(main.getString(R.string.text_update_title, "1.2.0"), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.group_normal).getVisibility());
        TextView progress = dialog.findViewById(R.id.tv_force_upgrade);
        List<String> shown = new ArrayList<>();
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        progress.performClick();
        AppRunner.waitFor(() -> shown.contains(main.getString(R.string.text_download_finish)));
        assertTrue(shown.contains("Downloading 100%"));
        AppRunner.screenshot(main, "UpdateDialogForced");
        File apk = new File(main.getExternalFilesDir(null), "workspace.apk");
        assertEquals(262144, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadsInTheBackground() throws Exception {
        FragmentActivity main = mainWith("1.1.0", "1.0.0");
        View dialog = updateDialog(main);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_force_upgrade).getVisibility());
        AppRunner.screenshot(main, "UpdateDialog");
        dialog.findViewById(R.id.tv_update_sure).performClick();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        AppRunner.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty()
                && main.getString(R.string.text_download_finish).equals(shadowOf(shadowOf(notifications).getNotification(1024)).getContentText().toString()));
        assertEquals(262144, new File(main.getExternalFilesDir(null), "workspace.apk").length());
    }
}
