/*
 * Loads the latest system message summary from the server, hands it to the view, and keeps the
 * unread count from the last successful response for getUnreadNum. A load runs when a view is
 * attached and on each resume for which the view's shouldRefresh returns true. Errors reach the
 * view's onError, with an empty message when the exception or the response is null.
 */
package app.reception.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.SystemConversationInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.reception.contract.SystemContract;

public class SystemPresenter extends BasePresenter<SystemContract.SystemViewContract> implements SystemContract.SystemPresenterContract {

    /**
     * Stays 0 until a successful response arrives. Failed loads leave the previous count in place.
     */
    private int unreadNum = 0;

    @Override
    public int getUnreadNum() {
        return unreadNum;
    }

    @Override
    public void detachView() {
        // The view's own detachView runs first, while view is still set, and the base detach
        // follows.
        if(view!=null){
            view.detachView();
        }
        super.detachView();
    }

    @Override
    public void loadLatestMessage(){
        // A fixed path that takes no parameters.
        ExpoGetRequest expoGetRequest = new ExpoGetRequest("/api/v2/message/get/latest/message");

        HttpManager.execute(expoGetRequest, new ResponseCallback<BaseResponse<SystemConversationInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable exception) {
                super.onFailure(call, exception);
                if (view != null) {
                    ((SystemContract.SystemViewContract) viewOfError(SystemPresenter.this)).onError(exception==null?"":exception.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<SystemConversationInfo> response) {
                // A response that arrives after the view is gone is dropped, so unreadNum is not
                // updated in that case either.
                if (view != null) {
                    if(response!=null){
                        // Success needs both the success flag and a result. A success flag with no
                        // result goes to onError with the response's error message.
                        if(response.isSuccess()&&response.getResultInfo()!=null){
                            unreadNum = response.getResultInfo().getUnreadNum();
                            ((SystemContract.SystemViewContract) viewOfSuccess(SystemPresenter.this)).showSystemConversation(response.getResultInfo());

                        }else {
                            ((SystemContract.SystemViewContract) viewOfFailure(SystemPresenter.this)).onError(response.getErrorMsg());
                        }
                    }else {
                        ((SystemContract.SystemViewContract) viewOfNullResponse(SystemPresenter.this)).onError("");
                    }


                }
            }
        });
    }

    @Override
    public void attachView(SystemContract.SystemViewContract systemViewContract) {
        // Every attach triggers one fetch straight away.
        super.attachView(systemViewContract);
        loadLatestMessage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view decides whether a resume fetches again.
        if(view!=null&&(view.shouldRefresh())){
            loadLatestMessage();
        }
    }

    /**
     * Static setter that stores the count and returns it unchanged.
     */
    public static int setUnreadNum(SystemPresenter systemPresenter, int i) {
        systemPresenter.unreadNum = i;
        return i;
    }

    /**
     * Static accessors for the anonymous callback. Every variant returns the same view field.
     */
    public static IContract.IView viewOf(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }

    public static IContract.IView viewOfNullResponse(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }

    public static IContract.IView viewOfSuccess(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }

    public static IContract.IView viewOfFailure(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }

    public static IContract.IView viewOfRequestError(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }

    public static IContract.IView viewOfError(SystemPresenter systemPresenter) {
        return systemPresenter.view;
    }
}
