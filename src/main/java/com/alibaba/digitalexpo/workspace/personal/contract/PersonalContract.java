/*
 * Pairs the view and presenter interfaces of the personal screen: the presenter takes avatar and
 * name changes, and the view receives success, failure, upload-failure, contact and refresh
 * callbacks.
 */
package com.alibaba.digitalexpo.workspace.personal.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface PersonalContract {

    interface IPersonalView extends IContract.IView {

        void failed(String errorMsg);

        void detachView();

        void uploadFailed(String clientMessage, String serviceMessage);

        void success();

        void modifyContact();

        void refreshData();
    }

    interface IPersonalPresenter extends IContract.IPresenter<IPersonalView> {

        void modifyAvatar(String url);

        void modifyName(String newName);

    }
}
