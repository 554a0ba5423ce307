/*
 * MVP contract for logout: the presenter sends the request and reports success or the server's
 * error message to the view.
 */
package app.logout.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface LogoutContract {

    interface LogoutView extends IContract.IView {

        void onLogoutSuccess();

        void detachView();

        void onLogoutFailure(String errMsg);

    }

    interface LogoutPresenter extends IContract.IPresenter<LogoutView> {

        void logout();

    }

}
