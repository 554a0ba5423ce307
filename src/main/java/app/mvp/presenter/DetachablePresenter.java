/*
 * Extends the base presenter so the view receives presenterDetach while it is still attached,
 * before super.detachView releases it.
 */
package app.mvp.presenter;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;

/**
 * 控制器基类：解绑时先通知视图 {@link MvpContract.ViewContract#presenterDetach()}，再释放视图。
 */
public abstract class DetachablePresenter<V extends MvpContract.ViewContract> extends BasePresenter<V> implements MvpContract.PresenterContract<V> {

    @Override
    public void detachView() {
        if (view != null) {
            view.presenterDetach();
        }
        super.detachView();
    }
}
