/*
 * Contract for the profile screen: the presenter takes nickname and avatar updates, and the view
 * receives messages, refresh signals and upload errors.
 */
package app.profile.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

/**
 * 个人信息模块契约接口
 */

public interface ProfileContract {
    interface ProfileView extends IContract.IView {
        void showMessage(String msg);

        void onUserInfoUpdated();

        void onContractModified();

        void hideLoading();

        void detachView();

        void showUploadError(String clientMessage, String serviceMessage);
    }

    interface ProfilePresenter extends IContract.IPresenter<ProfileView> {
        void updateNickname(String nickname);

        /**
         * The implementation passes localPath to OssUploader.uploadFile as a filesystem path.
         */
        void updateAvatar(String localPath);
    }
}
