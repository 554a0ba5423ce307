/*
 * Looks up string resources either through a caller's Context or through the Application held by
 * BaseApp, so code that has no Context can still read strings.
 */
package com.alibaba.digitalexpo.base.utils.view;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.digitalexpo.base.BaseApp;

public class ResUtil {

    /**
     * 获取String资源，context为空时使用Application
     */
    public static String getString(Context context, int strId) {
        Context applicationContext;
        if (context == null) {
            applicationContext = BaseApp.getApplication();
        } else {
            applicationContext = context;
        }

        return applicationContext.getResources().getString(strId);
    }

    /**
     * 全局获取String资源
     */
    public static String getString(int strId) {
        return BaseApp.getApplication().getString(strId);
    }


    /**
     * 获取string资源 支持格式化字段
     */
    public static String getString(int strId, Object... formatArgs) {
        // Formatting goes through Resources.getString with format arguments, so the count and
        // types of formatArgs must match the placeholders in the resource.
        return getResources().getString(strId, formatArgs);
    }

    public static Resources getResources() {
        return BaseApp.getApplication().getResources();
    }
}
