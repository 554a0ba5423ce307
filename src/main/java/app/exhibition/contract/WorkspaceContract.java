/*
 * Declares the workspace screen pair, built on MvpContract rather than on IContract like the other
 * contracts here. The presenter loads by keyword or by category, refreshes and fetches data. The
 * view shows exhibitor or sponsor data, a review flow for a given exhibition id, tasks, a live
 * detail, tools or an empty state, and can detach.
 */
package app.exhibition.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import java.util.List;

/**
 * @描述 工作台界面
 */
public interface WorkspaceContract {
    interface WorkspaceView extends MvpContract.ViewContract {
        void showExhibitor(ExhibitorFormatData resultInfo);

        void showSponsor(SponsorFormatData resultInfo);

        void showReview(String exhibitionId, ReviewFlowInfo resultInfo);

        void showEmpty();

        void detachView();

        void showTasks(List<TaskInfo> resultInfo);

        void showLiveDetail(LiveDetail resultInfo);

        void showTools(List<ToolsInfo> navInfo);
    }

    interface WorkspacePresenterContract extends MvpContract.PresenterContract<WorkspaceView> {
        void loadByKeyword(String keyword);

        void loadByCategory(String category);

        void refreshHome();

        void fetchData();
    }
}
