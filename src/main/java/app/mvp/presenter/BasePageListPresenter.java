/*
 * Pages a list view through the abstract fetchPage hook and a single loading flag. While a request
 * is outstanding, that flag drops every further showPage call. Each completion path
 * (handleResponse, onRequestFailure, onRequestError) clears the flag. A subclass must therefore
 * route every fetch to exactly one of them, or paging stops for good.
 */
package app.mvp.presenter;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 分页列表控制器基类：页大小 10，同一时间只发一个请求。refresh 取下一页，loadMore 从第一页重新加载。
 * 第 1 页的结果替换列表（setItems），其余页追加（appendItems）；只有 bNew 为 true 的请求才记下页码。
 */
public abstract class BasePageListPresenter<T, V extends MvpContract.ListView<T>> extends DetachablePresenter<V>
        implements MvpContract.ListPresenter<V> {

    protected static final int PAGE_SIZE = 10;

    /**
     * Set by showPage and cleared by the three completion methods; nothing in this class clears it
     * otherwise, so it stays true if a fetch never reports back.
     */
    protected boolean loading = false;

    /**
     * 最后一次成功取到的页码，首次成功前为 0。
     */
    private int currentPage = 0;

    /**
     * 发出一页的请求，结果交给 {@link #handleResponse}，失败交给 {@link #onRequestFailure} 或 {@link #onRequestError}。
     */
    public abstract void fetchPage(boolean bNew, int page, int pageSize);

    @Override
    public void showPage(boolean bNew, int index, int pageCount) {
        // A call made during a pending request is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        fetchPage(bNew, index, pageCount);
    }

    @Override
    public void refresh() {
        // Before the first success currentPage is 0, so this asks for page 1.
        showPage(true, currentPage + 1, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        // Asking for page 1 makes handleResponse replace the list rather than append to it.
        showPage(true, 1, PAGE_SIZE);
    }

    protected void handleResponse(boolean bNew, BaseResponse<BasePageResponse<T>> response, int page) {
        // With no view or no response nothing is shown and currentPage stays as it is, but loading
        // is still cleared below.
        if (view != null && response != null) {
            if (response.isSuccess()) {
                BasePageResponse<T> pageInfo = response.getResultInfo();
                if (pageInfo != null) {
                    // Compares the items covered so far with the total. With 25 items, page 2
                    // gives 20 < 25, so hasMore is true; page 3 gives 30 < 25, so it is false. The
                    // count uses PAGE_SIZE, not the pageCount passed to showPage.
                    boolean hasMore = page * PAGE_SIZE < pageInfo.getTotal();
                    if (page == 1) {
                        view.setItems(pageInfo.getList(), hasMore);
                    } else {
                        view.appendItems(pageInfo.getList(), hasMore);
                    }
                }
                // The page is recorded even when pageInfo is null, as long as the response
                // reported success.
                if (bNew) {
                    currentPage = page;
                }
            } else {
                view.onError(response.getErrorMsg());
            }
        }
        loading = false;
    }

    protected void onRequestFailure(Call<ResponseBody> call, Throwable t) {
        if (view != null && t != null) {
            view.onError(t.getMessage());
        }
        loading = false;
    }

    protected void onRequestError() {
        if (view != null) {
            view.onError("");
        }
        loading = false;
    }
}
