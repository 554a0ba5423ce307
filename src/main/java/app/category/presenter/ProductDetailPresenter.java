/*
 * Fetches one product by the id passed in the bundle and shows it in the view, and separately
 * fetches the manual-audit refusal reason for the same product and shows it as a toast. onCreate
 * must run first: it reads the id and the editable flag, then starts the product fetch at once.
 * Both requests add the session brand id as a tenant header when a brand is present. Every
 * callback does nothing when view is null.
 */
package app.category.presenter;

import android.os.Bundle;

import app.http.HttpManager;
import okhttp3.ResponseBody;
import retrofit2.Call;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ReasonBean;

import app.category.contract.ExhibitContract;

public class ProductDetailPresenter extends BasePresenter<ExhibitContract.ExhibitView> implements ExhibitContract.ExhibitPresenter {

    /**
     * Stays empty when onCreate gets no bundle; refresh still runs then and requests the path
     * ending in a bare slash.
     */
    private String productId = "";
    // 是否可编辑
    private boolean editable = true;

    @Override
    public String getExhibitId() {
        return productId;
    }

    @Override
    public boolean hasMore() {
        // Returns the editable flag, which is true unless the bundle sets exhibitDetailEditable to
        // false.
        return editable;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            productId = bundle.getString("keyProductId", "");
            editable = bundle.getBoolean("exhibitDetailEditable", true);
        }
        refresh();
    }

    @Override
    public void refresh() {
        ExpoRequest request = new ExpoGetRequest("/api/v2/product/" + productId);
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null) {
            request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
        }
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ExhibitInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null) {
                    // A failure without a throwable shows an empty message.
                    view.onError(throwable == null ? "" : throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ExhibitInfo> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // A successful response without result info leaves the view unchanged and
                        // shows no error.
                        if (result.getResultInfo() != null) {
                            view.showExhibitInfo(result.getResultInfo());
                        }
                    } else {
                        view.onError(result.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void loadExhibit() {
        ExpoRequest request = new ExpoGetRequest("/api/v2/audit/manual/reason");
        request.putParams("businessType", "PRODUCT");
        request.putParams("businessId", productId);
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null) {
            // This request sends the brand id under the header name tenantId, not X-Ca-Tenant-Id
            // as refresh does.
            request.putHeader("tenantId", brandInfo.getBrandId());
        }

        HttpManager.execute(request, new ResponseCallback<BaseResponse<ReasonBean>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Failures here reach only the base callback; the view gets no error and no toast.
                super.onFailure(call, throwable);
            }

            @Override
            public void onSuccess(BaseResponse<ReasonBean> result) {
                if (view != null) {
                    if (result.isSuccess() && result.getResultInfo() != null) {
                        view.showToast(result.getResultInfo().getAuditRefuseReason());
                    }
                }
            }
        });
    }

}
