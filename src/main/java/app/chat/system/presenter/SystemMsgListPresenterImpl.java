/*
 * Loads the system message list page by page over HTTP and forwards each result to the view.
 * refresh and loadMessages both go through requestMessages, which treats the message id "-1" as
 * the first page and any other id as the paging cursor. A loading flag keeps one list request in
 * flight at a time. After a successful first page it also sends a mark-all-read request.
 */
package app.chat.system.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.chat.system.SystemMsgApi;
import app.chat.system.contract.SystemMsgListContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.SystemConversationInfo;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public class SystemMsgListPresenterImpl extends BasePresenter<SystemMsgListContract.SystemMsgListView> implements SystemMsgListContract.SystemMsgListPresenter {
    /**
     * Set when a list request starts and cleared in both callbacks, so any call made in between
     * returns without requesting anything.
     */
    private boolean loading = false;
    private boolean hideNavigation = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Read only from the creation bundle; it stays false when the key is absent or there
            // is no bundle.
            hideNavigation = bundle.getBoolean("hideNavigation", false);
        }
    }

    @Override
    public boolean isNavigationHidden() {
        return hideNavigation;
    }

    @Override
    public void refresh() {
        requestMessages("-1");
    }

    @Override
    public void loadMessages(String messages) {
        requestMessages(messages);
    }

    private void requestMessages(String msgId) {
        // A call made while a request is pending is dropped, not queued, so the caller must call
        // again once the view has its result.
        if (loading) {
            return;
        }
        loading = true;
        ExpoGetRequest request = new ExpoGetRequest(SystemMsgApi.LATEST_LIST_PATH);
        request.putParams("msgId", msgId);
        // pageSize caps how many messages the server returns, and the end check below relies on
        // that cap.
        request.putParams("pageSize", SystemMsgApi.PAGE_SIZE);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<SystemMsgInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null) {
                    view.onError(throwable == null ? "" :throwable.getMessage());
                }
                loading = false;
            }

            @Override
            public void onResponse(BaseResponse<List<SystemMsgInfo>> response) {
                if (view != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            // The list ends when no list comes back or it has fewer than PAGE_SIZE
                            // items. For example, 7 items with PAGE_SIZE 10 gives isEnd true,
                            // while exactly 10 gives false even if nothing follows.
                            boolean isEnd = response.getResultInfo() == null
                                    || response.getResultInfo().size() < SystemMsgApi.PAGE_SIZE;
                            // msgId is captured from the enclosing call, so a "-1" request
                            // replaces the shown list and any other id appends to it.
                            if (TextUtils.equals(msgId, "-1")) {
                                view.showRefreshedMessages(response.getResultInfo(), isEnd);
                                // Marking all read follows only a successful refresh, never a
                                // later page.
                                markAllAsRead();
                            } else {
                                view.showMoreMessages(response.getResultInfo(), isEnd);
                            }
                        } else {
                            view.onError(response.getErrorMsg());
                        }
                    } else {
                        view.onError("");
                    }
                }
                // Cleared even when the view is null, so a detached view does not block later
                // requests.
                loading = false;
            }
        });
    }

    /**
     * 全部已读
     */
    @Override
    public void markAllAsRead() {
        // Sends a PUT with no parameters. Neither callback reports back to the view, so the view
        // never learns the outcome.
        ExpoPutRequest request = new ExpoPutRequest(SystemMsgApi.READ_ALL_PATH);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<SystemConversationInfo>>() {
            @Override
            public void onResponse(BaseResponse<SystemConversationInfo> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
            }
        });
    }
}
