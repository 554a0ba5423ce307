// Stand-in for the maker's Umeng share SDK: tells whether a platform's app is installed and keeps
// the last share handed to it (there is no platform app to hand it on to here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    private ShareAction lastShare;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reports onStart and then onResult at once, and never onError or onCancel, whereas Umeng
     * reports what the platform app returns.
     */
    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        listener.onStart(action.getPlatform());
        lastShare = action;
        Log.i("UMShareAPI", "share to " + action.getPlatform() + ": " + action.getMedia());
        listener.onResult(action.getPlatform());
    }

    public ShareAction getLastShare() {
        return lastShare;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
