/*
 * Holds the state of a generic picker screen and feeds its option list to the attached view.
 * onCreate must run first, since every field is filled only from the saved Bundle. loadData then
 * either shows the list already held or fetches countries or a named data source through
 * ExhibitDataCache, whose callbacks keep and display any non-empty result. The getters expose the
 * restored title, mode and preselected values.
 */
package app.picker.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.presenter.DetachablePresenter;
import app.picker.contract.PickerContract;
import app.util.ExhibitDataCache;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import java.util.ArrayList;

public class PickerPresenterImpl extends DetachablePresenter<PickerContract.PickerView>
        implements PickerContract.PickerPresenter {

    /**
     * Like every field here, this is set only from the saved Bundle in onCreate, so each getter
     * returns null or false when no Bundle was given.
     */
    private ArrayList<String> pickedSuperData;
    private ArrayList<String> pickedData;
    private boolean singlePicker;
    private String dataSourceCode;
    private ArrayList<? extends IPickerData> pickerData;

    private String title;
    private boolean pickerCountry;

    /**
     * A non-empty result is kept even while no view is attached, so a later loadData shows it
     * without fetching again; an empty or null result is dropped, and the next loadData fetches
     * again.
     */
    private void handlePickerData(ArrayList<? extends IPickerData> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            pickerData = data;
            if (view != null) {
                view.showPickerData(data);
            }
        }
    }

    private void handleSourcePickerData(ArrayList<? extends IPickerData> data){
        if(CollectionUtils.isNotEmpty(data)){
            pickerData = data;
            if(view!=null){
                view.showPickerData(data);
            }
        }
    }

    @Override
    public ArrayList<String> getPickedSuperData() {
        return this.pickedSuperData;
    }

    @Override
    public ArrayList<String> getPickedData() {
        return this.pickedData;
    }

    @Override
    public boolean isSinglePicker() {
        return singlePicker;
    }

    @Override
    public void loadData() {
        // A list already held, whether restored from the Bundle or fetched before, skips every
        // fetch.
        if (CollectionUtils.isNotEmpty(pickerData)) {
            if (view != null) {
                view.showPickerData(pickerData);
            }
            return;
        }
        // 如果是选择国家
        if (pickerCountry) {
            ExhibitDataCache.getInstance().loadCountries(list -> handlePickerData(list));
            return;
        }
        // Outside country mode and without a data source code there is nothing to load, and the
        // view gets no callback.
        if(TextUtils.isEmpty(dataSourceCode)){
            return;
        }
        ExhibitDataCache.getInstance().loadDataSource(dataSourceCode,list->handleSourcePickerData(list));
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.pickerData = savedInstanceState.getParcelableArrayList("keyDate");
            this.dataSourceCode =savedInstanceState.getString("keyDataSourceCode");
            this.pickedData = savedInstanceState.getStringArrayList("keyPickedData");
            this.pickedSuperData = savedInstanceState.getStringArrayList("keyPickedSuperData");
            this.singlePicker = savedInstanceState.getBoolean("keySinglePicker");
            this.title = savedInstanceState.getString("title");
            this.pickerCountry = savedInstanceState.getBoolean("keyPickerCountry");
        }

    }

    @Override
    public ArrayList<? extends IPickerData> getPickerData() {
        return this.pickerData;
    }


}
