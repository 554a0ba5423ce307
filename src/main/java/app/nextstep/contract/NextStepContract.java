/*
 * MVP contract: the view exposes one next() step, and the presenter adds no methods.
 */
package app.nextstep.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface NextStepContract {

    interface NextStepView extends IContract.IView {

        void next();
    }

    interface NextStepPresenter extends IContract.IPresenter<NextStepView> {

    }

}
