/*
 * Drives the face-and-ID-card pass screen: it owns a PassPointManager that records the chosen
 * exhibition and pass point, loads the point list from the server, starts a face verification and
 * then checks the resulting certificate against the chosen point. attachView must run before any
 * other call, because it creates the manager that getPageId, getSubtitle, showToast and
 * refreshView read. While attached the presenter is registered on the event bus, and a finished
 * verify-result event asks the view to refresh. Replies reach the view only while one is attached.
 */
package app.pass.presenter;

import android.text.TextUtils;

import app.event.EventBusUtils;
import app.event.EventMessage;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.pass.PassContract;
import app.pass.PassPointManager;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.pass.bean.AliyunFaceCertifyIdInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import org.greenrobot.eventbus.ThreadMode;

public class PassCertifyPresenter extends DetachablePresenter<PassContract.PassCallback> implements PassContract.PassView, PassPointManager.PointSelectListener {

    /**
     * Created anew on each attachView with this presenter as its selection listener, so a reattach
     * discards earlier selections.
     */
    private PassPointManager pointManager;

    /**
     * Titles are ignored; both ids come from the manager instead.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public PassPointManager getPointManager() {
        return pointManager;
    }

    @Override
    public String getPageId() {
        return pointManager.getSelectedExhibitionId();
    }

    @Override
    public void setPageId(String pageId) {

    }

    @Override
    public String getSubtitle() {
        return pointManager.getSelectedPointId();
    }

    /**
     * Checks a certificate id from face verification against the selected exhibition, sent as a
     * header, and point, sent as appKey. Only success is overridden, so network failures get the
     * base callback's handling alone.
     */
    @Override
    public void showToast(String certId) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/through/checkCert");
        request.putParams("methods", "FACE_SCAN_AND_ID_CARD");
        request.putHeader("X-Ca-Exhibition-Id", pointManager.getSelectedExhibitionId());
        request.putParams("appKey", pointManager.getSelectedPointId());
        request.putParams("certId", certId);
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

    @Override
    public void onPointSelected(PassPointExhibitionInfo exhibition, PassPointInfo passPoint) {
        if (view != null) {
            view.onPointSelected(exhibition, passPoint);
        }
    }

    /**
     * Unregisters from the bus before the base detach so onEvent stops firing for this presenter.
     */
    @Override
    public void detachView() {
        EventBusUtils.unregister(this);
        super.detachView();
    }

    /**
     * Loads every exhibition with its points; on success the list goes into the manager before the
     * view is told to navigate back. A null throwable or reply yields an empty error message.
     */
    @Override
    public void refreshView() {
        ExpoGetRequest request = new ExpoGetRequest("/api/v2/through/all");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<PassPointExhibitionInfo>>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                if (view != null) {
                    view.onError(e == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<PassPointExhibitionInfo>> t) {
                if (view != null) {
                    if (t != null && t.isSuccess()) {
                        pointManager.setExhibitionList(t.getResultInfo());
                        view.onNavigateBack();
                    } else {
                        view.onError(t == null ? "" : t.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends the device meta info to start face verification and hands the returned certify id to
     * the view. Two levels must succeed: the response envelope, then the inner code, which must
     * equal the string 200; a code of 500, for example, passes its own message to onError.
     */
    @Override
    public void showMessage(String metaInfo) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/through/initFaceVerify");
        request.putParams("metaInfo", metaInfo);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<AliyunFaceCertifyIdInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                if (view != null) {
                    view.onError(e == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<AliyunFaceCertifyIdInfo> t) {
                if (view != null) {
                    if (t != null && t.isSuccess()) {
                        AliyunFaceCertifyIdInfo idInfo = t.getResultInfo();
                        if (idInfo != null && TextUtils.equals("200", idInfo.getCode())) {
                            view.onPassResult(idInfo.getResultObject().getCertifyId());
                        } else {
                            view.onError(idInfo == null ? "" : idInfo.getMessage());
                        }
                    } else {
                        view.onError(t == null ? "" : t.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * The view is attached first, then bus registration, then a fresh manager, which replaces any
     * held from an earlier attach.
     */
    @Override
    public void attachView(PassContract.PassCallback view) {
        super.attachView(view);
        EventBusUtils.register(this);
        pointManager = new PassPointManager(this);
    }

    /**
     * Runs on the main thread, so the view can be touched directly; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (TextUtils.equals(event.getEventType(), "eventPassVerifyResultFinish")) {
            if (view != null) {
                view.onRefresh();
            }
        }
    }
}
