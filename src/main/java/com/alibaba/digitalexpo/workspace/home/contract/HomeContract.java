/*
 * Pairs the home screen view and presenter. HomePresenter answers fetchData by calling either the
 * sponsor or the exhibitor overview callback, depending on role, plus the task list, tools list
 * and onError callbacks.
 */
package com.alibaba.digitalexpo.workspace.home.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorData;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import java.util.List;

public interface HomeContract {
    interface IHomeView extends IContract.IView {

        void fetchDataOverview();

        /**
         * Only one of this method and fetchExhibitorDataOverview is called per load, chosen by
         * role.
         */
        void fetchSponsorDataOverview(SponsorData data);

        void fetchExhibitorDataOverview(ExhibitorData data);

        void fetchTaskList(List<TaskInfo> list);

        void fetchToolsList(List<ToolsInfo> list);

        void onError(String message);
    }

    interface IHomePresenter extends IContract.IPresenter<IHomeView> {
        void fetchData();
    }
}
