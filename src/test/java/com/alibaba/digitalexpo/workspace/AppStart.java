/*
 * Runs a single test that starts the app and records the screen it reaches, against an ExpoServer
 * that lives for the class. AppRunner does the launching and the sign-in, and the system property
 * expo.account decides which of the two paths the test takes.
 */
package com.alibaba.digitalexpo.workspace;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.ExpoServer;

/**
 * The app's start (README): the stand-in app server starts and the app is pointed at it,
 * Robolectric creates MainApplication from the manifest, the launcher activity is launched as
 * Android would, and the screen it reaches is written to target/screens/. With -Dexpo.account=ACCOUNT
 * the run agrees to the privacy dialog and signs in with that account and the code the server sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static ExpoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        String account = System.getProperty("expo.account");
        // Without an account, only the launcher chain is followed, so the result is whatever
        // screen it stops on.
        Activity activity = account == null ? AppRunner.launch(AppRunner.launcherIntent()) : AppRunner.signIn(server, account);
        AppRunner.idle();
        // The file is named after the screen's simple class name, so each different screen reached
        // writes its own picture.
        File png = AppRunner.screenshot(activity, activity.getClass().getSimpleName());
        System.out.println("Reached " + activity.getClass().getName() + ", screen: " + png);
    }
}
