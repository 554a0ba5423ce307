/*
 * Opens ARouter routes by path or Uri, or fetches a Fragment registered under a path. All
 * path-based `to` overloads funnel into the six-argument form. That form builds a Postcard,
 * attaches the optional bundle and flags, and then picks a navigation call from the context and
 * request code. The value -1 means "not set" for both flags and requestCode.
 */
package com.alibaba.digitalexpo.base.utils.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteUtil {

    public static void to(String path) {
        to(null, path);
    }

    public static void to(Context context, String path) {
        to(context, path, null);
    }

    public static void to(Context context, String path, Bundle bundle) {
        to(context, path, bundle, -1);
    }

    public static void to(Activity activity, String path, int requestCode) {
        to(activity, path, null, requestCode);
    }

    public static void to(Context context, String path, Bundle bundle, int requestCode) {
        to(context, path, bundle, -1, requestCode, null);
    }

    public static void to(Context context, String path, int flags, int requestCode) {
        to(context, path, null, flags, requestCode, null);
    }

    /**
     * Example: an Activity with requestCode 5 goes through navigation(activity, 5, callback), so a
     * result can come back to it. A plain Context, or any requestCode of -1, uses
     * navigation(context, callback). A null context uses the no-argument form, and the callback is
     * then not passed on.
     */
    public static void to(Context context, String path, Bundle bundle, int flags, int requestCode, NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        if (flags != -1) {
            postcard.withFlags(flags);
        }
        if (context == null) {
            postcard.navigation();
        } else if (context instanceof Activity && requestCode != -1) {
            postcard.navigation((Activity) context, requestCode, callback);
        } else {
            postcard.navigation(context, callback);
        }
    }

    public static void to(Uri uri) {
        ARouter.getInstance().build(uri).navigation();
    }

    public static void to(Context context, Uri uri) {
        ARouter.getInstance().build(uri).navigation(context);
    }

    public static Fragment buildFragment(String path) {
        return buildFragment(path, null);
    }

    /**
     * The navigation result is cast to Fragment, so the path must resolve to a Fragment route or
     * the cast throws.
     */
    public static Fragment buildFragment(String path, Bundle bundle) {
        if (bundle == null) {
            return (Fragment) ARouter.getInstance().build(path).navigation();
        }
        return (Fragment) ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
