/*
 * Bare presenter binding the generic MVP view contract, adding nothing to DetachablePresenter.
 */
package app.pass.presenter;

import app.config.biz.contract.MvpContract;
import app.mvp.presenter.DetachablePresenter;

import com.alibaba.digitalexpo.base.mvp.IContract;

public class PassPresenter extends DetachablePresenter<MvpContract.ViewContract> implements IContract.IPresenter<MvpContract.ViewContract> {
}
