/*
 * Drives the promotion list screen and its channel picker. fetchPage requests the promotion list,
 * and loadChannels requests the channels of one promotion. Both send the view's exhibition id as a
 * header and the promote type read in onCreate as promotionType, and both add a channel type for
 * INVESTMENT promotions. The list request carries no paging parameters, so each fetch hands the
 * whole returned list to view.setItems.
 */
package app.promote.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.BasePageListPresenter;
import app.promote.PromoteConstants;
import app.promote.contract.PromoteContract;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteInfo;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public class PromoteChannelPresenterImpl extends BasePageListPresenter<PromoteInfo, PromoteContract.PromoteChannelListView>
        implements PromoteContract.PromoteChannelPresenter {

    /**
     * Set in onCreate from keyPromoteType and null until then. A null type never matches
     * INVESTMENT, so no channel type is added.
     */
    private String promoteType;

    @Override
    public void loadChannels(String promotionId) {
        // Without a view there is no exhibition id or exhibitor flag to read, so no request is
        // made.
        if (view == null) {
            return;
        }
        ExpoRequest request = new ExpoGetRequest(PromoteConstants.PROMOTION_CHANNEL_LIST_URL);
        request.putHeader("X-Ca-Exhibition-Id", view.getExhibitionId());
        request.putParams("promotionType", getPromoteType());
        // The session's sponsor check takes priority over the view's flag: a sponsor gets SPONSOR
        // even when isExhibitorType is true. Otherwise the exhibitor flag selects EXHIBITOR_GROUP,
        // and everyone else gets EXHIBITOR.
        if (TextUtils.equals(getPromoteType(), PromoteConstants.TYPE_INVESTMENT)) {//招商型推广需要添加渠道类型
            if (UserSession.getInstance().isSponsor()) {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_SPONSOR);
            } else if (view.isExhibitorType()) {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR_GROUP);
            } else {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR);
            }
        }
        request.putParams("promotionId", promotionId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<PromoteChannelInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<PromoteChannelInfo>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // Channels are not kept here, so every call sends a new request.
                        view.setChannels(response.getResultInfo());
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public String getPromoteType() {
        return promoteType;
    }

    @Override
    public void fetchPage(boolean loadMore, int pageNumber, int pageSize) {
        if (view != null) {
            ExpoRequest request = new ExpoGetRequest(PromoteConstants.PROMOTION_LIST_URL);
            request.putHeader("X-Ca-Exhibition-Id", view.getExhibitionId());
            request.putParams("promotionType", getPromoteType());
            // Same channel type rule as in loadChannels, so a change to it must be made in both
            // places.
            if (TextUtils.equals(getPromoteType(), PromoteConstants.TYPE_INVESTMENT)) {
                if (UserSession.getInstance().isSponsor()) {
                    request.putParams("promotionChannelType", PromoteConstants.TYPE_SPONSOR);
                } else if (view.isExhibitorType()) {
                    request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR_GROUP);
                } else {
                    request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR);
                }
            }
            HttpManager.execute(request, new ResponseCallback<BaseResponse<List<PromoteInfo>>>() {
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

                @Override
                public void onSuccess(BaseResponse<List<PromoteInfo>> response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            view.setItems(response.getResultInfo(), false);
                        } else {
                            view.onError(response.getErrorMsg());
                        }
                    }
                    // The base class's loading flag is cleared here only on the success path,
                    // including when the view has already detached.
                    loading = false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Without a bundle the type stays null.
            promoteType = bundle.getString("keyPromoteType");
        }
    }
}
