/*
 * Declares the MVP pair for a single system message: the presenter exposes the message it holds,
 * and the view shows either that message or an error text.
 */
package app.chat.system.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

public interface SystemMsgDetailContract {
    interface SystemMsgDetailPresenter extends IContract.IPresenter<SystemMsgDetailView> {
        SystemMsgInfo getMessageInfo();
    }

    interface SystemMsgDetailView extends IContract.IView{

        void showMessageDetail(SystemMsgInfo content);

        void onError(String error);
    }
}
