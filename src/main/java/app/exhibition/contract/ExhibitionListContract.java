/*
 * Declares the view and presenter pair for an exhibition list. The presenter loads exhibitions,
 * and the view shows them, shows one exhibition's detail under a title, exits, or reports an
 * error.
 */
package app.exhibition.contract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.mvp.IContract;

import java.util.List;

/**
 * @描述 展览列表
 */
public interface ExhibitionListContract {
    interface ExhibitionListView extends IContract.IView {
        void showExhibitionDetail(String title, ExhibitionInfo resultInfo);

        void showExhibitions(List<ExhibitionInfo> resultInfo);

        void exit();

        void onError(String message);
    }

    interface ExhibitionListPresenterContract extends IContract.IPresenter<ExhibitionListView> {
        void loadExhibitions();
    }
}
