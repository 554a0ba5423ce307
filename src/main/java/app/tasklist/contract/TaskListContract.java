/*
 * MVP contract for the task list screen: the presenter loads task pages, a live detail and a
 * task's review flow. The view receives the first page, later pages with a hasMore flag, each
 * detail result, or an error message.
 */
package app.tasklist.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import java.util.List;

public interface TaskListContract {

    interface TaskListView extends IContract.IView {

        void onTasksLoaded(List<TaskInfo> infos, boolean hasMore);

        void onMoreTasksLoaded(List<TaskInfo> infos, boolean hasMore);

        void detachView();

        void onLiveDetailLoaded(LiveDetail liveDetail);

        void onError(String errMsg);

        void onReviewFlowLoaded(String taskId, ReviewFlowInfo taskInfo);

    }

    interface TaskListPresenter extends IContract.IPresenter<TaskListView> {

        void fetchData();

        void loadLiveDetail(String liveId);

        void loadReviewFlow(String taskId);

        void loadNextPage();

    }

}
