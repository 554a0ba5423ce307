/*
 * Callbacks for the profile screen, reporting role flags or a failure. fetchData takes a flag
 * telling whether the call is a refresh.
 */
package com.alibaba.digitalexpo.workspace.home.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface MineContract {
    interface IMineView extends IContract.IView {

        void success(boolean isSponsor, boolean isMyExhibition);

        void failed(String message);

        void refreshData();

        void detachView();
    }

    interface IMinePresenter extends IContract.IPresenter<IMineView> {
        void fetchData(boolean isRefresh);
    }
}
