/*
 * Checks an ID card's certificate id against the exhibition and target ids held by
 * BasePassPresenter, using the ID_CARD method only, unlike the face-and-card check in
 * PassCertifyPresenter.
 */
package app.pass.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.pass.PassContract;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;

import java.util.ArrayList;

public class PassVerifyIdCardPresenter extends BasePassPresenter<PassContract.ExhibitionCallback> implements PassContract.ExhibitionView {
    @Override
    public void showToast(String certId) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/through/checkCert");
        request.putParams("methods", "ID_CARD");
        // Both ids must have been set through setTitle and setPageId, or restored in onCreate,
        // before this call; otherwise they are still unset.
        request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        request.putParams("appKey", targetId);
        request.putParams("certId", certId);
        // Only success is handled here; network failures get the base callback's handling alone.
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ArrayList<PassVerifyResultBean>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<PassVerifyResultBean>> t) {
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
