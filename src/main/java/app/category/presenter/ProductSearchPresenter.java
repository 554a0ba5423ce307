/*
 * Searches products by name, ten per page, and passes the results to a list view. search stores
 * the keyword and loads page 1; loadList reloads page 1 and refreshList loads the page after the
 * last one loaded, both with the stored keyword. A single loading flag keeps one request in flight
 * at a time.
 */
package app.category.presenter;

import android.text.TextUtils;

import app.mvp.presenter.DetachablePresenter;
import app.session.UserSession;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.category.contract.ExhibitContract;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * @描述 商品搜索
 */
public class ProductSearchPresenter extends
        DetachablePresenter<ExhibitContract.ExhibitListView> implements ExhibitContract.ExhibitListPresenterContract {
    /**
     * Last page loaded successfully. It changes only after a successful response, so a failed
     * request leaves the next-page number where it was.
     */
    private int pageNum = 1;
    /**
     * Set before a request is sent and cleared in both onSuccess and onFailure.
     */
    private boolean loading = false;
    private String keyword;

    private void loadProducts(final String keyword, final int pageNum) {
        if (!loading && !TextUtils.isEmpty(keyword)) {
            loading = true;
            final ExpoRequest request = new ExpoGetRequest("/api/v2/product/page");
            BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
            if (brandInfo != null) {
                request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
            }
            // Page size is fixed at 10 here and must match the 10 in the more-pages checks below.
            request.putParams("pageSize", 10);
            request.putParams("pageNum", pageNum);
            request.putParams("productName", keyword);
            HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ExhibitInfo>>>() {
                @Override
                public void onSuccess(BaseResponse<BasePageResponse<ExhibitInfo>> response) {
                    if (view != null && response != null) {
                        if (response.isSuccess()) {
                            if (response.getResultInfo() != null) {
                                if (pageNum == 1) {
                                    // More pages are assumed while the pages so far hold fewer
                                    // than the total the server returns. Page 1 replaces the list
                                    // and later pages append to it.
                                    view.showFirstPage(response.getResultInfo().getList(),
                                            pageNum * 10 < response.getResultInfo().getTotal());
                                } else {
                                    // Example: page 3 with a total of 25 gives 30 < 25, which is
                                    // false, so the view is told that no more pages follow.
                                    view.showNextPage(response.getResultInfo().getList(),
                                            pageNum * 10 < response.getResultInfo().getTotal());
                                }
                            }
                            // Stored even when resultInfo is null, so refreshList still moves past
                            // that page.
                            ProductSearchPresenter.this.pageNum = pageNum;
                        } else {
                            view.onError(response.getErrorMsg());
                        }
                    }
                    loading = false;
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    if (view != null && t != null) {
                        view.onError(t.getMessage());
                    }
                    loading = false;
                }
            });
        } else if (view != null) {
            // Reached when a request is in flight or the keyword is empty; the view gets an empty
            // error message and nothing is sent.
            view.onError("");
        }
    }

    @Override
    public void loadList() {
        loadProducts(keyword, 1);
    }

    @Override
    public void refreshList() {
        // Example: after pages 1 and 2 have loaded, pageNum is 2 and this requests page 3.
        loadProducts(keyword, pageNum + 1);
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        loadProducts(keyword, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on resume only once a keyword has been searched.
        if (!TextUtils.isEmpty(keyword)) {
            loadList();
        }
    }
}
