/*
 * Declares view and presenter pairs for review lists: a paged list, a tabbed list, and a filter
 * screen that offers audit status filters, type filters and the user's exhibitions. Each presenter
 * is typed to its view, so it can read the view's state, such as its current size or search
 * keyword, and push results back.
 */
package app.review.contract;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.review.bean.FilterStaticData;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;

import app.config.biz.contract.MvpContract;

import java.util.List;

public interface ReviewContract {

    interface ReviewPagerView extends MvpContract.ViewContract {
        String getTabTitle();

        String getSearchKeyword();

        String getEmptyHint();

        String getTypeCode();

        void showPageReviews(List<ReviewInfo> list, boolean isRefresh);

        int getCurrentSize();

        String getState();

        void appendPageReviews(List<ReviewInfo> list, boolean isRefresh);
    }

    interface ReviewPagerPresenter extends MvpContract.PresenterContract<ReviewPagerView> {
        void loadPages();

        int getPageCount();

        void refreshPages();

        void loadMorePages();
    }

    interface ReviewTabView extends MvpContract.ViewContract {
        void showReviews(List<ReviewInfo> list, boolean isRefresh);

        int getCurrentSize();

        void appendReviews(List<ReviewInfo> list, boolean isRefresh);
    }

    interface ReviewTabPresenter extends MvpContract.PresenterContract<ReviewTabView> {
        void loadData();

        int getPageSize();

        void refresh();

        void selectTab(String tabTitle);

        void loadMore();
    }

    /**
     * ReviewFilterPresenter serves this view: getStringRes supplies the filter labels, and onError
     * receives real error messages as well as an empty string each time an exhibition request
     * completes.
     */
    interface ReviewListView extends IContract.IView {
        void showAuditStatusFilters(List<FilterStaticData> tabList);

        String getStringRes(@StringRes int resId);

        void showExhibitions(List<ExhibitionInfo> exhibitions);

        void onError(String message);

        void showTypeFilters(List<FilterStaticData> tabList);
    }

    /**
     * Each method delivers results only while a view is attached.
     */
    interface ReviewListPresenter extends IContract.IPresenter<ReviewListView> {
        void loadAuditStatusFilters();

        void loadTypeFilters();

        void loadExhibitions();
    }
}
