/*
 * Decides whether a bottom navigation bar is showing and how tall it is. When RomUtil.isEmui() is
 * true, it reads the navigationbar_is_min system setting and caches the answer. A ContentObserver
 * then keeps that cache current and notifies registered listeners. On other devices it first
 * checks a framework resource and a system property, then compares the visible window height with
 * the real screen height. Answers live in static fields, so a cached value is reused until
 * something overwrites it.
 */
package com.alibaba.digitalexpo.base.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import com.alibaba.digitalexpo.base.BaseApp;
import app.ui.util.RomUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBarUtil {

    /**
     * The result is cached in hasNavigation and returned at once on later calls. It starts from
     * the framework bool config_showNavigationBar, which the property qemu.hw.mainkeys then
     * overrides: "1" forces false and "0" forces true. Any other value, or a reflection failure,
     * keeps the resource value. Because later calls return early, only the call that computes a
     * true answer on EMUI registers the observer.
     */
    public static boolean hasDeviceHasNavigationBar(Activity context) {
        if (hasNavigation != null) return hasNavigation;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigation = rs.getBoolean(id);
        }
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection. Its
            // get method is static, so the Class object passed to invoke serves only as an ignored
            // receiver.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation = true;
            }
        } catch (Exception e) {
        }

        if (hasNavigation && RomUtil.isEmui()) {
            registerNavigationBarObserver();
        }

        return hasNavigation;
    }

    /**
     * Null until hasDeviceHasNavigationBar computes it.
     */
    private static Boolean hasNavigation;

    private static final String HUAWEI_NAVIGATION_BAR_KEY =
            "navigationbar_is_min";
    /**
     * Watches the setting in Settings.System below API 21 and in Settings.Global from 21 on,
     * matching where onChange reads it. new Handler() binds to the calling thread's Looper, so
     * change callbacks arrive on that thread, which must have a Looper.
     */
    private static void registerNavigationBarObserver() {
        if (Build.VERSION.SDK_INT < 21) {
            // 4.4 4.3 4.2 4.1
            BaseApp.getApplication().getContentResolver().registerContentObserver(Settings.System.getUriFor(HUAWEI_NAVIGATION_BAR_KEY),
                    true, new HuaweiNavigationBarContentObserver(new Handler()));

        } else {
            BaseApp.getApplication().getContentResolver().registerContentObserver(Settings.Global.getUriFor(HUAWEI_NAVIGATION_BAR_KEY),
                    true, new HuaweiNavigationBarContentObserver(new Handler()));

        }
    }

    /**
     * Listeners are kept in registration order, and addNavigationBarListener skips a listener that
     * is already present. The list is static and has no locking, so it is meant to be touched from
     * one thread.
     */
    private static List<BottomNavigationBarChangeListener> sBottomNavigationBarChangeListenerList = new ArrayList<>();

    public static void addNavigationBarListener(BottomNavigationBarChangeListener listener) {
        if (!sBottomNavigationBarChangeListenerList.contains(listener)) {
            sBottomNavigationBarChangeListenerList.add(listener);
        }
    }

    public static void removeNavigationBarListener(BottomNavigationBarChangeListener listener) {
        sBottomNavigationBarChangeListenerList.remove(listener);
    }

    public static interface BottomNavigationBarChangeListener {

        void onNavigationChanged(boolean hasBottomShow);

    }

    private static class HuaweiNavigationBarContentObserver extends ContentObserver {

        public HuaweiNavigationBarContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            int huaweiNavigationBarState;

            if (Build.VERSION.SDK_INT < 21) {
                huaweiNavigationBarState = Settings.System.getInt(BaseApp.getApplication().getContentResolver(),HUAWEI_NAVIGATION_BAR_KEY, 0);
            } else {
                huaweiNavigationBarState = Settings.Global.getInt(BaseApp.getApplication().getContentResolver(),HUAWEI_NAVIGATION_BAR_KEY, 0);
            }


            if (huaweiNavigationBarState == 1) {
                isHUAWEINavigationBarShow = false;
            } else {
                isHUAWEINavigationBarShow = true;
            }

            // Walks the list from the end, so a listener that removes itself inside its callback
            // does not shift the listeners still to be called.
            for (int i = sBottomNavigationBarChangeListenerList.size() - 1; i >= 0; i--) {
                BottomNavigationBarChangeListener listener = sBottomNavigationBarChangeListenerList.get(i);
                if (listener != null) {
                    listener.onNavigationChanged(isHUAWEINavigationBarShow);
                }
            }

        }
    }

    /**
     * Null means the setting has not been read yet. It is filled by isNavigationBarShow and
     * refreshed by the observer.
     */
    private static Boolean isHUAWEINavigationBarShow = null;

    /**
     * 目前有些手机是不支持虚拟按键，底部有虚拟按键的手机启动的时候判断
     */
    public static boolean isNavigationBarShow(Activity activity) {
        // On the EMUI path the setting is read once and cached. Later values reach the cache only
        // through the observer's onChange.
        if (RomUtil.isEmui()) {
            if (isHUAWEINavigationBarShow == null) {
                isHUAWEINavigationBarShow = Settings.Global.getInt(activity.getContentResolver(), HUAWEI_NAVIGATION_BAR_KEY, 0) == 1 ? false : true;
            }
            return isHUAWEINavigationBarShow;
        } else {
            return checkNavigationBarBySize(activity);
        }
    }

    /**
     * 检查是否存在虚拟按键，从rect进行对比
     *
     * @return true 有 false 没有
     */
    private static boolean checkNavigationBarBySize(Activity activity) {

        if (activity == null) {
            return false;
        }
        // A device that reports no navigation bar at all skips the size comparison.
        if (!hasDeviceHasNavigationBar(activity)) {
            return false;
        }

        Rect rect = new Rect();
        try {
            // A ClassCastException here is treated as "no bar" rather than passed on to the
            // caller.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } catch (ClassCastException cce) {
            cce.printStackTrace();
            return false;
        }
        int turHeight = rect.height();

        // The visible frame excludes the status bar, so the status bar height is taken off the
        // real height before comparing.
        int statusBarHeight = getStatusBarHeight();
        int fullHeight = getRealHeight() - statusBarHeight;

        // On a device with a bar, any difference counts as a bar. Example: real height 2340, status
        // bar 80, so full height is 2260. A visible height of 2260 means no bar; 2130 means a bar.
        return fullHeight!=turHeight;
    }

    /**
     * 获取状态栏的高度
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

    private static int getRealHeight() {
        int dpi = 0;

        WindowManager windowManager = (WindowManager) BaseApp.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17, getRealSize reports the full physical height including system bars. Below
        // it, getSize is the only option and reports the app's usable area.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        dpi = point.y;
        return dpi;
    }

    /**
     * Returns 0 when no bar is showing. Otherwise it returns the framework dimension
     * navigation_bar_height in pixels, whatever state the bar is in.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (!BottomNavigationBarUtil.isNavigationBarShow(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);

        return height;
    }
}
