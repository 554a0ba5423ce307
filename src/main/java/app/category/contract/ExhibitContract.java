/*
 * Groups the MVP contracts for exhibits. One presenter and view pair pages through single
 * exhibits, and a detail presenter's view both displays an exhibit and supplies the edited form
 * values. Two further list contract pairs are built on the shared list presenter and list view
 * types. Presenters push results to views through the show methods, while the detail view is read
 * back through its getters.
 */
package app.category.contract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;

import app.config.biz.contract.MvpContract;

import java.util.List;

public interface ExhibitContract {
    //Presenter需要实现的接口
    interface ExhibitPresenter extends IContract.IPresenter<ExhibitView> {

        void loadExhibit();

        String getExhibitId();

        boolean hasMore();

        //刷新
        void refresh();
    }

    //View需要实现的接口
    interface ExhibitView extends IContract.IView {

        void showExhibitInfo(final ExhibitInfo exhibitInfo);

        void showToast(final String message);

        //处理失败状态
        void onError(final String errorDesc);
    }

    //Presenter需要实现的接口
    interface ExhibitDetailPresenter extends MvpContract.PresenterContract<ExhibitDetailView> {

        String getExhibitCode();

        boolean isDetailLoaded();

        void loadDetail();

        void refreshDetail();
    }

    //View需要实现的接口
    interface ExhibitDetailView extends MvpContract.ViewContract {
        /**
         * Besides this callback, the detail view exposes one getter per editable field, so a
         * presenter can collect the current form values from the view rather than keeping its own
         * copy.
         */
        void onSaveSuccess();

        String getExhibitTitle();

        List<CategoryBean> getCategories();

        String getCoverImage();

        String getContactName();

        String getContactPhone();

        String getDesc();

        //展示具体的展品
        void showExhibitInfo(final ExhibitInfo exhibitInfo);

        //获取展品中包含的图片
        List<String> getImageUrls();

        List<CategoryBean> getParentCategories();

        String getExhibitOwner();

        ExhibitionInfo getExhibitionInfo();

        List<String> getTags();

        String getExhibitUrl();

        String getExhibitStatus();
    }

    //Presenter需要实现的接口
    interface ExhibitListPresenterContract extends MvpContract.PresenterContract<ExhibitListView> {
        void loadList();

        void refreshList();

        void search(final String query);
    }

    //展览展示的列表
    interface ExhibitListView extends MvpContract.ViewContract {
        //首页的展品列表
        void showFirstPage(final List<ExhibitInfo> exhibits, final boolean hasMore);

        //展示更多的展品
        void showNextPage(final List<ExhibitInfo> exhibits, final boolean hasMore);
    }

    /**
     * Extends the shared list presenter type with ExhibitListModel as its type parameter and adds
     * no members of its own.
     */
    interface ExhibitListPresenter extends MvpContract.ListPresenter<ExhibitListModel> {
    }


    /**
     * A list view contract with its item type fixed to ExhibitInfo; it adds no members.
     */
    interface ExhibitListModel extends MvpContract.ListView<ExhibitInfo> {
    }
}
