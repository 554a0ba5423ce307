/*
 * Fetches one page of products for a paged list. fetchPage builds a GET request for the product
 * page endpoint, tags it with the session brand as tenant when one is set, and sends the requested
 * page number and size. The base list presenter's handleResponse takes the result along with the
 * refresh flag and page, and its onRequestFailure takes failures.
 */
package app.category.presenter;

import app.mvp.presenter.BasePageListPresenter;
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
 * @描述 商品列表
 */
public class ProductListFragment extends
        BasePageListPresenter<ExhibitInfo, ExhibitContract.ExhibitListModel> implements ExhibitContract.ExhibitListPresenter {
    @Override
    public void fetchPage(final boolean isRefresh, final int page, int pageSize) {
        final ExpoRequest request = new ExpoGetRequest("/api/v2/product/page");
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        // Without a session brand the request goes out with no tenant header.
        if (brandInfo != null) {
            request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
        }
        request.putParams("pageSize", pageSize);
        // The server parameter is pageNum, and the page argument is passed through unchanged, so
        // page numbering is whatever the caller uses.
        request.putParams("pageNum", page);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ExhibitInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<ExhibitInfo>> response) {
                handleResponse(isRefresh, response, page);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onRequestFailure(call, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestError();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen reloads the list from the first page.
        loadMore();
    }
}
