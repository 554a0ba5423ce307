/*
 * Carries out the personal screen's profile edits and reports their outcome to the attached view.
 * An avatar change first uploads the local image through OSSManager. It then sends a PUT with the
 * resulting URL to the user info API on the UI thread, updates the cached account and posts an
 * event. A name change sends only the PUT. While attached, the presenter is registered on EventBus
 * and forwards the contact-change event to the view.
 */
package com.alibaba.digitalexpo.workspace.personal.presenter;

import static com.alibaba.digitalexpo.workspace.personal.Constants.MODIFY_USER_INFO_API;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.thread.UiExecutor;
import com.alibaba.digitalexpo.workspace.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.workspace.login.bean.AccountInfo;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.oss.OSSManager;
import com.alibaba.digitalexpo.workspace.personal.contract.PersonalContract;
import com.alibaba.digitalexpo.workspace.utils.EventBusUtils;
import com.alibaba.digitalexpo.workspace.utils.MessageEvent;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PersonalPresenter extends BasePresenter<PersonalContract.IPersonalView>
        implements PersonalContract.IPersonalPresenter {

    @Override
    public void attachView(PersonalContract.IPersonalView view) {
        // Registers with EventBus so onMessageEvent starts receiving events; detachView
        // unregisters, so the two calls must stay paired.
        EventBusUtils.register(this);
        super.attachView(view);
    }

    /**
     * Delivered on the main thread; only the event type event_modify_contract is acted on, and
     * every other event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Logs.d("onMessageEvent - " + event.getEventType());
        if (TextUtils.equals(event.getEventType(), "event_modify_contract")) {
            if (view != null) {
                view.modifyContact();
            }
        }
    }

    @Override
    public void detachView() {
        // Unregisters first so that no event reaches the view during teardown; the view's own
        // detachView runs before the base class detach.
        EventBusUtils.unregister(this);
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }

    /**
     * url holds a local file path, which is passed to uploadImage as localPath; if that file does
     * not exist, neither callback below ever runs.
     */
    @Override
    public void modifyAvatar(String url) {
        OSSManager ossManager = OSSManager.getInstance();
        ossManager.uploadImage(url, new OSSManager.UploadListener() {
            @Override
            public void onSuccess(final String url) {
                // The upload callbacks are posted to the UI thread before the HTTP request or any
                // view call runs.
                UiExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadAvatar(url);
                    }
                });
            }

            @Override
            public void onFail(final String clientMessage, final String serviceMessage) {
                UiExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.uploadFailed(clientMessage, serviceMessage);
                        }
                    }
                });
                // getAsyncTask returns the singleton's most recent task, which is the one that
                // just failed only when no later upload has started since.
                OSSAsyncTask<PutObjectResult> asyncTask = ossManager.getAsyncTask();
                if (asyncTask != null) {
                    asyncTask.cancel();
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    @Override
    public void modifyName(String newName) {
        // Sends only nickName; unlike uploadAvatar, it does not update the cached account or post
        // an event. A null response is ignored, and an unsuccessful one passes its error message
        // to the view.
        Request request = new ExpoPutRequest(MODIFY_USER_INFO_API);
        request.putParams("nickName", newName);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (view != null) {
                            view.success();
                        }
                    } else {
                        failed(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Second step of an avatar change, run after the upload succeeds, with the object's public URL
     * as avatar.
     */
    private void uploadAvatar(final String avatar) {
        Request request = new ExpoPutRequest(MODIFY_USER_INFO_API);
        request.putParams("avatar", avatar);
        HttpClient.send(request, new HttpResponseListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (view != null) {
                            // The cached AccountInfo gets the new avatar and is saved back before
                            // event_modify_user_info is posted, so subscribers that read
                            // AccountManager see the new value; this runs only while a view is
                            // attached.
                            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
                            accountInfo.setAvatar(avatar);
                            AccountManager.getInstance().updateAccountInfo(accountInfo);
                            EventBusUtils.post("event_modify_user_info");
                            view.success();
                        }
                    } else {
                        failed(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // Transport failures report the throwable's message, or an empty string when no
                // throwable is given.
                failed(t != null ? t.getMessage() : "");
            }
        });
    }

    /**
     * Shared failure path for both requests; it does nothing when no view is attached.
     */
    private void failed(String msg) {
        if (view != null) {
            view.failed(msg);
        }
    }
}
