// Stand-in for the maker's ARouter: one navigation request (path, extras, flags, transition).
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Bundle optionsBundle;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Bundle getOptionsBundle() {
        return optionsBundle;
    }

    /**
     * The given extras are merged into those already held here, whereas ARouter's own Postcard
     * replaces its whole bundle with the given one; a null bundle is ignored in both.
     */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Postcard withOptionsCompat(ActivityOptionsCompat options) {
        optionsBundle = options == null ? null : options.toBundle();
        return this;
    }

    /**
     * Starts an activity route from the application context, or returns a new fragment.
     */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, -1, callback);
    }

    public void navigation(Activity activity, int requestCode, NavigationCallback callback) {
        ARouter.getInstance().navigation(activity, this, requestCode, callback);
    }
}
