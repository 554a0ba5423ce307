/*
 * Builds an intent that opens the system's app details settings page for a given package.
 */
package com.alibaba.digitalexpo.base.utils.os;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统设置页的跳转
 */
public final class RomTypeUtil {

    private RomTypeUtil() {
    }

    /**
     * 应用详情设置页，可从非 Activity 的 context 启动
     */
    public static Intent getAppDetailsSettingsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        // setFlags replaces any existing flags; NEW_TASK is what lets startActivity succeed from a
        // non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
