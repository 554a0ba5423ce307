/*
 * Runs a multi-level picker in which a breadcrumb list and a stack of PickerFragment instances are
 * kept in step, one entry per level. initView asks the presenter to load data, and showPickerData
 * then pushes a root SimplePickerData that wraps the presenter's picker data. Each fragment
 * reports back through OnPickerListener. onSubPickerSelected pushes a deeper level.
 * onPickerFinished returns the picked items plus the valued breadcrumb path as the activity
 * result. Toolbar back and breadcrumb taps pop fragments and trim breadcrumb entries together, so
 * breadcrumb position i always matches stack index i.
 */
package com.alibaba.digitalexpo.workspace.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.picker.contract.PickerContract;
import app.picker.presenter.PickerPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPickerBinding;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.alibaba.digitalexpo.workspace.picker.adapter.PickerSuperAdapter;
import com.alibaba.digitalexpo.workspace.picker.fragment.PickerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.Stack;

@Route(path = "/app/pickerActivity")
public class PickerActivity extends ExpoMvpActivity<PickerPresenterImpl, ActivityPickerBinding> implements PickerContract.PickerView, PickerFragment.OnPickerListener {

    /**
     * Breadcrumb of the opened levels, with the root at position 0; the last entry is the level
     * currently shown.
     */
    private PickerSuperAdapter adapter;
    /**
     * Fragments for each open level, with the visible one on top; its size decides whether back
     * pops a level or finishes.
     */
    private final Stack<PickerFragment> fragmentStack = new Stack<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ctbTitle.setOnNavigationClickListener(this::onBackClick);
        binding.btnClose.setOnClickListener(v -> {
            // Returns early when checkFastClick flags the tap as a rapid repeat.
            if (checkFastClick(v)) return;
            finish();
        });
        binding.ctbTitle.setTitle(presenter.getTitle());
        adapter = new PickerSuperAdapter();
        binding.rvSuperPicker.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // No fragment exists until showPickerData runs and pushes the root level.
        presenter.loadData();
    }

    @Override
    public void showPickerData(ArrayList<? extends IPickerData> dataSource) {
        // Ignores the argument and wraps the presenter's picker data in a root node titled like
        // the toolbar; init is true so the root level can open the previously picked branch on its
        // own.
        pushFragment(new SimplePickerData(presenter.getTitle(), presenter.getPickerData()), true);
    }

    /**
     * keyPickedData always holds the selected leaf items. keyPickedSuperData is added only when
     * something is picked, and it holds the breadcrumb entries that have a non-empty value, so the
     * root SimplePickerData (value null) is left out. Example: breadcrumb [root, A, B] with
     * selection [x] returns super data [A, B].
     */
    @Override
    public void onPickerFinished(ArrayList<IPickerData> pickedData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (!pickedData.isEmpty()) {
            ArrayList<IPickerData> dataSource = new ArrayList<>();
            if (!adapter.getData().isEmpty()) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    IPickerData item = adapter.getItemOrNull(i);
                    if (item != null && !TextUtils.isEmpty(item.getValue())) {
                        dataSource.add(item);
                    }
                }
            }
            bundle.putParcelableArrayList("keyPickedSuperData", dataSource);
        }
        // An empty selection, as after reset, still returns RESULT_OK with an empty list.
        bundle.putParcelableArrayList("keyPickedData", pickedData);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * init is true when a fragment opens a previously picked branch on its own, and false when the
     * user taps a branch.
     */
    @Override
    public void onSubPickerSelected(IPickerData superPicker, boolean init) {
        pushFragment(superPicker, init);
    }

    @Override
    public void presenterDetach() {
        // Clears the level stack before the base class detaches the presenter.
        fragmentStack.removeAllElements();
        super.presenterDetach();
    }

    private void onBackClick(View v) {
        if (checkFastClick(v)) return;
        if (fragmentStack.size() <= 1) {
            finish(); // 如果只有一个Fragment，直接关闭Activity
        } else {
            // 否则切换到上一个Fragment
            popFragment();
        }
    }

    /**
     * Tapping breadcrumb position p keeps levels 0 to p. Example: with four levels, tapping
     * position 1 pops fragments 3 and 2 and then removes items 3 and 2.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        IPickerData item = (IPickerData) this.adapter.getItemOrNull(position);
        if (item != null) {
            // 回退到这一级
            popFragmentsTo(position);
            // Tapping the last entry needs no trimming; otherwise later entries are removed from
            // the end backwards so the remaining indices stay valid, and the new last entry is
            // rebound to show as current.
            if (position < this.adapter.getItemCount() - 1) {
                // 删除这一层后面的Item
                int itemCount = this.adapter.getItemCount();
                for (int i = this.adapter.getItemCount() - 1; i > position; i--) {
                    this.adapter.removeAt(i);
                }
                // 刷新
                this.adapter.notifyItemChanged(this.adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Appends the level to the breadcrumb and rebinds the previous last entry so it now shows its
     * arrow. It then creates, adds and shows the fragment with commitNow, which applies the change
     * before the fragment is pushed. Example: with 2 entries, entry 1 is rebound after the new one
     * lands at 2.
     */
    private void pushFragment(IPickerData superData, boolean init) {
        // Returns when initView has not yet created the adapter.
        if (adapter == null) return;
        int i = adapter.getItemCount() - 1;
        adapter.addData(superData);
        adapter.notifyItemChanged(i);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PickerFragment fragment = createFragment(superData, init);
        if (!fragment.isAdded()) { // 防重复添加
            fragmentTransaction.add(binding.containerPicker.getId(), fragment);
        }
        fragmentTransaction.show(fragment).commitNow();
        fragmentStack.push(fragment);
    }

    /**
     * Each level gets its children, the presenter's picked values and the single-pick flag; with
     * init it also gets the picked child branch, so it can open that branch next.
     */
    private PickerFragment createFragment(IPickerData superData, boolean init) {
        PickerFragment fragment = PickerFragment.newInstance(superData.getChildren(), presenter.getPickedData(), init ? findPickedChild(superData.getChildren()) : null, presenter.isSinglePicker());
        fragment.setOnPickerListener(this);
        return fragment;
    }

    /**
     * Removes the top fragment and the last breadcrumb entry, then rebinds the new last entry so
     * it shows as current; does nothing at the root.
     */
    private void popFragment() {
        if (fragmentStack.size() <= 1) return;
        PickerFragment fragment = fragmentStack.pop();
        getSupportFragmentManager().beginTransaction().remove(fragment).hide(fragment).commitNow();
        adapter.removeAt(adapter.getItemCount() - 1);
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    /**
     * Matches the node's value against each picked super value with TextUtils.equals.
     */
    private boolean isPicked(IPickerData data) {
        if (CollectionUtils.isEmpty(presenter.getPickedSuperData()))
            return false;
        for (String pickedData : presenter.getPickedSuperData()) {
            if (TextUtils.equals(data.getValue(), pickedData)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first node that has children and is picked. Leaf nodes are never returned, and
     * the result is null for empty input or when there is no picked super data.
     */
    private IPickerData findPickedChild(ArrayList<? extends IPickerData> data) {
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        if (CollectionUtils.isEmpty(presenter.getPickedSuperData()))
            return null;
        for (IPickerData datum : data) {
            if (CollectionUtils.isNotEmpty(datum.getChildren()) && isPicked(datum)) {
                return datum;
            }
        }
        return null;
    }

    /**
     * Pops fragments until the top sits at index position, removing them all in one transaction.
     * Example: with stack size 4 and position 1, indices 3 and 2 are popped.
     */
    private void popFragmentsTo(int position) {
        if (position < 0 || position > fragmentStack.size()) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = fragmentStack.size() - 1; i > position; i--) {
            PickerFragment fragment = fragmentStack.pop();
            fragmentTransaction.remove(fragment).hide(fragment);
        }
        fragmentTransaction.commitNow();
    }

    /**
     * Root node that wraps the top-level list; because it has no value, onPickerFinished leaves it
     * out of the super data.
     */
    public static class SimplePickerData implements IPickerData {

        private final String name;
        private final ArrayList<? extends IPickerData> children;

        public SimplePickerData(String name, ArrayList<? extends IPickerData> children) {
            this.name = name;
            this.children = children;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getSuperCode() {
            return null;
        }

        @Override
        public String getValue() {
            return null;
        }

        @Override
        public ArrayList<? extends IPickerData> getChildren() {
            return children;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the name and then the children; the Parcel constructor reads them back in the
            // same order.
            dest.writeString(name);
            dest.writeTypedList(children);
        }

        public SimplePickerData(Parcel in) {
            this.name = in.readString();
            ArrayList<IPickerData> pickerData = new ArrayList<>();
            // Children are rebuilt through this class's CREATOR.
            in.readTypedList(pickerData, CREATOR);
            this.children = pickerData;
        }

        private static final Creator<IPickerData> CREATOR = new Creator<IPickerData>() {
            @Override
            public IPickerData createFromParcel(Parcel in) {
                return new SimplePickerData(in);
            }

            @Override
            public IPickerData[] newArray(int size) {
                return new SimplePickerData[size];
            }
        };
    }
}
