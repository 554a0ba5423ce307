/*
 * Declares the update screen pair. The presenter checks for and downloads an update, and the view
 * shows the update info, progress or a message, or dismisses itself.
 */
package app.exhibition.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;

/**
 * @描述 更新界面
 */
public interface UpdateContract {
    interface UpdateView extends IContract.IView {
        void showUpdateProgress();

        void showUpdateMessage(String message);

        void showUpdate(UpdateInfo resultInfo);

        void dismissUpdate();
    }

    interface UpdatePresenterContract extends IContract.IPresenter<UpdateView> {
        void checkUpdate();

        void downloadUpdate();
    }
}
