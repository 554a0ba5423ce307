/*
 * Base activity that fixes the font scale and the locale, then builds its view binding.
 * attachBaseContext swaps the system font scale for the static fontScale and wraps the context
 * through LanguageHelper. applyOverrideConfiguration fills in a locale only when the configuration
 * has none. The final onCreate runs in a fixed order: activityCreateBefore, the framework
 * onCreate, hiding the action bar, creating the binding and setting it as content,
 * viewCreateAfter, then initView. Subclasses hook into those steps, and override createViewBinding
 * to change how the binding is made.
 */
package com.alibaba.digitalexpo.base.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.common.AppStatus;
import app.common.LanguageHelper;
import app.ui.util.ViewBindingUtil;

import java.util.Locale;

/**
 * 所有需要ViewBinding的Activity的基类，子类必须提供泛型参数 VB，{@link #createViewBinding()} 默认根据当前类创建 binding
 * <pre><code>
 * @Override
 * public void initView(Bundle savedInstanceState) {
 *
 * }
 * 注意：Activity必须在manifest中声明。
 * </code></pre>
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public Context context;
    public VB binding;
    /**
     * Static, so a change applies to each activity whose base context is attached afterwards; 1f
     * keeps text at its nominal size.
     */
    public static float fontScale = 1f;
    @Override
    public void attachBaseContext(Context newBase) {
        //不随系统字体变化
        Configuration configuration = newBase.getResources().getConfiguration();
        // Overwriting fontScale means the user's system font-size setting does not resize text in
        // these activities.
        configuration.fontScale = fontScale;
        Context context = LanguageHelper.updateContext(newBase.createConfigurationContext(configuration));
        super.attachBaseContext(context);
        // Passes the wrapped context's configuration through the override below, so the locale
        // check applies to it too.
        applyOverrideConfiguration(context.getResources().getConfiguration());
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(this.updateConfigurationIfSupported(overrideConfiguration));

    }

    /**
     * 这里对语言国际化进行设置
     * @param config 系统语言变化
     */
    private Configuration updateConfigurationIfSupported(Configuration config) {
        // From API 24 the locale list is checked, and below it the single locale field. A
        // configuration that already names a locale is returned untouched, and only an empty one
        // gets LanguageHelper's locale. If that is null too, the configuration passes through
        // unchanged.
        if (config != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.N) {
                if (!config.getLocales().isEmpty()) {
                    return config;
                }
            } else {
                if (config.locale != null) {
                    return config;
                }
            }
            Locale locale = LanguageHelper.getLocale();
            if (locale != null) {
                // setLocale exists from API 17; older versions set the field directly.
                if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    config.setLocale(locale);
                } else {
                    config.locale = locale;
                }
            }
        }
        return config;
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so it sees the saved state before the framework restores
        // from it. If it finishes the activity, the rest of onCreate still runs.
        activityCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        context = this;
        binding = createViewBinding();
        setContentView(binding.getRoot());

        // Runs once the binding exists and before initView, so anything set up here is ready when
        // initView runs.
        viewCreateAfter();
        initView(savedInstanceState);

    }

    /**
     * 重启App：启动入口Activity并杀死当前进程
     */
    public boolean restartApp() {
        try {
            Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getPackageName());
            // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task and clears the
            // existing one, then the process is killed. A null launch intent throws here and is
            // caught, so the method returns false.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            Process.killProcess(Process.myPid());
            System.exit(0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * App是否需要重新杀死进程启动
     */
    public void activityCreateBefore(Bundle savedInstanceState) {
        // Restarts only when the activity is rebuilt from saved state and AppStatus reports a
        // value other than 0. On success the bundle is cleared and the activity finished.
        if (savedInstanceState != null && !(AppStatus.getAppStatus() == 0)) {
            if (restartApp()) {
                savedInstanceState.clear();
                finish();
            }
        }
    }
    /**
     * 当{@link #createViewBinding()}执行之后调用，可以用来区分初始化绑定的时机
     */
    public void viewCreateAfter() {

    }

    /**
     * 创建控件绑定
     *
     * @return VB
     */
    public VB createViewBinding() {
        return ViewBindingUtil.inflateBinding(getClass(), getLayoutInflater());
    }

    /**
     * 初始化View的相关内容
     */
    public abstract void initView(Bundle savedInstanceState);


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
