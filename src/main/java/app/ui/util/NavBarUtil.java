/*
 * Answers whether the device has a navigation bar and whether it is currently shown, and gives its
 * height. hasNavBar computes the answer once from a platform bool resource and a system property,
 * then caches it in a static field. On ROMs detected by RomUtil.isEmui, visibility comes from a
 * global setting cached in navBarShown. A ContentObserver registered from hasNavBar keeps that
 * value current and notifies the registered listeners. On other ROMs, visibility is measured on
 * each call by comparing the visible window frame with the real screen height minus the status
 * bar.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.digitalexpo.base.BaseApp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 系统无虚拟键相关
 */
public class NavBarUtil {

    /**
     * Cached answer of hasNavBar; once set it is returned without recomputing.
     */
    private static Boolean navBarConfigured;
    /**
     * Null until the isEmui path first reads the setting or the observer first fires.
     */
    private static Boolean navBarShown = null;
    private static List<NavBarListener> listeners = new ArrayList<>();
    private static final String NAV_MIN_KEY = "navigationbar_is_min";

    public static Boolean getNavBarShown() {
        return navBarShown;
    }

    public static Boolean setNavBarShown(Boolean navBarShown) {
        NavBarUtil.navBarShown = navBarShown;
        return navBarShown;
    }

    public static List getListeners() {
        return listeners;
    }

    public static void addListener(NavBarListener listener) {
        // Adding the same listener twice has no effect; contains uses equals.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * On a device that has a nav bar, any difference between the visible frame height and the real
     * screen height minus the status bar counts as a visible nav bar. For example, screen 2340 and
     * status bar 80 give 2260; a frame of 2130 means "shown".
     */
    private static boolean isNavBarVisibleByFrame(Activity activity) {
        if (activity == null) return false;
        if (!hasNavBar(activity)) return false;
        Rect r = new Rect();
        try {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
        int H = r.height();
        int top = getStatusBarHeight();
        int fullHeight = getScreenHeight() - top;
        return H != fullHeight;
    }

    public static int getNavBarHeight(Activity activity) {
        if (isNavBarShown(activity)) {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // The height is the platform navigation_bar_height dimension, returned only while the
            // bar counts as shown; otherwise 0.
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    private static int getScreenHeight() {
        WindowManager mWindowManager = (WindowManager) BaseApp.getApplication().getSystemService(Context.WINDOW_SERVICE);;
        final Point realSize = new Point();
        // From API 17, getRealSize includes areas taken by system decorations, which the frame
        // comparison needs; older releases fall back to getSize.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            mWindowManager.getDefaultDisplay().getRealSize(realSize);
        } else {
            mWindowManager.getDefaultDisplay().getSize(realSize);
        }

        return realSize.y;
    }

    /**
     * 通过系统资源文件获取状态栏的高度
     *
     * @return 状态栏高度
     */
    private static int getStatusBarHeight() {
        int result = 0;
        int resourceId = BaseApp.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = BaseApp.getApplication().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasNavBar(Activity activity) {
        if (navBarConfigured != null) {
            return navBarConfigured;
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // The platform resource gives the first answer. The property overrides it: "1" gives
        // false, "0" gives true, and any other value keeps the resource answer. Reflection
        // failures are swallowed and also keep it.
        if (id > 0) {
            navBarConfigured = res.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            //判断是否存在虚拟按键
            if ("1".equals(navBarOverride)) {
                navBarConfigured = false;
            } else if ("0".equals(navBarOverride)) {
                navBarConfigured = true;
            }
        } catch (Exception e) {

        }
        // Because later calls return the cached value, the observer is registered on the first
        // call that computes the answer, and only on isEmui ROMs with a bar.
        if (navBarConfigured && RomUtil.isEmui()) {
            registerNavBarObserver();
        }
        return navBarConfigured;
    }

    public static boolean isNavBarShown(Activity activity) {
        if (RomUtil.isEmui()) {
            if (navBarShown == null) {
                // A stored value of 1 means minimized and thus not shown; a missing setting
                // defaults to 0, meaning shown. The value is read once here, and the observer
                // keeps it current afterwards.
                navBarShown = Settings.Global.getInt(activity.getContentResolver(), NAV_MIN_KEY, 0) == 1 ? false : true;
            }
            return navBarShown;
        } else {
            return isNavBarVisibleByFrame(activity);
        }
    }

    private static void registerNavBarObserver() {
        // The observer reads the same table chosen here, System below API 21 and Global from there
        // on, so registration and reads stay consistent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            BaseApp.getApplication().getContentResolver().registerContentObserver(Settings.System.getUriFor(NAV_MIN_KEY)
                    , true, new NavBarObserver(new Handler()));
        } else {
            BaseApp.getApplication().getContentResolver().registerContentObserver(Settings.Global.getUriFor(NAV_MIN_KEY)
                    , true, new NavBarObserver(new Handler()));
        }
    }

    public static void removeListener(NavBarListener listener) {
        listeners.remove(listener);
    }

    /**
     * 导航栏变化回调接口
     */
    public static interface NavBarListener {
        void onNavBarVisibilityChanged(boolean visible);
    }

    public static class NavBarObserver extends ContentObserver {

        public NavBarObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {//设置值改变以后就会回调
            int value = Build.VERSION.SDK_INT < 21 ? Settings.System.getInt(BaseApp.getApplication().getContentResolver(), NAV_MIN_KEY, 0) :
                    Settings.Global.getInt(BaseApp.getApplication().getContentResolver(), NAV_MIN_KEY, 0);
            if (value == 1) {
                NavBarUtil.setNavBarShown(false);
            } else {
                NavBarUtil.setNavBarShown(true);
            }
            // Iterating from the end lets a listener remove itself during its callback without
            // causing the next listener to be skipped.
            for (int i = NavBarUtil.getListeners().size() - 1; i >= 0; i--) {
                NavBarListener listener = (NavBarListener) NavBarUtil.getListeners().get(i);
                if (listener != null) {
                    listener.onNavBarVisibilityChanged(NavBarUtil.getNavBarShown());
                }
            }
        }
    }
}
