/*
 * Groups the view and callback interfaces for the pass screens. Each screen pairs a view with its
 * callback type: PassView with PassCallback, PointView with PointCallback, and ExhibitionView with
 * ExhibitionCallback. Every view extends BaseView, which is bound to a BaseCallback subtype
 * through MvpContract.PresenterContract. Every callback extends BaseCallback, which carries
 * lifecycle, verify-result and message events.
 */
package app.pass;

import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;

import java.util.ArrayList;

import app.config.biz.contract.MvpContract;

/**
 * 通行Contract
 */
public interface PassContract {

    /**
     * The pass screen reaches point selection through getPointManager, which only this view
     * declares.
     */
    interface PassView extends BaseView<PassCallback> {
        PassPointManager getPointManager();

        void showMessage(String metaInfo);

        void refreshView();

        void showToast(String certId);
    }

    interface PassCallback extends BaseCallback {
        void onNavigateBack();

        void onRefresh();

        void onPassResult(String faceImage);

        void onPointSelected(PassPointExhibitionInfo passPointExhibitionInfo, PassPointInfo passPointInfo);
    }


    interface PointView extends BaseView<PointCallback> {
        void showToast(String qrCode);
    }

    interface PointCallback extends BaseCallback {

    }

    interface ExhibitionView extends BaseView<ExhibitionCallback> {
        void showToast(String certId);
    }

    interface ExhibitionCallback extends BaseCallback {

    }

    /**
     * The type parameter ties each view to the callback subtype it is given.
     */
    interface BaseView<V extends BaseCallback> extends MvpContract.PresenterContract<V> {

        void setTitle(String title);

        String getSubtitle();

        String getPageId();

        void setPageId(String pageId);

    }


    interface BaseCallback extends MvpContract.ViewContract {
        void onViewResume();

        void onViewPause();

        void onVerifyResults(ArrayList<PassVerifyResultBean> resultBeans);

        void onMessage(String msg);

    }

}
