/*
 * Declares a status view, which shows login and guest state, messages and loading changes, and a
 * presenter that is told when visibility changes.
 */
package app.exhibition.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

/**
 * @描述 状态
 */
public interface StatusContract {
    interface StatusView extends IContract.IView {
        void showStatus(boolean isLogin, boolean isGuest);

        void showMessage(String message);

        void hideLoading();

        void detachView();
    }

    interface StatusPresenterContract extends IContract.IPresenter<StatusView> {
        void updateVisibility(boolean isVisible);
    }
}
