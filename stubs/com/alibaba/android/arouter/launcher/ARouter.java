// Stand-in for the maker's ARouter: loads the generated route tables of the app's modules
// (com.alibaba.android.arouter.routes.ARouter$$Root$$<module>) and opens their targets: an
// activity by Intent with the extras, a fragment as a new instance with the extras as arguments.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROOT_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Root$$";
    private static final String[] MODULES = {"app", "expo_base", "pass_module"};

    private static ARouter instance;

    private final Context appContext;
    private final Map<String, RouteMeta> routes = new HashMap<>();

    private ARouter(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized void init(Application application) {
        ARouter router = new ARouter(application);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            // Only the root tables of these three modules are loaded, each by class name, and
            // every group is filled at once. ARouter itself finds all generated tables, by a
            // package scan or through its build plugin, and loads each group on first use.
            for (String module : MODULES) {
                ((IRouteRoot) Class.forName(ROOT_PREFIX + module).getDeclaredConstructor().newInstance()).loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getDeclaredConstructor().newInstance().loadInto(router.routes);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: route tables could not be loaded", e);
        }
        // A second init builds a new router and replaces this one, whereas ARouter ignores init
        // once it has succeeded.
        instance = router;
    }

    public static synchronized ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter: call init(application) first");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }

    /**
     * Without a context the application context starts the activity in a new task. A request code
     * of 0 or more asks an Activity for a result. A path with no route returns null.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        // No interceptors run here and onFound is never called, unlike in ARouter. A lost route
        // with no callback simply returns null, instead of going to a degrade service.
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        Context current = context == null ? appContext : context;
        switch (meta.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(current, meta.getDestination());
                intent.putExtras(postcard.getExtras());
                if (postcard.getFlags() != 0) {
                    intent.setFlags(postcard.getFlags());
                }
                if (!(current instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Runnable start = () -> startActivity(current, intent, postcard, requestCode, callback);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    start.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(start);
                }
                return null;
            case FRAGMENT:
                try {
                    Fragment fragment = (Fragment) meta.getDestination().getConstructor().newInstance();
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter: cannot create " + meta.getDestination(), e);
                }
            default:
                return null;
        }
    }

    private void startActivity(Context context, Intent intent, Postcard postcard, int requestCode, NavigationCallback callback) {
        if (requestCode >= 0 && context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, postcard.getOptionsBundle());
        } else {
            ActivityCompat.startActivity(context, intent, postcard.getOptionsBundle());
        }
        if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }
}
