/*
 * Checks a scanned QR code for the exhibition and pass point held by BasePassPresenter, reporting
 * the verify results or an error message to the attached view.
 */
package app.pass.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.pass.PassContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import retrofit2.Call;

public class PassQrCodePresenter extends BasePassPresenter<PassContract.PointCallback> implements PassContract.PointView {
    @Override
    public void showToast(String qrCode) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/through/checkQrCode");
        // getSubtitle returns targetId, so appKey carries the same id the ID-card presenter sends
        // directly; the code itself goes as secretString.
        request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        request.putParams("appKey", getSubtitle());
        request.putParams("secretString", qrCode);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ArrayList<PassVerifyResultBean>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // The base callback handles the failure first; then the throwable's message is
                // shown.
                super.onFailure(call, e);
                if (view != null) {
                    view.onMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ArrayList<PassVerifyResultBean>> t) {
                // A null reply is dropped; a failed one shows the server's error text instead of
                // results.
                if (view != null && t != null) {
                    if (t.isSuccess()) {
                        view.onVerifyResults(t.getResultInfo());
                    } else {
                        view.onMessage(t.getErrorMsg());
                    }
                }
            }
        });
    }
}
