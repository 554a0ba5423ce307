/*
 * Declares the view and presenter contracts for review detail screens. A shared DetailView and a
 * generic DetailPresenter carry the audit flow, and MeetingView and CommonDetailView specialize
 * that view. Separate InfoView and MaterialView pairs serve read-only detail pages. Presenters
 * push data into views through the show methods, and the audit presenter drives DetailView through
 * openTask, showReAuditDialog, onError and exit as a submitted decision completes.
 */
package app.review.contract;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.review.bean.AgendaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApplyInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApproveItemInfo;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitionAreaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.GuestInfo;
import com.alibaba.digitalexpo.workspace.review.bean.InformationInfo;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingConfig;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingInfo;
import com.alibaba.digitalexpo.workspace.review.bean.NodeInfo;
import com.alibaba.digitalexpo.workspace.review.bean.OrganizationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DetailContract {

    interface MeetingView extends DetailView {

        void showOrganizations(List<OrganizationInfo.ItemBean> items);

        void showGuests(List<GuestInfo> details);

        void setButtonsEnabled(boolean enableRefuse, boolean enableAgree);

        void showFiles(ArrayList<String> pictures, String title);

        void showExhibitionArea(ExhibitionAreaInfo details);

        void showExhibitionDetail(CommonInfo details);

        void showMeeting(MeetingInfo details);

        void showMeetingConfig(MeetingConfig details);

        void showInformation(InformationInfo details);

        void showSignature(String title, String placeholder, String template);

        void showCommonList(List<CommonInfo> items);

        void showAgenda(List<AgendaInfo> details);

        @Override
        String getResString(int resId);

        void showEmpty();

        void showApplyInfo(ApplyInfo details);

        void detach();

        void showApplyResult(String applyStatus, String applyResult, String message);

        void showNodes(List<NodeInfo> nodes);

        void showTitle(String title);

        void submitForm(String detailTitle, String moduleCode, String formData, String t);

        void showApproveItems(ArrayList<ApproveItemInfo> items);

        void showLiveDetail(LiveDetail details);

        void showCommonItems(List<CommonInfo> items);

        void showDetails(CommonInfo details);

        void showMaterialsWithTitle(List<MaterialsInfo> materials, String title);

        void showTip(String message);
    }

    /**
     * Adds no members of its own; CommonAuditPresenter uses it to bind ReviewAuditPresenter to a
     * concrete view type.
     */
    interface CommonDetailView extends DetailView {
        @Override
        String getResString(int resId);
    }

    interface DetailView extends IContract.IView {
        /**
         * Receives the task id of the first AUDITING task returned by the queue query, so the
         * screen can move straight to the next item.
         */
        void openTask(String taskId);

        /**
         * The audit presenter uses this to resolve the approval or rejection toast text.
         */
        String getResString(@StringRes int resId);

        void exit();

        /**
         * Called with the submitted result and the server's error message when the server reports
         * the task as already audited or returns an audit flow error code.
         */
        void showReAuditDialog(String state, String message);

        /**
         * Also called with an empty string whenever an audit request's completion hook runs.
         */
        void onError(String message);
    }

    interface InfoView extends IContract.IView {
        void showMaterials(List<MaterialsInfo> materials);

        void exit();

        void showPictures(ArrayList<String> pictures);

        void showDetails(CommonInfo details);
    }

    interface MaterialView extends IContract.IView {
        void showMaterials(List<MaterialsInfo> materials);

        void showDetails(CommonInfo details);

        void showPictures(List<String> pictures);

        void exit();
    }

    interface InfoPresenter extends IContract.IPresenter<InfoView> {
        void fetchData();
    }

    interface MaterialPresenter extends IContract.IPresenter<MaterialView> {
        void fetchData();
    }

    interface MeetingPresenter extends DetailPresenter<MeetingView> {

    }

    interface CommonDetailPresenter extends DetailPresenter<CommonDetailView> {
    }

    interface DetailPresenter<V extends DetailView> extends IContract.IPresenter<V> {
        /**
         * The context map is sent only when it is non-null and non-empty; the implementation adds
         * userId from the current session, or an empty one when no account is loaded.
         */
        void doTask(String taskId, String remark, String result, Map<String, String> context);

        /**
         * The argument is the submitted result, such as 0, 1, SUCCESSED or FAILED, and it picks
         * the toast shown before the next task is fetched.
         */
        void refreshAuditQueue(String result);

        void exit();

        void fetchData();

        void onError(String message);

        /**
         * type picks the endpoint; deposit, auditPrice and exhibitorId are sent only for
         * exhibitorApply, and creatorId only for exhibitionArea.
         */
        void submitAudit(String type, String businessId, String remark, String result, String deposit, String auditPrice, String exhibitorId, String creatorId);
    }

}
