/*
 * Keeps the SystemMsgInfo parcelled into the creation bundle under the key systemMsgInfo and hands
 * it out through getMessageInfo. The message stays null when there is no bundle or when reading it
 * throws.
 */
package app.chat.system.presenter;

import android.os.Bundle;

import app.chat.system.contract.SystemMsgDetailContract;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

public class SystemMsgDetailPresenterImpl extends BasePresenter<SystemMsgDetailContract.SystemMsgDetailView> implements SystemMsgDetailContract.SystemMsgDetailPresenter {
    private SystemMsgInfo messageInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            try {
                messageInfo = bundle.getParcelable("systemMsgInfo");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public SystemMsgInfo getMessageInfo() {
        // Returns null until onCreate has read a bundle that holds the message.
        return messageInfo;
    }

    private void markMessageRead(String msgId) {
    }
}
