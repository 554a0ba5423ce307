/*
 * Loads a material review item from the screen arguments. onCreate saves the bundle, and fetchData
 * sends the parcelled CommonInfo stored under detailsInfo to the view as details, then pictures,
 * then materials.
 */
package app.review.presenter;

import android.os.Bundle;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;

import app.review.contract.DetailContract;

public class MaterialDetailPresenter extends BasePresenter<DetailContract.MaterialView> implements DetailContract.MaterialPresenter {

    public Bundle arguments;

    private void exit() {
        if (view != null) {
            view.exit();
        }
    }

    @Override
    public void fetchData() {
        // Without arguments or without a detailsInfo entry, the view is told to exit; a call to
        // fetchData before onCreate does the same, because arguments is still null then.
        if (arguments != null) {
            CommonInfo details = arguments.getParcelable("detailsInfo");
            if (details != null) {
                if (view != null) {
                    view.showDetails(details);
                    view.showPictures(details.getPictures());
                    view.showMaterials(details.getMaterialInfoList());
                }
            } else {
                exit();
            }
        } else {
            exit();
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        this.arguments = arguments;
    }
}
