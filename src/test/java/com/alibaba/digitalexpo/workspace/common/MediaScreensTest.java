/*
 * Tests for the video player and the picture viewer, each opened from the signed-in main screen by
 * a route with a Bundle of arguments, against an ExpoServer shared by the class. The player test
 * waits for the loading dialog to close and then taps the player area. The viewer tests page
 * between a server image and a local tall image, then open a chat image. They assert the page
 * indicator and the files the viewer writes into the external cache.
 */
package com.alibaba.digitalexpo.workspace.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.router.Router;
import server.ExpoServer;

/** The video player and the picture viewer that the detail and chat screens open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaScreensTest {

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
    }

    @Test
    public void playerPlaysTheVideoAndATapClosesIt() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        Bundle bundle = new Bundle();
        // The video comes from the server's files, so playback depends on the server answering.
        bundle.putString("url", server.url() + "/files/live/replay.mp4");
        Router.navigateWithBundle(main, "/app/playerActivity", bundle);
        Activity player = AppRunner.launch(AppRunner.nextStartedActivity());
        // The latest dialog is taken right after launch; it is taken to be the loading dialog,
        // whose closing means the video is ready.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRunner.waitFor(() -> !loading.isShowing());
        // Once the video plays, the thumbnail is hidden.
        assertEquals(View.GONE, player.findViewById(R.id.iv_thumbnail).getVisibility());
        ((View) player.findViewById(R.id.view_player).getParent()).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void pictureViewerPagesShowsLongImagesAndChatImages() throws Exception {
        Activity main = AppRunner.signIn(server, "sponsor@expo.test");
        File tall = new File(main.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(tall)) {
            // A 20x100 image, five times taller than wide, is used for the long-image case.
            Bitmap.createBitmap(20, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keyStringArray", new ArrayList<>(Arrays.asList(server.url() + "/files/live/cover.png", tall.getPath())));
        // Index 1 opens on the second picture, so the indicator reads 2/2.
        bundle.putInt("keyIndex", 1);
        Router.navigateWithBundle(main, "/app/pictureViewerActivity", bundle);
        Activity viewer = AppRunner.launch(AppRunner.nextStartedActivity());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());
        File saved = new File(viewer.getExternalCacheDir(), "viewerImg/poster.png");
        // Opening the local picture saves a copy under viewerImg in the external cache; the test
        // waits for it because saving finishes after launch.
        AppRunner.waitFor(saved::exists);
        ((ViewPager2) viewer.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        AppRunner.idle();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());

        Bundle chat = new Bundle();
        chat.putStringArrayList("keyStringArray", new ArrayList<>(Arrays.asList(server.url() + "/files/live/cover.png")));
        // With a file name given, a chat picture is kept under that name in im_media.
        chat.putStringArrayList("keyFileName", new ArrayList<>(Arrays.asList("chat-1.png")));
        chat.putString("keyFromType", "PIC_FROM_TYPE_IM");
        chat.putString("keyIMCookie", "");
        Router.navigateWithBundle(main, "/app/pictureViewerActivity", chat);
        Activity chatViewer = AppRunner.launch(AppRunner.nextStartedActivity());
        // The drawable appears only after the image has loaded from the server.
        AppRunner.waitFor(() -> ((ImageView) chatViewer.findViewById(R.id.photo_view)).getDrawable() != null);
        assertTrue(new File(chatViewer.getExternalCacheDir(), "im_media/chat-1.png").exists());
        AppRunner.screenshot(chatViewer, "PictureViewer");
    }
}
