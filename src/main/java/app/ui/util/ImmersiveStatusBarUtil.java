/*
 * Sets status bar colour, icon tone and layout flags on activity and dialog windows, and
 * full-screen flags on popup content. The two apply methods are identical except that one clears
 * and the other sets the light-status-bar bit. A static immersiveSupported flag is shared by every
 * caller. clearImmersiveFlags and applyLightStatusBarColor set it to false below API 21. The two
 * check methods measure layout heights and write it only while it is null. getStatusBarHeight
 * reads the platform dimension unless the context counts as full screen.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.common.log.Logger;

public class ImmersiveStatusBarUtil {

    /**
     * 半透明状态栏颜色
     */
    private static final int TRANSLUCENT_COLOR = Color.argb(0x33, 0, 0, 0);
    private static final boolean DEBUG = false;
    //api21以上是否支持
    private static Boolean immersiveSupported = true;

    /**
     * 清除沉浸式状态栏相关标志
     */

    public static void clearImmersiveFlags(Activity activity) {
        // A null activity is ignored rather than failing on getWindow.
        if (activity == null) return;
        // Below API 21 nothing is cleared; the shared flag is only marked unsupported.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = activity.getWindow();

            // This undoes the system-bar-background flag that the apply methods add.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decoreView = window.getDecorView();
            // Read-modify-write keeps unrelated visibility bits, removing only the four bits the
            // apply methods may have set.
            int systemUiVisibility = decoreView.getSystemUiVisibility();
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            decoreView.setSystemUiVisibility(systemUiVisibility);
        } else {
            immersiveSupported = false;
        }
    }


    /**
     * 获取状态栏高度
     *
     * @return 状态高度
     */
    public static int getStatusBarHeight(Context activity) {
        //全屏时高度为0
        if (isFullScreen(activity)) return 0;
        // If the platform dimension is not found, getIdentifier returns 0, so the height stays 0.
        int height = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static boolean isImmersiveSupported() {
        // An unset flag counts as unsupported.
        return immersiveSupported != null ? immersiveSupported : false;
    }

    private static boolean isFullScreen(Context context) {
        // An Activity is tested first because it is also a ContextThemeWrapper. An Activity counts
        // as full screen only if FLAG_FULLSCREEN is set, any other theme wrapper or an Application
        // counts as not full screen, and any other context counts as full screen, giving height 0.
        boolean authDisplay = false;
        if (context instanceof Activity) {
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                authDisplay = true;
            }
            return authDisplay;
        }
        if (context instanceof ContextThemeWrapper) {
            return authDisplay;
        }
        return !(context instanceof Application);
    }

    /**
     * 检测并设置是否支持沉浸式状态栏
     */

    public static void checkImmersiveSupport(Activity activity) {
        if (immersiveSupported == null) {
            // If the content view is at least as tall as the display, the layout reaches under the
            // status bar, and that is taken as support. The result is kept for later calls because
            // this runs only while the flag is null.
            int contentH = activity.findViewById(android.R.id.content).getHeight();
            int windowH = activity.getResources().getDisplayMetrics().heightPixels;

            immersiveSupported = contentH >= windowH ? true : false;
            activity.findViewById(android.R.id.content).requestLayout();
            // A shortfall exactly equal to the status bar height is logged as the case where the
            // layout stops below the bar.
            if (!immersiveSupported && windowH - contentH == getStatusBarHeight(activity)) {
                Logger.d("ImmersiveStatusBarUtil", "不支持沉浸态");

            }
        }
    }

    /**
     * 检测Dialog是否支持沉浸式状态栏
     */

    public static void checkDialogImmersiveSupport(Dialog dialog) {
        if (dialog == null) return;
        if (immersiveSupported == null) {
            // The measured view is the decor view's last child when the decor view is a group.
            // With no children the method returns and leaves the flag unset, so a later call can
            // measure again.
            View decorView = dialog.getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) decorView;
                if (group.getChildCount() < 1) return;
                decorView = group.getChildAt(group.getChildCount() - 1);
                if (decorView == null) return;
            }

            immersiveSupported = decorView.getHeight() >= dialog.getContext().getResources().getDisplayMetrics().heightPixels;
            if (immersiveSupported) decorView.requestLayout();
        }
    }

    /**
     * 刘海屏适配（支持全屏透明状态栏）
     */
    private static void enableShortEdgeCutout(Window window) {
        // Short-edge cutout mode needs API 28 and lets the window lay out into the cutout along
        // the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //短边模式
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusBarBgColor) {
        if (activity == null) return;
        Window window = activity.getWindow();
        applyStatusBarColor(window, statusBarBgColor);
    }


    public static void setDialogStatusBarColor(Dialog dialog, int statusBarBgColor) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        applyStatusBarColor(window, statusBarBgColor);
    }

    private static void applyStatusBarColor(Window window, int statusBarBgColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 23, a requested colour of 0 (fully transparent) is replaced by black at
            // alpha 0x33, which is 51/255, about 20%.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    && statusBarBgColor == 0) {//6.0以下并且无色设置时使用半透明色
                statusBarBgColor = TRANSLUCENT_COLOR;
            }
            int backgroundResource = statusBarBgColor;

            // The window must draw system bar backgrounds, and must not be translucent, for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(backgroundResource);

            View decorView = window.getDecorView();
            enableShortEdgeCutout(window);
            // Existing bits are kept and the layout-fullscreen and stable bits are ORed in, so
            // content is drawn beneath the status bar with stable insets.
            int systemUiVisibility = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;

            //设置状态栏字体
            if (Build.VERSION.SDK_INT >= 23) {
                // Clearing the light bit requests light icons; this clear, versus the set in
                // applyLightStatusBarColor, is the only behavioural difference between the two
                // methods.
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * 在PopupWindow中使用沉浸式状态栏
     */
    public static void setPopupImmersive(PopupWindow popupWindow) {
        if (popupWindow == null) return;
        // The content view must be set before this call; otherwise the method only logs and
        // changes nothing.
        if (popupWindow.getContentView() == null) {
            Logger.d("ImmersiveStatusBarUtil", "先设置ContentView，再调用这个接口");
            return;
        }
        View contentView = popupWindow.getContentView();
        if (Build.VERSION.SDK_INT >= 21) {
            // These flags replace the view's visibility bits instead of being ORed in, hiding both
            // the status bar and the navigation bar with sticky immersive mode. fitsSystemWindows
            // then insets the content.
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            contentView.setFitsSystemWindows(true);
        }

    }

    /**
     * 设置亮状态栏
     */
    public static void setLightStatusBarColor(Activity activity, int statusBarBgColor) {
        if (activity == null) return;

        Window window = activity.getWindow();
        applyLightStatusBarColor(window, statusBarBgColor);
    }

    public static void setLightStatusBarColor(Dialog dialog, int statusBarBgColor) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        applyLightStatusBarColor(window, statusBarBgColor);
    }

    private static void applyLightStatusBarColor(Window window, int statusBarBgColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    && statusBarBgColor == 0) {//6.0以下并且无色设置时使用半透明色
                statusBarBgColor = TRANSLUCENT_COLOR;
            }
            int backgroundResource = statusBarBgColor;

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(backgroundResource);

            enableShortEdgeCutout(window);

            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            if (Build.VERSION.SDK_INT >= 23) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        } else {
            // Unlike applyStatusBarColor, this path also marks the shared flag unsupported below
            // API 21.
            immersiveSupported = false;
        }
    }
}
