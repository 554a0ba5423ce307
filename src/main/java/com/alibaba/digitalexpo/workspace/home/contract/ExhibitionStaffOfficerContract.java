/*
 * Pairs the view and presenter of the exhibition data center screen.
 * ExhibitionStaffOfficerPresenter calls showData after the access check, the exhibition list and
 * the navigation config all succeed. It calls fetchExhibitionList for a list-only refresh,
 * showEmpty when access is denied, and onError for any failure.
 */
package com.alibaba.digitalexpo.workspace.home.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.home.bean.AuthInfo;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;

import java.util.List;

public interface ExhibitionStaffOfficerContract {
    interface IExhibitionStaffOfficerView extends IContract.IView {

        /**
         * navigationData holds only the organizer or the exhibitor entries, chosen by the user's
         * role.
         */
        void showData(List<ExhibitionInfo> list, List<NavigationData.NavigationInfo> navigationData);

        void fetchExhibitionList(List<ExhibitionInfo> list);

        void showEmpty(AuthInfo info);

        void onError(String message);
    }

    interface IExhibitionStaffOfficerPresenter extends IContract.IPresenter<IExhibitionStaffOfficerView> {
        void fetchData();

        void fetchList();
    }
}
