/*
 * Configures the status bar for Activities, Dialogs and PopupWindows. It can draw content under a
 * coloured status bar with dark or light icons, hide system bars for a popup, or undo the layout
 * flags. A static tri-state Boolean records whether immersive layout is considered supported. The
 * focus callbacks measure it only while it is null, and pre-Lollipop calls to the setters set it
 * to false. The Activity and Dialog overloads ignore null and delegate to private Window versions,
 * which share one flag sequence and differ only in the light-status-bar bit.
 */
package com.alibaba.digitalexpo.base.utils.view;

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

import com.alibaba.digitalexpo.base.utils.log.Logs;

public class ImmersiveStatusBarUtil {

    private static final boolean FEATHER_NOT_SUPPORT = false;

    /**
     * Starts as true and is only ever lowered to false by the setters. Null means "measure at the
     * next focus event", and isDeviceSupportImmersive() reports null as false.
     */
    private static Boolean isDeviceSupportImmersive = true;

    public static boolean isDeviceSupportImmersive() {
        if (isDeviceSupportImmersive == null) {
            return false;
        } else {
            return isDeviceSupportImmersive;
        }
    }

    /**
     * Called once the window has focus and the view tree is laid out. While the flag is null, it
     * compares the content view height with the display's heightPixels, and equal or taller means
     * content draws under the status bar. Example: display 2260 with content 2260 gives true.
     */
    public static void onActivityFocused(Activity activity) {
        /**
         * 拿到window focus事件，视图树基本ok，判断高度不够，自动适配
         */
        if (isDeviceSupportImmersive == null) {
            int contentHeight = activity.findViewById(android.R.id.content).
                    getHeight();
            int phoneHeight = activity.getResources().getDisplayMetrics().heightPixels;
            isDeviceSupportImmersive = contentHeight >= phoneHeight;

            activity.findViewById(android.R.id.content).requestLayout();

            // Example: with a display of 2260, content of 2180 and a status bar of 80, the gap
            // equals one status bar, so this logs "not immersive". A gap of 40 also records false,
            // but without the log.
            if (!isDeviceSupportImmersive && phoneHeight - contentHeight == getStatusBarHeight(activity)) {
                /**
                 * activity高度和手机高度差一个状态栏高度，表示没有采用沉浸式
                 */
                Logs.e("ImmersiveStatusBarUtil","不支持沉浸态");
            }
        }
    }

    /**
     * Black with alpha 0x33 (51 of 255, about 20% opacity). It replaces a fully transparent status
     * bar colour below API 23, where icons cannot be made dark.
     */
    private static final int DARK_TRANSPARENT = Color.argb(0x33, 0, 0, 0);

    /**
     * For a ViewGroup decor, the last child is measured instead of the decor itself. If there are
     * no children, nothing is recorded and the flag stays null for the next focus. requestLayout
     * runs only when the dialog fills the screen.
     */
    public static void onDialogFocused(Dialog dialog) {
        if (dialog == null) {
            return ;
        }

            /**
             * 拿到window focus事件，视图树基本ok，判断高度不够，自动适配
             */
        if (isDeviceSupportImmersive == null) {
            View decorView = dialog.getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup content = ((ViewGroup) decorView);
                if (content.getChildCount() < 1) {
                    return;
                }
                View last = content.getChildAt(content.getChildCount() - 1);
                if (last != null) {
                    decorView = last;
                } else {
                    return;
                }
            }
            int contentHeight = decorView.getHeight();
            int phoneHeight = dialog.getContext().getResources().getDisplayMetrics().heightPixels;
            isDeviceSupportImmersive = contentHeight >= phoneHeight;
            if (isDeviceSupportImmersive) {
                decorView.requestLayout();
            }
        }
    }


    /**
     * 设置状态栏字体为黑色
     *
     * @param activity 需要设置的activity
     */
    public static void setStatusBarLightMode(final Activity activity,final int bgColor) {
        if (activity == null) {
            return ;
        }
         setStatusBarLightMode(activity.getWindow(),bgColor);
    }

    /**
     * The content view must be set first, or the call only logs and returns. From Lollipop on, it
     * hides the status and navigation bars with sticky immersive mode, and fitsSystemWindows pads
     * the content for the system bars. Below Lollipop it does nothing.
     */
    public static void setStatusBarImmersive(final PopupWindow popupWindow){
        if (popupWindow == null) {
            return ;
        }
        if (popupWindow.getContentView() == null) {
            Logs.e("ImmersiveStatusBarUtil","先设置ContentView，再调用这个接口");
            return ;
        }
        View contentView = popupWindow.getContentView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            contentView.setFitsSystemWindows(true);
        }
    }

    /**
     * 设置状态栏字体为黑色
     *
     * @param dialog 需要设置的Dialog
     */
    public static void setStatusBarLightMode(final Dialog dialog,final int bgColor) {
        if (dialog == null) {
            return ;
        }
        setStatusBarLightMode(dialog.getWindow(),bgColor );
    }



    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS cleared first, because
     * setStatusBarColor only takes effect with that combination. Existing visibility bits are kept
     * by OR-ing. The light-status-bar bit, which gives dark icons, exists only from API 23, so
     * below that a transparent colour becomes DARK_TRANSPARENT so the white icons stay readable.
     */
    private static void setStatusBarLightMode(final Window window,final int bgColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorC = bgColor;
            if (Build.VERSION.SDK_INT < 23) {
                if (bgColor == Color.TRANSPARENT) {
                    colorC = DARK_TRANSPARENT;
                }
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorC);

            setFillCutoutWindow(window);

            View decor = window.getDecorView();
            int systemUI = decor.getSystemUiVisibility();
            systemUI |= (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            systemUI |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUI |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(systemUI);


        } else {
            // Pre-Lollipop windows cannot colour the status bar, so immersive support is recorded
            // as false.
            isDeviceSupportImmersive = false;
        }
    }

    public static void setStatusBarDarkMode(final Activity activity,final int bgColor) {
        if (activity == null) {
            return ;
        }
        setStatusBarDarkMode(activity.getWindow(),bgColor);
     }

    public static void setStatusBarDarkMode(final Dialog dialog,final int bgColor) {
        if (dialog == null) {
            return ;
        }
        setStatusBarDarkMode(dialog.getWindow(),bgColor);
    }

    /**
     * Same sequence as setStatusBarLightMode, except that it clears the light-status-bar bit so
     * icons stay light. Below Lollipop it does nothing and leaves isDeviceSupportImmersive
     * unchanged.
     */
    private static void setStatusBarDarkMode(final Window window,final int bgColor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int colorC = bgColor;
            if (Build.VERSION.SDK_INT < 23) {
                if (bgColor == Color.TRANSPARENT) {
                    colorC = DARK_TRANSPARENT;
                }
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorC);
            View decor = window.getDecorView();

            setFillCutoutWindow(window);

            int systemUI = decor.getSystemUiVisibility();
            systemUI |= (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            systemUI |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUI &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(systemUI);
        }
    }

    /**
     * 取消状态栏的沉浸式.
     *
     */
    public static void cancelStatusBarImmersive(Activity activity) {
        // Clears FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the four visibility bits that the mode
        // setters add. It leaves the status bar colour and the cutout mode as they were. Below
        // Lollipop it only records immersive support as false.
        if (activity == null) {
             return ;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decor = window.getDecorView();
            int systemUI = decor.getSystemUiVisibility();
            systemUI &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUI &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUI &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
            systemUI &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(systemUI);

        } else {
            isDeviceSupportImmersive = false;
        }
    }

    /**
     * 获取状态栏的高度
     *
     * @return 高度
     */
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when isFullScreen says the status bar is hidden. Otherwise it returns the
        // framework dimension status_bar_height in pixels, or 0 if that resource is missing.
        boolean isFullScreen = isFullScreen(context);
        if (isFullScreen) {
            return 0;
        }

        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static boolean isFullScreen(Context context) {
        boolean isFull = false;
        // The Activity check must come first, because an Activity is also a ContextThemeWrapper
        // and would otherwise always count as not fullscreen. ContextThemeWrapper and Application
        // return false, and any other Context counts as fullscreen, giving a status bar height of
        // 0.
        if (context instanceof Activity) {
            int flag = ((Activity) context).getWindow().getAttributes().flags;
            if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                isFull = true;
            }
        } else if(context instanceof ContextThemeWrapper){
            isFull = false;
        } else if(context instanceof Application){
            isFull = false;
        } else {
            isFull = true;
        }

        return isFull;
    }

    /**
     * From API 28, lets the window extend into short-edge display cutouts. Both mode setters call
     * it, so content drawn under the status bar also fills the cutout area; earlier versions are
     * left unchanged.
     */
    private static void setFillCutoutWindow(Window window){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

}
