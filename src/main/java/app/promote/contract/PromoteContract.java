/*
 * Pairs each promotion screen's view interface with its presenter interface. The pairs cover a
 * paged promotion list that can also load channels, a booth (poster) screen, and a detail screen
 * that holds the selected promotion or booth and loads its channels. The list and booth views
 * supply the exhibition id and exhibitor flag that go into requests. The detail view has no such
 * getters, so its presenter must obtain those values elsewhere.
 */
package app.promote.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteInfo;

import java.util.List;

public interface PromoteContract {

    // ======================= 推广列表 =======================
    interface PromoteChannelListView extends MvpContract.ListView<PromoteInfo> {

        void setChannels(List<PromoteChannelInfo> channels);

        String getExhibitionId();

        boolean isExhibitorType();
    }

    interface PromoteChannelPresenter extends MvpContract.ListPresenter<PromoteChannelListView> {

        void loadChannels(String promotionId);

        String getPromoteType();
    }

    // ======================= 推广-展位 =======================
    interface PromoteBoothView extends MvpContract.ViewContract {

        void setBoothInfo(PromoteBoothInfo boothInfo);

        String getExhibitionId();

        boolean isExhibitorType();
    }

    interface PromoteBoothPresenter extends MvpContract.PresenterContract<PromoteBoothView> {

        void loadBooth();

        String getPromoteType();
    }

    // ======================= 推广详情 渠道 =======================
    interface PromoteChannelView extends MvpContract.ViewContract {

        void setChannels(List<PromoteChannelInfo> channels);
    }

    interface PromoteDetailPresenter extends MvpContract.PresenterContract<PromoteChannelView> {

        /**
         * True when the promote type is BOOTH. This decides whether getBoothInfo or getPromoteInfo
         * carries the screen's data.
         */
        boolean isBooth();

        PromoteInfo getPromoteInfo();

        PromoteBoothInfo getBoothInfo();

        String getPromoteType();

        void loadChannels();

    }
}
