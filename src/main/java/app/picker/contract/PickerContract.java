/*
 * Declares the view and presenter pair of a generic picker: the presenter supplies the title,
 * single or multiple mode, preselected values and the option list, and pushes that list to the
 * view through showPickerData.
 */
package app.picker.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import java.util.ArrayList;

/**
 * 通用选择器契约
 */
public interface PickerContract {

    interface PickerView extends MvpContract.ViewContract {
        void showPickerData(ArrayList<? extends IPickerData> pickerData);
    }

    interface PickerPresenter extends MvpContract.PresenterContract<PickerView> {
        ArrayList<String> getPickedSuperData();

        ArrayList<String> getPickedData();

        boolean isSinglePicker();

        void loadData();

        String getTitle();

        ArrayList<? extends IPickerData> getPickerData();

    }
}
