/*
 * Adds a presenter to the binding activity, one per activity instance. viewCreateAfter, which the
 * base onCreate calls after setting the binding and before initView, creates the presenter,
 * attaches this activity and passes it the intent extras. Each later lifecycle callback is
 * forwarded after the framework call. onDestroy detaches the presenter and drops it before
 * super.onDestroy. All these overrides are final, so subclasses work through initView and the
 * presenter.
 */
package com.alibaba.digitalexpo.base.ui;

import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.base.mvp.MVPTypeUtil;

/**
 * 所有需要ViewBinding 和 MVP构架的Activity的基类，子类必须提供泛型参数 P和VB
 * <pre><code>
 * @Override
 * public void initView(Bundle savedInstanceState) {
 *
 * }
 * 注意：Activity必须在manifest中声明。
 * </code></pre>
 */
public abstract class BaseMvpActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<VB> implements IContract.IView {
    public P presenter;

    /**
     * 创建业务控制器
     */
    public P createPresenter() {
        // Each forward below checks for null, so a null result leaves the activity running without
        // a presenter.
        return MVPTypeUtil.createPresenter(getClass());
    }

    @Override
    public final void viewCreateAfter() {
        super.viewCreateAfter();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate(getIntent().getExtras());
        }
    }

    @Override
    public final void onDestroy() {
        if (presenter != null) {
            // Detaching before the field is cleared and before the framework teardown means the
            // presenter sees the view leave while the activity is still intact.
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (presenter != null)
            presenter.onRestart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }
}
