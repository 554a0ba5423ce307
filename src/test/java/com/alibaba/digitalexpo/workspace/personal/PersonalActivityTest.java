/*
 * Drives the profile screen end to end under Robolectric. One ExpoServer is started for the whole
 * class and stopped after it, and preferences are cleared before each test so it starts signed
 * out. The test signs in, switches to the mine tab and opens the profile. It then answers the
 * avatar picker by calling the picker library's static result listener directly and waits for the
 * server's account record to hold an avatar. Last, it walks the nickname screen through refusal of
 * an empty name, its length limit, and a save whose result intent is handed back to the profile
 * screen by hand.
 */
package com.alibaba.digitalexpo.workspace.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.ExpoServer;

/** The profile: avatar and nickname, from the mine tab of an employee. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalActivityTest {

    /**
     * Shared by every test in the class; set in startServer, read by the test and by stopServer.
     */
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
        // Clears stored preferences so a session or setting from an earlier test cannot carry
        // over; clearSync completes before the test body runs.
        PreferencesManage.getInstance().clearSync();
    }

    @Test
    public void changesAvatarAndNickname() throws Exception {
        Activity main = AppRunner.signIn(server, "13900000000");
        ((BottomNavigationView) main.findViewById(R.id.v_navigation)).setSelectedItemId(R.id.tab_mine);
        // Lets the tab switch and the profile header finish loading before the user name is read.
        AppRunner.idle();
        assertEquals("Chen Liu", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        main.findViewById(R.id.v_personal).performClick();
        // performClick only records the start request; launch builds and runs that activity so its
        // views can be used.
        Activity personal = AppRunner.launch(AppRunner.nextStartedActivity());

        // The avatar: from the gallery, the picker answering with a picture the user chose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission grant above comes before this click, which shows the avatar sheet as a
        // dialog.
        personal.findViewById(R.id.v_avatar).performClick();
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.upload_display);
        // Position 1 of the sheet's list is the gallery entry, which the next line confirms by the
        // class name of the started activity.
        sheet.performItemClick(null, 1, 1);
        assertTrue(AppRunner.nextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        // The file holds only three bytes; the checks below look at the stored avatar value and
        // whether it names an existing file, not at the picture data.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.getPath());
        // The picker activity is never run; its static listener gets the chosen picture as though
        // the user had confirmed it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(chosen));
        // Upload and profile update are asynchronous, so this polls the server's account record
        // until its avatar field is no longer empty.
        AppRunner.waitFor(() -> !server.first("accounts", "account", "13900000000").get("avatar").getAsString().isEmpty());
        // The stored avatar is parsed as a URI, and its path must name a file that exists on disk.
        assertTrue(new File(android.net.Uri.parse(server.first("accounts", "account", "13900000000").get("avatar").getAsString()).getPath()).exists());
        AppRunner.screenshot(personal, "PersonalActivity");

        // The nickname: an empty one refused, then a new one saved.
        personal.findViewById(R.id.v_name).performClick();
        // Kept so that the nickname screen's result can be delivered back to the profile screen
        // against this same request.
        Intent request = AppRunner.nextStartedActivity();
        Activity modify = AppRunner.launch(request);
        // Clearing the field and pressing finish must be refused with the empty-nickname toast
        // rather than saved.
        modify.findViewById(R.id.v_clear).performClick();
        modify.findViewById(R.id.tv_finish).performClick();
        assertEquals(modify.getString(R.string.nickname_empty_tip), ShadowToast.getTextOfLatestToast());
        EditText name = modify.findViewById(R.id.et_name);
        name.setText("Chen Liu-Wang of the Green Tea Company, Exhibitor Services");
        // The longer text is cut to 40 characters, which shows the field enforces that limit.
        assertEquals(40, name.length());
        name.setText("Chen Liu-Wang");
        Thread.sleep(1100); // the screen drops a second tap within a second
        modify.findViewById(R.id.tv_finish).performClick();
        // Finishing is the sign that the save went through. Robolectric does not route the result,
        // so the next line hands it to the profile screen.
        AppRunner.waitFor(modify::isFinishing);
        shadowOf(personal).receiveResult(request, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // The new nickname must already be stored on the server's account record.
        assertEquals("Chen Liu-Wang", server.first("accounts", "account", "13900000000").get("nickName").getAsString());
        // Lets the profile screen apply the returned name before the screenshot is taken.
        AppRunner.idle();
        AppRunner.screenshot(personal, "PersonalActivityName");
    }
}
