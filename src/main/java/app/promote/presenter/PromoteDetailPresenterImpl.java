/*
 * Backs a promotion detail screen whose item arrives in the bundle. onCreate reads the promote
 * type and stores the keyDate parcelable as a PromoteBoothInfo for BOOTH or as a PromoteInfo
 * otherwise. It also stores the exhibition id and exhibitor flag. loadChannels fetches that
 * promotion's channels and keeps the list, so later calls reuse it without a request. onCreate
 * must run before loadChannels, because the request takes its header, type and promotion id from
 * these stored fields.
 */
package app.promote.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.promote.PromoteConstants;
import app.promote.contract.PromoteContract;
import app.session.UserSession;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteInfo;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public class PromoteDetailPresenterImpl extends DetachablePresenter<PromoteContract.PromoteChannelView>
        implements PromoteContract.PromoteDetailPresenter {


    private String promoteType;
    private PromoteInfo promoteInfo;
    private PromoteBoothInfo boothInfo;
    /**
     * Filled only from a successful channel response. loadChannels reuses it while
     * CollectionUtils.isNotEmpty accepts it.
     */
    private List<PromoteChannelInfo> channels;
    /**
     * Taken from the bundle rather than a view, because this presenter's view interface only
     * receives channels.
     */
    private String exhibitionId;
    private boolean isExhibitorType;

    @Override
    public PromoteBoothInfo getBoothInfo() {
        return boothInfo;
    }

    @Override
    public String getPromoteType() {
        return promoteType;
    }

    @Override
    public PromoteInfo getPromoteInfo() {
        return promoteInfo;
    }

    @Override
    public boolean isBooth() {
        return TextUtils.equals(promoteType, PromoteConstants.TYPE_BOOTH);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Must be read first, because isBooth below uses it to pick which field receives the
            // keyDate parcelable.
            promoteType = bundle.getString("keyPromoteType");
            // For BOOTH, boothInfo is set and promoteInfo stays null. For INVESTMENT or any other
            // type, the reverse holds.
            if (isBooth()) {
                boothInfo = bundle.getParcelable("keyDate");
            } else {
                promoteInfo = bundle.getParcelable("keyDate");
            }
            exhibitionId = bundle.getString("exhibitionId");
            isExhibitorType = bundle.getBoolean("keyExhibitorType");
        }
    }

    @Override
    public void loadChannels() {
        // When the kept list has items, it is re-sent to any attached view and no request is made.
        if (CollectionUtils.isNotEmpty(channels)) {
            if (view != null) {
                view.setChannels(channels);
            }
            return;
        }
        ExpoRequest request = new ExpoGetRequest(PromoteConstants.PROMOTION_CHANNEL_LIST_URL);
        request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        request.putParams("promotionType", getPromoteType());
        // Same rule as the list presenter: sponsor first, then the exhibitor flag from the bundle,
        // otherwise EXHIBITOR.
        if (TextUtils.equals(getPromoteType(), PromoteConstants.TYPE_INVESTMENT)) {//招商型推广需要添加渠道类型
            if (UserSession.getInstance().isSponsor()) {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_SPONSOR);
            } else if (isExhibitorType) {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR_GROUP);
            } else {
                request.putParams("promotionChannelType", PromoteConstants.TYPE_EXHIBITOR);
            }
        }
        // promoteInfo is only set for non-BOOTH types, so this line requires onCreate to have
        // stored a PromoteInfo.
        request.putParams("promotionId", promoteInfo.getPromotionId());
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
                        // The list is kept only when a view is attached at response time, because
                        // the assignment sits inside the view check. Otherwise the next call
                        // requests again.
                        channels = response.getResultInfo();
                        view.setChannels(channels);
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }
}
