/*
 * Fragment version of the presenter base: the presenter lives with the fragment instance, not its
 * view. onCreate creates it if needed, attaches this fragment and passes it the arguments. Start,
 * resume, pause and stop are forwarded after the framework call, and onDestroy detaches and drops
 * it. Unlike the activity version there is no restart forwarding, and all overrides are final.
 */
package com.alibaba.digitalexpo.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.base.mvp.MVPTypeUtil;

/**
 * 所有需要ViewBinding 和 MVP构架的Fragment的基类，子类必须提供泛型参数 P和VB
 * 注意：子类必须有默认无参构造函数。
 */
public abstract class BaseMvpFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseFragment<VB> implements IContract.IView {
    public P presenter;

    /**
     * 创建 mvp业务控制器
     */
    public P createPresenter() {
        return MVPTypeUtil.createPresenter(getClass());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a presenter assigned before onCreate, so only one is created per fragment
        // instance; it is attached again in either case.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
            // A fragment created without arguments passes null here.
            presenter.onCreate(getArguments());
        }
    }

    @Override
    public final void onDestroy() {
        // Released with the fragment, as onCreate made it, so a view that is created again still
        // has its presenter.
        if (presenter != null) {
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
