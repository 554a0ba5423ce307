/*
 * Declares the presenter and view pair for ThroughInfo entries: the presenter's fetchData loads
 * them, and the view either shows the list or exits.
 */
package app.through.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.workspace.verification.bean.ThroughInfo;

import java.util.List;

/**
 * 功能:接口
 */
public interface ThroughContract {
    interface ThroughPresenter extends MvpContract.PresenterContract<ThroughContract.ThroughView> {

        void fetchData();

    }

    interface ThroughView extends MvpContract.ViewContract {
        void showList(List<ThroughInfo> throughInfoList);

        void exit();
    }
}
