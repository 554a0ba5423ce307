/*
 * Supplies the waiting-queue variant of the shared reception presenter; it differs from the base
 * only by reporting the type string WAITING.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.presenter;

import com.alibaba.digitalexpo.workspace.im.conversation.contract.ReceptionContract;

public class WaitingReceptionPresenter extends BaseReceptionPresenter<ReceptionContract.IWaitingReceptionView> implements ReceptionContract.IWaitingReceptionPresenter {
    @Override
    public String getType() {
        return "WAITING";
    }
}
