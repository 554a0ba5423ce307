/*
 * Shows one level of the picker and reports to its host through OnPickerListener. newInstance
 * packs the arguments and onCreate unpacks them into fields. initView then builds the adapter,
 * pre-selects nodes whose values are in the picked list, and wires the item, reset and submit
 * clicks. Tapping a leaf toggles it, while tapping a branch asks the host to open a new level. The
 * automatic open of a previously picked branch is posted to the main thread so it runs on a later
 * turn, after setup has returned.
 */
package com.alibaba.digitalexpo.workspace.picker.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.log.Logger;

import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.databinding.FragmentPickerBinding;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.alibaba.digitalexpo.workspace.picker.adapter.PickerAdapter;

import app.common.thread.MainThreadHandler;

import java.util.ArrayList;


public class PickerFragment extends BaseFragment<FragmentPickerBinding> {

    private ArrayList<? extends IPickerData> data;
    private ArrayList<String> pickedData;
    /**
     * Child branch to open on its own; non-null only when the host created this level with init.
     */
    private IPickerData parentData;
    private PickerAdapter<? extends IPickerData> adapter;
    private boolean singlePicker;

    /**
     * Set separately by the host, because the callback does not travel in the arguments Bundle.
     */
    private OnPickerListener listener;

    /**
     * These keys must match the ones read in onCreate.
     */
    public static PickerFragment newInstance(ArrayList<? extends IPickerData> data, ArrayList<String> pickedData, IPickerData parentData, boolean singlePicker) {
        PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("keyDate", data);
        args.putStringArrayList("keyPickedData", pickedData);
        args.putParcelable("keyPickedSuperData", parentData);
        args.putBoolean("keySinglePicker", singlePicker);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPickerListener(OnPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        adapter = new PickerAdapter<>(data, singlePicker);
        // Each picked value selects at most one node, because the inner loop stops at the first
        // match.
        if (pickedData != null && !pickedData.isEmpty() && data != null && !data.isEmpty()) {
            for (String pickedDatum : pickedData) {
                for (IPickerData datum : data) {
                    if (TextUtils.equals(pickedDatum, datum.getValue())) {
                        adapter.toggleItem(datum);
                        break;
                    }
                }
            }
        }
        binding.rvPicker.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            IPickerData item = adapter.getItemOrNull(i);
            if (item != null) {
                if (item.getChildren() == null || item.getChildren().isEmpty()) {
                    adapter.toggleItem(item);
                    updateBottomBar();
                    // Single mode rebinds every row because the toggle may have cleared another
                    // row; multi mode rebinds only the tapped row.
                    if (singlePicker) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                } else {
                    if (listener != null) {
                        listener.onSubPickerSelected(item, false);
                    }
                }
            }
        });
        // Reset clears the selection and finishes at once with an empty list.
        binding.btnReset.setOnClickListener(v -> {
            adapter.clearSelection();
            if (listener != null) {
                listener.onPickerFinished(adapter.getSelectedItems());
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPickerFinished(adapter.getSelectedItems());
            }
        });
        MainThreadHandler.postToMain(this::selectParentItems);
    }

    /**
     * Asks the host to open each item whose value matches parentData, but only when that item has
     * children and a listener is set.
     */
    private void selectParentItems() {
        if (parentData != null) {
            Logger.log("Category Parent: " + parentData.getName());
            for (IPickerData item : adapter.getData()) {
                if (TextUtils.equals(parentData.getValue(), item.getValue())) {
                    if (item.getChildren() != null && !item.getChildren().isEmpty() && listener != null) {
                        listener.onSubPickerSelected(item, true);
                    }
                }
            }
        }
    }

    /**
     * Shows the bottom bar when any node at this level is a leaf, and enables submit only while
     * something is selected; it is called only after a leaf tap.
     */
    private void updateBottomBar() {
        boolean hasNext = false;
        for (IPickerData datum : data) {
            if (datum.getChildren() == null || datum.getChildren().isEmpty()) {
                hasNext = true;
                break;
            }
        }
        binding.llBottomBar.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setEnabled(!adapter.getSelectedItems().isEmpty());
    }

    /**
     * Fills the fields from the arguments written by newInstance; without a Bundle they stay null
     * and singlePicker stays false.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.data = bundle.getParcelableArrayList("keyDate");
            this.pickedData = bundle.getStringArrayList("keyPickedData");
            this.parentData = bundle.getParcelable("keyPickedSuperData");
            this.singlePicker = bundle.getBoolean("keySinglePicker");
        }
    }

    /**
     * init separates an automatic open from a user tap; onPickerFinished receives the adapter's
     * live selection list.
     */
    public interface OnPickerListener {

        void onSubPickerSelected(IPickerData data, boolean init);

        void onPickerFinished(ArrayList<IPickerData> data);
    }
}
