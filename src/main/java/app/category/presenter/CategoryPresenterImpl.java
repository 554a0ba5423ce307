/*
 * Loads all product categories with one GET request and passes them to the attached view. It also
 * restores the previously chosen categories and their parent categories from the creation bundle.
 * onCreate must run first: it fills both selection lists and then starts the load.
 */
package app.category.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;

import app.category.contract.CategoryContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;

import java.util.ArrayList;

public class CategoryPresenterImpl extends BasePresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryPresenter {
    /**
     * Both lists stay null when onCreate gets no bundle or the bundle lacks the key, so callers of
     * the getters must handle null.
     */
    private ArrayList<CategoryBean> selectedCategories;
    private ArrayList<CategoryBean> selectedParentCategories;

    //加载所有分类
    @Override
    public void loadCategories() {
        final ExpoGetRequest request = new ExpoGetRequest("/api/v2/production/category");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ArrayList<CategoryBean>>>() {
            @Override
            public void onResponse(BaseResponse<ArrayList<CategoryBean>> response) {
                // The response can arrive after the view has detached; returning here avoids
                // calling into a missing view.
                if(view == null) {
                    return;
                }
                // An unsuccessful response is dropped without telling the view.
                if(response.isSuccess()) {
                    view.showCategories(response.getResultInfo());
                }
            }
        });
    }

    @Override
    public ArrayList<CategoryBean> getSelectedParentCategories() {
        return selectedParentCategories;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(bundle != null) {
            selectedCategories = bundle.getParcelableArrayList("keySelectedCategoryList");
            selectedParentCategories = bundle.getParcelableArrayList("keySelectedParentCategoryList");
        }
        loadCategories();
    }

    @Override
    public ArrayList<CategoryBean> getSelectedCategories() {
        return selectedCategories;
    }
}
