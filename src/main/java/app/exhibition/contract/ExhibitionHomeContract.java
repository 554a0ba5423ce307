/*
 * Declares the view and presenter pair for the exhibition home screen. The presenter's fetchData
 * and loadHome lead to the view showing exhibitions, sometimes with navigation entries, or showing
 * auth info or an error.
 */
package app.exhibition.contract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.home.bean.AuthInfo;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;

import java.util.List;

/**
 * @描述 展览首页
 */
public interface ExhibitionHomeContract {
    interface ExhibitionHomeView extends IContract.IView {
        void showExhibitions(List<ExhibitionInfo> resultInfo);

        void showExhibitionsWithNavigation(List<ExhibitionInfo> resultInfo, List<NavigationData.NavigationInfo> navInfo);

        void showAuthInfo(AuthInfo resultInfo);

        void onError(String message);
    }

    interface ExhibitionHomePresenterContract extends IContract.IPresenter<ExhibitionHomeView> {
        void fetchData();

        void loadHome();
    }
}
