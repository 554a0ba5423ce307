/*
 * Defines the paired presenter and view interfaces for picking product categories: the presenter
 * loads the full category list and hands it to the view, and keeps the categories already
 * selected.
 */
package app.category.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;

import java.util.ArrayList;

/**
 * 选择商品的分类
 */
public interface CategoryContract {

    //Presenter需要实现的接口
    interface CategoryPresenter extends IContract.IPresenter<CategoryView> {
        void loadCategories();

        ArrayList<CategoryBean> getSelectedParentCategories();

        ArrayList<CategoryBean> getSelectedCategories();
    }

    //View需要实现的接口
    interface CategoryView extends IContract.IView {
        void showCategories(final ArrayList<CategoryBean> categories);
    }
}
