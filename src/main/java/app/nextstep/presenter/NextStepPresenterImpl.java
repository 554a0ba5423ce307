/*
 * Presenter that calls the view's next() on start, so a view must be attached before onStart.
 */
package app.nextstep.presenter;

import app.nextstep.contract.NextStepContract;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;

public class NextStepPresenterImpl extends BasePresenter<NextStepContract.NextStepView> implements NextStepContract.NextStepPresenter {

    @Override
    public void onStart() {
        super.onStart();
        view.next();
    }
}
