/*
 * Declares the MVP contract. Presenters attach to views, list presenters handle refresh, paging
 * and load-more, and list views take either a replacement list or appended items, each with a
 * hasMore flag.
 */
package app.config.biz.contract;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.mvp.IContract;

import java.util.List;

public interface MvpContract {

  interface PresenterContract<V extends ViewContract> extends IContract.IPresenter<V> {
  }

  interface ListPresenter<V extends ViewContract> extends PresenterContract<V> {

    void refresh();

    void showPage(boolean bNew, int index, int pageCount);

    void loadMore();
  }

  interface ListView<T> extends ViewContract {

    void setItems(List<T> data, boolean hasMore);

    void appendItems(List<T> data, boolean hasMore);
  }

  interface ViewContract extends IContract.IView {

    void onError(String error);

    String getStringRes(@StringRes int resId);

    void presenterDetach();
  }
}
