package com.alibaba.digitalexpo.workspace;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): Robolectric creates MainApplication from the manifest, the launcher
 * activity is launched as Android would, and the screen it reaches is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppRunner.launch(AppRunner.launcherIntent());
        File png = AppRunner.screenshot(activity, activity.getClass().getSimpleName());
        System.out.println("Reached " + activity.getClass().getName() + ", screen: " + png);
    }
}
