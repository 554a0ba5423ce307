package com.alibaba.digitalexpo.pass.fragment;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.router.Router;
import app.pass.PassContract;
import app.pass.presenter.BasePassPresenter;

import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;

import java.util.ArrayList;

/**
 * Shared base for ticket-verification screens: it forwards the exhibition and target IDs to the
 * presenter and turns the presenter's callbacks into a result page. Both success and failure clear
 * the loading state, pack a Bundle with a boolean success flag plus either the ticket list or the
 * failure message, and open the same routed result activity.
 */
public abstract class BaseVerifyFragment<P extends BasePassPresenter<? extends PassContract.BaseCallback>, V extends ViewBinding> extends ExpoMvpFragment<P, V>
    implements PassContract.BaseCallback {


  public void verifyExhibition(String exhibitionId) {
    // Skipped when the fragment is detached or no presenter exists yet, so early calls are dropped
    // rather than queued.
    if (!isAdded() || null == this.presenter) {
      return;
    }
    this.presenter.setTitle(exhibitionId);
  }

  public void verifyTarget(String targetId) {
    if (!isAdded() || null == this.presenter) {
      return;
    }
    this.presenter.setPageId(targetId);
  }

  /**
   * 打开验票结果页面
   *
   * @param bundle 参数
   */
  public void openResultPage(Bundle bundle) {
    // requireActivity throws if the fragment is no longer attached when a callback arrives.
    Router.newRequest("/pass_module/passVerifyResultActivity")
        .with(bundle)
        .navigation(requireActivity());
  }

  /**
   * 验票成功
   *
   * @param ticketList tickets
   */
  @Override
  public void onVerifyResults(ArrayList<PassVerifyResultBean> ticketList) {
    dismissLoading();
    Bundle resultBundle = new Bundle();
    resultBundle.putBoolean("keyVerifyResultSuccess", true);
    resultBundle.putParcelableArrayList("keyTickets", ticketList);
    openResultPage(resultBundle);
  }

  /**
   * 验票失败
   *
   * @param msg reason
   */
  @Override
  public void onMessage(String msg) {
    dismissLoading();
    Bundle resultBundle = new Bundle();
    resultBundle.putBoolean("keyVerifyResultSuccess", false);
    resultBundle.putString("keyVerifyFailedReason", msg);
    openResultPage(resultBundle);
  }
}
