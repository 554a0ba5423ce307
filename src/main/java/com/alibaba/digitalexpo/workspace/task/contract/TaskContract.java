/*
 * Declares the task list's MVP pair: the presenter can fetch the list or load more, and the view
 * receives each list with a flag, or an error message.
 */
package com.alibaba.digitalexpo.workspace.task.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import java.util.List;

public interface TaskContract {
    interface ITaskView extends IContract.IView {
        void fetchData(List<TaskInfo> taskInfos,boolean isRefresh);
        void loadData(List<TaskInfo> taskInfos,boolean isLoadMore);
        void onError(String msg);

    }

    interface ITaskPresenter extends IContract.IPresenter<ITaskView> {

        void fetchData();

        void loadData();
    }
}
