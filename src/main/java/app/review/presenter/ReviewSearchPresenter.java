/*
 * Searches review tasks on the queryTask endpoint by keyword and pages the results into the view.
 * selectTab stores the key and loads its first page; later loads, refreshes and reloads reuse that
 * stored key. A loading flag drops any request made while another is in flight, and currentPage
 * tracks the last page fetched in page-by-page mode.
 */
package app.review.presenter;

import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.review.contract.ReviewContract;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ReviewSearchPresenter extends DetachablePresenter<ReviewContract.ReviewTabView> implements ReviewContract.ReviewTabPresenter {

  /**
   * Set only by selectTab; onResume reloads only when it is non-empty.
   */
  private String searchKey;
  private boolean loading = false;
  private int currentPage = 0;

  private void requestReviews(boolean currentPageUpdated, int page, int size, String searchKey) {
    if (loading) {
      return;
    }
    loading = true;
    ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/queryTask");
    request.putParams("keyword", searchKey);
    request.putParams("pageSize", size);
    request.putParams("pageNum", page);

    HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ReviewInfo>>>() {

      @Override
      public void onSuccess(BaseResponse<BasePageResponse<ReviewInfo>> response) {
        if (view != null && response != null) {
          if (response.isSuccess()) {
            if (response.getResultInfo() != null) {
              // hasMore follows page * 10 < total: page 1 with total 8 gives 10 < 8, false, and
              // with total 15 gives true. Page 1 goes to appendReviews and later pages to
              // showReviews.
              if (page == 1) {
                view.appendReviews(response.getResultInfo().getList(), page * 10 < response.getResultInfo().getTotal());
              } else {
                view.showReviews(response.getResultInfo().getList(), page * 10 < response.getResultInfo().getTotal());
              }
            }
            if (currentPageUpdated) {
              currentPage = page;
            }
          } else {
            view.onError(response.getErrorMsg());
          }
        }
        loading = false;
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable error) {
        super.onFailure(call, error);
        if (view != null && error != null) {
          view.onError(error.getMessage());
        }
        // loading is cleared on both the success and failure paths so the next request can start.
        loading = false;
      }
    });
  }

  @Override
  public void loadData() {
    requestReviews(true, 1, 10, searchKey);
  }

  @Override
  public int getPageSize() {
    // Returns the last page fetched page by page, not a size; 0 before any such success.
    return currentPage;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!TextUtils.isEmpty(searchKey)) {
      loadMore();
    }
  }

  @Override
  public void refresh() {
    // Requests the page after currentPage with the stored key.
    requestReviews(true, currentPage + 1, 10, searchKey);
  }

  @Override
  public void selectTab(String key) {
    this.searchKey = key;
    // A new key always starts from page 1 and sets currentPage to 1 on success; if a load is in
    // flight the request is dropped but the key is still stored.
    requestReviews(true, 1, 10, key);
  }

  @Override
  public void loadMore() {
    if (view == null) {
      return;
    }
    // Reloads everything shown as one page-1 request sized to the view's item count, without
    // moving currentPage.
    requestReviews(false, 1, view.getCurrentSize(), searchKey);
  }

}
