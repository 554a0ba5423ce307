/*
 * Presenter for the profile screen; it updates nickname and avatar through PUT requests to the
 * user-info endpoint and relays contract-change events to the view. An avatar change runs in two
 * steps. First OssUploader uploads the local file and the resulting URL is posted to the main
 * thread. Then uploadAvatar sends that URL, refreshes the cached account info and broadcasts a
 * user-info change. attachView registers the presenter on the event bus and detachView unregisters
 * it, so events are handled only between these calls.
 */
package app.profile.presenter;

import android.text.TextUtils;

import app.common.log.Logger;
import app.common.thread.MainThreadHandler;
import app.event.EventBusUtils;
import app.event.EventMessage;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.oss.OssUploader;
import app.profile.contract.ProfileContract;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import okhttp3.ResponseBody;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息模块 - presenter 实现类
 */

public class ProfilePresenterImpl extends BasePresenter<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    /**
     * Routes error text to the view's message display and drops it when no view is attached.
     */
    private void showError(String error) {
        if (view != null) {
            view.showMessage(error);
        }
    }

    /**
     * Second step of updateAvatar, run on the main thread with the remote URL from OssUploader.
     */
    private void uploadAvatar(String imageUrl) {
        ExpoRequest request = new ExpoPutRequest("/api/v2/user/info");
        request.putParams("avatar", imageUrl);
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                super.onFailure(call, e);
                // A null throwable shows an empty message instead of throwing.
                showError(e != null ? e.getMessage() : "");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // The cached account info changes only while a view is attached; the
                        // session is written before the event is posted, so subscribers reading
                        // UserSession see the new avatar.
                        if (view != null) {
                            AccountInfo info = UserSession.getInstance().getAccountInfo();
                            info.setAvatar(imageUrl);
                            UserSession.getInstance().setAccountInfo(info);
                            EventBusUtils.postEvent("event_modify_user_info");
                            view.onUserInfoUpdated();
                        }
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 更新用户昵称
     */
    @Override
    public void updateNickname(String nickname) {
        // Unlike uploadAvatar, success only notifies the view: the cached account info is not
        // changed and no event is posted.
        ExpoRequest request = new ExpoPutRequest("/api/v2/user/info");
        request.putParams("nickName", nickname);
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (view != null) {
                            view.onUserInfoUpdated();
                        }
                    } else {
                        showError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Unregistering first stops further event deliveries before the view and super.detachView
        // handle detaching.
        EventBusUtils.unregister(this);
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void attachView(ProfileContract.ProfileView view) {
        // Registration happens before super.attachView.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    /**
     * Delivered on the main thread; every event is logged, but only event_modify_contract reaches
     * the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        Logger.log("onMessageEvent - " + message.getEventType());
        if (TextUtils.equals(message.getEventType(), "event_modify_contract")) {
            if (view != null) {
                view.onContractModified();
            }
        }
    }

    /**
     * 上传头像到 OSS, 成功后更新用户头像信息
     */
    @Override
    public void updateAvatar(String localFilePath) {
        OssUploader uploader = OssUploader.getInstance();
        uploader.uploadFile(localFilePath, new OssUploader.UploadListener() {

            @Override
            public void onProgress(long current, long sum) {

            }

            @Override
            public void onSuccess(String remoteUrl) {
                // Upload callbacks may arrive off the main thread, so the follow-up request and
                // all view calls are posted there.
                MainThreadHandler.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        uploadAvatar(remoteUrl);
                    }
                });
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                MainThreadHandler.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showUploadError(clientMessage, serviceMessage);
                        }
                    }
                });
                // Cancels the uploader's most recently started task; the singleton shares this
                // field across all callers.
                OSSAsyncTask<PutObjectResult> task = uploader.getUploadTask();
                if (task != null) {
                    task.cancel();
                }
            }
        });
    }
}
