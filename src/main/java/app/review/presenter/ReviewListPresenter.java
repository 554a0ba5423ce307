/*
 * Loads pages of review tasks from the queryTask endpoint, with filter values read from the view
 * and sent only when non-empty. The loading flag allows one request at a time: a call made while
 * another is in flight is dropped, and every callback path clears the flag. currentPage records
 * the last page loaded in page-by-page mode, and refreshPages asks for the page after it, while
 * loadMorePages and onResume reload the items already shown without moving that counter.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReviewListPresenter extends DetachablePresenter<ReviewContract.ReviewPagerView> implements ReviewContract.ReviewPagerPresenter {

  /**
   * Set before the request is sent and cleared on success, failure and cancel; while set,
   * requestReviews returns at once.
   */
  private boolean loading = false;
  /**
   * Last page number fetched with currentPageUpdated true; stays 0 until the first such success.
   */
  private int currentPage = 0;

  /**
   * currentPageUpdated decides whether a successful response moves currentPage to page; reload
   * requests pass false so the counter stays put.
   */
  private void requestReviews(boolean currentPageUpdated, int page, int size) {
    if (loading) {
      return;
    }
    loading = true;
    ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/queryTask");
    if (view != null) {
      // Each view getter's value goes, as is, into the query parameter named beside it, and only
      // when it is non-empty.
      if (!TextUtils.isEmpty(view.getSearchKeyword())) {
        request.putParams("startDate", view.getSearchKeyword());
      }
      if (!TextUtils.isEmpty(view.getTabTitle())) {
        request.putParams("endDate", view.getTabTitle());
      }
      if (view.getTypeCode() != null && !view.getTypeCode().isEmpty()) {
        request.putParams("exhibitionId", view.getTypeCode());
      }
      if (view.getEmptyHint() != null && !view.getEmptyHint().isEmpty()) {
        request.putParams("trigger", view.getEmptyHint());
      }
      if (view.getState() != null && !view.getState().isEmpty()) {
        request.putParams("state", view.getState());
      }
    }

    request.putParams("pageSize", size);
    request.putParams("pageNum", page);

    HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ReviewInfo>>>() {

      @Override
      public void onSuccess(BaseResponse<BasePageResponse<ReviewInfo>> response) {
        if (view != null && response != null) {
          if (response.isSuccess()) {
            if (response.getResultInfo() != null) {
              // hasMore is page * 10 < total: with total 25, page 2 gives 20 < 25, true, and page
              // 3 gives 30 < 25, false. Page 1 goes to appendPageReviews and later pages to
              // showPageReviews.
              if (page == 1) {
                view.appendPageReviews(response.getResultInfo().getList(), page * 10 < response.getResultInfo().getTotal());
              } else {
                view.showPageReviews(response.getResultInfo().getList(), page * 10 < response.getResultInfo().getTotal());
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
        loading = false;
      }

      @Override
      public void onCancel() {
        super.onCancel();
        if (view != null) {
          view.onError("");
        }
        loading = false;
      }

    });
  }

  private List<ReviewInfo> createPlaceholderReviews() {
    List<ReviewInfo> reviews = new ArrayList<>();
    for (int i = 0; i < 3; i ++) {
      ReviewInfo review = new ReviewInfo();
      reviews.add(review);
    }
    return reviews;
  }

  @Override
  public void loadPages() {
    requestReviews(true, 1, 10);
  }

  @Override
  public int getPageCount() {
    return currentPage;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads what is already shown each time the presenter resumes.
    loadMorePages();
  }

  @Override
  public void refreshPages() {
    requestReviews(true, currentPage + 1, 10);
  }

  // Reloads everything currently shown, in a single request if more than one page is loaded
  @Override
  public void loadMorePages() {
    if (view == null) {
      return;
    }
    // With at most 10 items shown this is a plain first-page load, which also sets currentPage to
    // 1 on success; with 30 shown, one request for page 1 of size 30 replaces three page requests
    // and leaves currentPage unchanged.
    if (view.getCurrentSize() <= 10) {
      loadPages();
    } else {
      requestReviews(false, 1, view.getCurrentSize());
    }
  }

}
