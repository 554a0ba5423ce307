/*
 * A thin static front over the route helper and ARouter. Each method passes its path, and any
 * Bundle or request code, straight through to open a page or build a Fragment.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.digitalexpo.base.utils.route.RouteUtil;

/**
 * 页面路由：按 ARouter 路径打开页面或创建 Fragment。
 */
public class Router {

    public static void navigate(Context context, String path) {
        RouteUtil.to(context, path);
    }

    public static void navigateWithBundle(Context context, String path, Bundle bundle) {
        RouteUtil.to(context, path, bundle);
    }

    /**
     * The result comes back only when context is an Activity; otherwise the page just opens.
     */
    public static void navigateForResultWithBundle(Context context, String path, Bundle bundle, int requestCode) {
        RouteUtil.to(context, path, bundle, requestCode);
    }

    public static Fragment getFragment(String path) {
        return RouteUtil.buildFragment(path);
    }

    public static Fragment getFragmentWithBundle(String path, Bundle bundle) {
        return RouteUtil.buildFragment(path, bundle);
    }

    /**
     * A request to fill in (extras, transition options) before navigation(context).
     */
    public static Postcard newRequest(String path) {
        // Unlike the other methods this goes to ARouter directly and skips RouteUtil, so any
        // handling RouteUtil adds does not apply here.
        return ARouter.getInstance().build(path);
    }
}
