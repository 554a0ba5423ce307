/*
 * Holds one system message for the detail screen; it is read from the creation bundle and exposed
 * to the view through getSystemMsgInfo.
 */
package com.alibaba.digitalexpo.workspace.im.system.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;
import com.alibaba.digitalexpo.workspace.im.system.contract.SystemMsgDetailContract;

public class SystemMsgDetailPresenter extends BasePresenter<SystemMsgDetailContract.ISystemMsgDetailView> implements SystemMsgDetailContract.ISystemMsgDetailPresenter {

    private SystemMsgInfo systemMsgInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            try {
                // Any cast or deserialization failure is swallowed and leaves systemMsgInfo null,
                // so callers of getSystemMsgInfo must handle null.
                systemMsgInfo = (SystemMsgInfo) bundle.getSerializable("systemMsgInfo");
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public SystemMsgInfo getSystemMsgInfo() {
        return systemMsgInfo;
    }

    private void requestSystemMsg(String msgId) {

    }
}
