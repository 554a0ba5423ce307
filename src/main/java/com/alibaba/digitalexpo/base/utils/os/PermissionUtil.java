/*
 * Wraps Android runtime permission checks and requests for activities, plus the write-settings and
 * overlay grants that need a settings screen. Below Android M every check reports granted.
 * Ordinary permissions go through checkSelfPermission, which collects the ungranted ones and asks
 * the activity to request them. When nothing is missing, the callback's run() fires at once. When
 * a request or settings page is launched, the callback is instead handed to the activity through
 * IPermissionRequestListener, so the later result can be delivered from that activity. Localized
 * permission names are resolved once at class load and joined into warning text by buildWarning.
 */
package com.alibaba.digitalexpo.base.utils.os;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.R;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * APP运行时权限申请
 *
 */
public abstract class PermissionUtil {
    /**
     * Default request code for the overloads that take no explicit code; Android returns it with
     * the activity's permission result.
     */
    public static final int PERMISSIONSREQUEST = 1;
    public static final int PERMISSIONSREQUEST_INIT = 2;
    private static final String TAG = "PermissionUtil";
    /**
     * Display names for permission groups, read from resources once when the class is first
     * loaded, so ResUtil must be able to resolve resources by then; switchToMessage returns these.
     */
    private static final String PERMISSION_CAMERA = ResUtil.getString(R.string.permission_camera);
    private static final String PERMISSION_PHONE = ResUtil.getString(R.string.permission_phone);
    private static final String PERMISSION_LOCATION = ResUtil.getString(R.string.permission_location);
    private static final String PERMISSION_AUDIO = ResUtil.getString(R.string.permission_audio);
    private static final String PERMISSION_STORAGE = ResUtil.getString(R.string.permission_storage);
    private static final String PERMISSION_CONTACTS = ResUtil.getString(R.string.permission_contacts);
    private static final String PERMISSION_SEND_SMS = ResUtil.getString(R.string.permission_send_sms);
    private static final String PERMISSION_READ_SMS = ResUtil.getString(R.string.permission_read_sms);

    public static final String SP_KEY_PERMISSION_PHONE_STATE_DIV = "permission_phone_state_div";

    /**
     * Passed to startActivityForResult by the settings-page checks, so the activity's result
     * handling can tell the write-settings page from the overlay page.
     */
    public static final int PERMISSION_REQUEST_CODE_WRITE_SETTINGS = 1701; // 写设置权限请求码
    public static final int PERMISSION_REQUEST_CODE_OVERLAY = 1702; // 悬浮窗权限请求码

    public static boolean BasePermissionReady = false;

    /**
     * Permissions for an initial request: both location levels, read storage on API 16 and above,
     * and write storage.
     */
    private static final String[] PERMISSION_INIT;

    static {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // READ_EXTERNAL_STORAGE was added in API 16, so older devices leave it out of the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PERMISSION_INIT = permissionList.toArray(new String[0]);
    }

    public static String[] getPermissionInit() {
        // Returns the shared array itself, so callers must not modify it.
        return PERMISSION_INIT;
    }

    /**
     * 返回指定权限的提示信息
     */
    private static String switchToMessage(String permission) {

        // Fine and coarse location map to the same text, as do read and write storage; any
        // permission not listed here yields an empty string.
        if (permission.equals(Manifest.permission.CAMERA)) {
            return PERMISSION_CAMERA;
        } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            return PERMISSION_PHONE;
        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return PERMISSION_LOCATION;
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return PERMISSION_STORAGE;
        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            return PERMISSION_AUDIO;
        } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {
            return PERMISSION_CONTACTS;
        } else if (permission.equals(Manifest.permission.READ_SMS)) {
            return PERMISSION_READ_SMS;
        } else if (permission.equals(Manifest.permission.SEND_SMS)) {
            return PERMISSION_SEND_SMS;
        }
        return "";
    }

    /**
     * 生成权限申请的提示
     */
    public static String buildWarning(List<String> pList) {
        // An empty list gives an empty string. Otherwise each permission's text is joined with the
        // splitter and placed into the permission_tip format; for [CAMERA, RECORD_AUDIO] the inner
        // text is camera text, splitter, audio text. A permission with no text still adds a
        // splitter before its empty entry.
        String message = "";
        if (pList.size() > 0) {
            String splitter = ResUtil.getString(R.string.permission_tip_splitter);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pList.size(); i++) {
                if (i != 0) {
                    sb.append(splitter);
                }
                sb.append(PermissionUtil.switchToMessage(pList.get(i)));
            }
            message = String.format(ResUtil.getString(R.string.permission_tip), sb.toString());
        }
        return message;
    }

    /**
     * 是否已经获取了该权限，AndroidM以下直接返回true
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        // Runtime permissions exist only from Android M, so older systems count every permission
        // as granted.
        if (!isMNC()) {
            return true;
        }
        int selfPermsission = context.checkSelfPermission(permission);
        return selfPermsission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否已经获取了全部权限，AndroidM以下直接返回true
     */
    public static boolean hasSelfPermission(Context context, String[] permissions) {
        if (!isMNC()) {
            return true;
        }
        // Stops at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            int selfPermsission = context.checkSelfPermission(permission);
            if (selfPermsission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查权限
     * 权限已经取得，返回true
     * 权限未取得，返回false，并且进行申请
     */
    public static boolean checkSelfPermission(Activity activity, String[] permissions) {
        // Uses the default request code PERMISSIONSREQUEST and no listener, so nothing is called
        // back on success.
        return checkSelfPermission(activity, permissions, null, PERMISSIONSREQUEST);
    }

    /**
     * 检查权限
     * 权限已经取得，返回true
     * 权限未取得，返回false，并且进行申请
     *
     * @param listener 权限申请的回调
     */
    public static boolean checkSelfPermission(Activity activity, String[] permissions, PermissionRequestCallback listener) {
        return checkSelfPermission(activity, permissions, listener, PERMISSIONSREQUEST);
    }

    /**
     * 申请权限，同 checkSelfPermission
     */
    public static boolean request(Activity activity, String[] permissions, PermissionCallback callback) {
        // PermissionCallback extends PermissionRequestCallback, so this resolves to the listener
        // overload with the default request code.
        return checkSelfPermission(activity, permissions, callback);
    }

    public static boolean requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        return checkSelfPermission(activity, permissions, callback);
    }

    /**
     * 兼容旧代码
     */
    @Deprecated
    public static boolean CheckSelfPermission(Activity activity, String[] permissions, PermissionRequestCallback callback) {
        return checkSelfPermission(activity, permissions, callback);
    }

    /**
     * 检查权限
     * 权限已经取得，返回true
     * 权限未取得，返回false，并且进行申请
     *
     * @param requestCode 权限申请码
     */
    public static boolean checkSelfPermission(Activity activity, String[] permissions, PermissionRequestCallback listener, int requestCode) {
        // Starts as true so that below Android M, or when every permission is already granted, the
        // listener is called with true right away.
        boolean isSuccess = true;
        if (isMNC()) {
            List<String> permissionMessageList = new ArrayList<>();
            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // addPermission puts each ungranted permission into permissionList. A false return
                // means it was not granted and the system reports no rationale to show, and only
                // then is its display text recorded.
                if (!addPermission(activity, permissionList, permission)) {
                    String message = switchToMessage(permission);
                    if (TextUtils.isEmpty(message)) {
                        Logs.e(TAG, "CheckSelfPermission. Couldn't found stirng of permssion: " + permission);
                        message = "";
                    }
                    permissionMessageList.add(message);
                }
            }
            // Example: CAMERA granted and RECORD_AUDIO not gives permissionList [RECORD_AUDIO], so
            // one request is issued for it and false is returned.
            if (permissionList.size() > 0) {
                // The listener is not called here. It is stored on the activity if the activity
                // implements IPermissionRequestListener, so the permission result can reach it;
                // other activities still get the request but no callback.
                if (activity instanceof IPermissionRequestListener) {
                    // 传入回调
                    ((IPermissionRequestListener) activity).setPermissionRequestListener(listener);
                }
                if (permissionMessageList.size() > 0) {
                    activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
                } else {
                    activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
                }
                // False tells the caller that the outcome arrives later, through the activity's
                // permission result.
                isSuccess = false;
            }
        }

        if (isSuccess && listener != null) {
            listener.callback(true);
        }
        return isSuccess;
    }

    /**
     * 是否有设置权限，AndroidM以下直接返回true
     *
     * @param context 校验context
     * @return true: 有权限
     */
    public static boolean hasWritingPermission(Context context) {
        if (!isMNC()) {
            return true;
        }
        // Settings.System.canWrite exists from API 23, which the isMNC check above guarantees.
        boolean result = Settings.System.canWrite(context);
        return result;
    }

    /**
     * 检查是否有设置权限，如果没有，弹出设置页
     *
     * @param context 校验context
     * @return true: 成功
     */
    public static boolean checkWritingPermission(Context context) {
        return checkWritingPermission(context, null);
    }

    /**
     * 检查是否有设置权限，如果没有，弹出设置页
     *
     * @param context  校验context。注意：如需得到设置页的回调，context须为实现了IPermissionRequestListener的Activity，并传入listener
     * @param listener 权限申请的页面回调
     * @return true: 成功
     */
    public static boolean checkWritingPermission(Context context, PermissionRequestCallback listener) {
        // Stays false when the settings page is launched or when anything throws; in that case the
        // exception is printed and the listener is not called.
        boolean isSuccess = false;
        try {
            if (isMNC()) {
                boolean result = Settings.System.canWrite(context);

                if (result) {
                    isSuccess = true;
                } else {
                    // Toast提示用户授权
                    showLongToast(ResUtil.getString(R.string.permission_tip_write_settings));
                    // 权限未授权则启动设置页让用户操作
                    final String pkgName = "package:" + context.getPackageName();
                    Uri selfPackageUri = Uri.parse(pkgName);
                    Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, selfPackageUri);
                    // 正常情况肯定是以Activity为执行者的
                    // Service也可以，但是startActivityForResult的结果将无法处理，只能根据手动再次调用判断
                    if (context instanceof Activity && context instanceof IPermissionRequestListener && listener != null) {
                        ((IPermissionRequestListener) context).setPermissionRequestPageListener(listener);
                        // 请求结果将会在onActivityResult中判定
                        ((Activity) context).startActivityForResult(permissionIntent, PERMISSION_REQUEST_CODE_WRITE_SETTINGS);
                    } else {
                        // Without a registering Activity and a listener the page opens with no
                        // result, so the caller has to check again later, for example with
                        // hasWritingPermission.
                        context.startActivity(permissionIntent);
                    }
                }
            } else {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only an immediate grant (already allowed, or below M) fires run() here; a grant made on
        // the settings page is left to the page listener set on the activity.
        if (isSuccess && listener != null) {
            listener.callback(true);
        }

        return isSuccess;
    }

    /**
     * 是否有悬浮窗权限，AndroidM以下直接返回true
     *
     * @param context 校验context
     * @return true: 有权限
     */
    public static boolean hasOverlayPermission(Context context) {
        if (!isMNC()) {
            return true;
        }
        // Settings.canDrawOverlays is only reached on M and above, where it exists.
        boolean result = Settings.canDrawOverlays(context);
        return result;
    }

    /**
     * 检查是否有悬浮窗权限，如果没有，弹出悬浮窗权限设置页
     *
     * @param context  校验context。注意：如需得到设置页的回调，context须为实现了IPermissionRequestListener的Activity，并传入listener
     * @param listener 权限申请的页面回调
     * @return true: 成功
     */
    public static boolean checkOverlayPermission(Context context, PermissionRequestCallback listener) {
        // Follows the same steps as checkWritingPermission, but with the overlay settings action
        // and request code PERMISSION_REQUEST_CODE_OVERLAY.
        boolean isSuccess = false;
        try {
            if (isMNC()) {
                boolean result = Settings.canDrawOverlays(context);

                if (result) {
                    isSuccess = true;
                } else {
                    // 不管是否Activity，都直接引导至弹出悬浮窗权限
                    // Toast提示用户授权
                    showLongToast(ResUtil.getString(R.string.permission_tip_overlay));
                    final String pkgName = "package:" + context.getPackageName();
                    Uri selfPackageUri = Uri.parse(pkgName);
                    Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, selfPackageUri);
                    if (context instanceof Activity && context instanceof IPermissionRequestListener && listener != null) {
                        // 传入回调
                        ((IPermissionRequestListener) context).setPermissionRequestPageListener(listener);
                        ((Activity) context).startActivityForResult(permissionIntent, PERMISSION_REQUEST_CODE_OVERLAY);
                    } else {
                        context.startActivity(permissionIntent);
                    }
                }
            } else {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isSuccess && listener != null) {
            listener.callback(true);
        }

        return isSuccess;
    }

    /**
     * Returns true when the permission is already granted. Otherwise it appends the permission to
     * permissionsList and returns whether the system would show a rationale, so false means not
     * granted with no rationale, as on a first request or after the user chose not to be asked
     * again.
     */
    private static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {
        if (hasSelfPermission(activity, permission)) {
            return true;
        } else {
            permissionsList.add(permission);
            // No explanation of requesting permission is to be shown
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Android M以上
     */
    public static boolean isMNC() {
        // Android M (API 23) introduced runtime permissions; most checks in this class branch on
        // this.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 启动应用的设置页
     */
    public static boolean gotoPermissionSetting(Context context) {
        // A null context returns false without opening anything.
        if (context == null) {
            return false;
        }
        // RomTypeUtil supplies the app-details settings intent for this package.
        Intent appDetailsSettingsIntent = RomTypeUtil.getAppDetailsSettingsIntent(context.getPackageName());
        try {
            context.startActivity(appDetailsSettingsIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // If that intent cannot be started, falls back to the general settings screen with
            // FLAG_ACTIVITY_NEW_TASK so a non-Activity context can launch it; false is returned
            // even though a screen opens.
            appDetailsSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
            appDetailsSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appDetailsSettingsIntent);
            return false;
        }
    }


    /**
     * 打开应用设置页，同 gotoPermissionSetting
     */
    public static boolean openSettings(Context context) {
        return gotoPermissionSetting(context);
    }

    /**
     * 是否Android Q及以上
     *
     * @return true 是Q及以上的版本
     */
    public static boolean isAndroidQOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    /**
     * 是否拥有 读权限
     *
     * @return true 有权限；false 没权限
     */
    public static boolean hasReadExternalStorage() {
        if (isMNC()) {
            // Uses the application context, so the check works without an Activity.
            Application application = BaseApp.getApplication();
            return hasSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            return true;
        }
    }

    /**
     * 是否拥有 写 权限
     *
     * @return true 有权限；false 没权限
     */
    public static boolean hasWriteExternalStorage() {
        if (isMNC()) {
            Application application = BaseApp.getApplication();
            return hasSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return true;
        }
    }

    /**
     * Android Q之后后台定位权限需单独申请
     *
     * @return true 非Q之后；有权限；
     */
    public static boolean hasBackgroundLocation() {
        // With no application available this returns false on every Android version, unlike the
        // storage checks.
        Application application = BaseApp.getApplication();
        if (application == null) {
            return false;
        }
        // ACCESS_BACKGROUND_LOCATION was added in Android Q, so earlier versions report true.
        if (isAndroidQOrHigher()) {
            return hasSelfPermission(application, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            return true;
        }
    }

    private static void showLongToast(String message) {
        Application application = BaseApp.getApplication();
        // Uses the application context, so the toast can be shown whatever context the caller
        // passed.
        Toast.makeText(application, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 权限申请的页面回调
     */
    public static class PermissionRequestCallback {

        /**
         * The no-argument form counts as a grant and runs run().
         */
        public void callback() {
            callback(true);
        }

        /**
         * True dispatches to run() and false to reject(); both do nothing unless a subclass
         * overrides them.
         */
        public void callback(boolean permission) {
            if (permission) {
                run();
            } else {
                reject();
            }
        }

        protected void run() {
        }

        protected void reject() {
        }
    }

    /**
     * 权限申请的回调：授权后 run()，拒绝后 reject()
     */
    public static class PermissionCallback extends PermissionRequestCallback {
    }

    /**
     * 权限申请的页面回调
     */
    public interface IPermissionRequestListener {

        /**
         * 传入弹窗回调,用于onRequestPermissionsResult
         *
         * @param requestListener
         */
        public void setPermissionRequestListener(PermissionRequestCallback requestListener);

        /**
         * 传入页面回调,用于onActivityResult
         *
         * @param requestListener
         */
        public void setPermissionRequestPageListener(PermissionRequestCallback requestListener);
    }
}
