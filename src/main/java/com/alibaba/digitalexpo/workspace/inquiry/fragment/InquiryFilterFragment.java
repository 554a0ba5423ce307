/*
 * Shows a three-option filter panel whose options depend on the type passed to newInstance, which
 * onCreate reads back from the arguments. initView builds the options, writes each label and state
 * into the views named tv_filter_0 to tv_filter_2, and marks the current choice. Tapping an option
 * stores its state and text through refreshSelection, notifies the listener, then hides the panel.
 * Tapping the background only hides the panel. Callers read getSelectedState and getSelectedText
 * after onFilterConfirmed, and show and hide do nothing until the fragment is added.
 */
package com.alibaba.digitalexpo.workspace.inquiry.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentInquiryFilterBinding;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryFilterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 询盘筛选界面
 * 请调用show/hide方法实现显示和隐藏
 *
 */
public class InquiryFilterFragment extends BaseFragment<FragmentInquiryFilterBinding> {
    /**
     * 筛选类型key
     */
    private static final String keyInquiryFilterType = "keyInquiryFilterType";

    /**
     * 当前选中的筛选值
     */
    private String selectedState;

    /**
     * 当前选中项的文字
     */
    private String selectedText;

    /**
     * 筛选事件监听器
     */
    private FilterCallback listener;

    /**
     * 筛选类型
     */
    private String filterType;

    /**
     * 筛选事件回调
     */
    public interface FilterCallback {
        /**
         * 选中筛选条件完成时回调
         */
        void onFilterConfirmed();

        /**
         * 筛选界面显示/隐藏时回调
         * @param isHide  是否已隐藏
         */
        void onVisibilityChanged(boolean isHide);
    }

    /**
     * 筛选项列表
     */
    private List<InquiryFilterInfo> filterList;

    /**
     * 创建筛选项数值
     * @return 当前筛选类型所绑定的筛选项
     */
    private List<InquiryFilterInfo> buildFilterItems() {
        // This also resets selectedState to the first option, so each call discards any earlier
        // choice. Any type other than inquiryFilterEndState, including null, gets the reply-state
        // options.
        List<InquiryFilterInfo> items = new ArrayList<>();
        if (TextUtils.equals(filterType, "inquiryFilterEndState")) {
            selectedState = "END_STATE_ALL";
            items.add(new InquiryFilterInfo("END_STATE_ALL",
                    getString(R.string.text_all)));
            items.add(new InquiryFilterInfo("EFFECTIVE",
                    getString(R.string.text_not_over)));
            items.add(new InquiryFilterInfo("CLOSE",
                    getString(R.string.text_live_tag_finish)));
        } else {
            selectedState = "REPLY_STATE_ALL";
            items.add(new InquiryFilterInfo("REPLY_STATE_ALL",
                    getString(R.string.text_all)));
            items.add(new InquiryFilterInfo("REPLY_STATE_UNREPLIED",
                    getString(R.string.text_unreplied)));
            items.add(new InquiryFilterInfo("REPLY_STATE_REPLIED",
                    getString(R.string.text_replied)));
        }
        return items;
    }

    /**
     * 创建筛选界面
     *
     * @param type 筛选类型
     * @return fragment
     */
    public static InquiryFilterFragment newInstance(String type) {
        InquiryFilterFragment fragment = new InquiryFilterFragment();
        Bundle args = new Bundle();
        // The type is kept in the arguments bundle so that onCreate can still read it when the
        // system recreates the fragment.
        args.putString(keyInquiryFilterType, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void onRootClick(View v) {
        hide();
    }

    /**
     * 动态创建筛选项
     */
    @Override
    public void initView() {
        filterList = buildFilterItems();
        for (int i = 0; i < filterList.size(); i++) {
            InquiryFilterInfo item = filterList.get(i);
            // Views are found by resource name, so option i lands in the view whose id name is
            // tv_filter_i. When that lookup finds no view, the null check skips it and the option
            // is never shown.
            String viewId = "tv_filter_" + i;
            int id = getResources().getIdentifier(viewId, "id", requireActivity().getPackageName());
            TextView filterView = binding.getRoot().findViewById(id);
            if (filterView != null) {
                filterView.setText(item.getName());
                filterView.setTag(item.getState());
            }
        }
        // This must run after the tags are set, because refreshSelection matches the state against
        // each view's tag. With the default first option, tv_filter_0 becomes selected and
        // selectedText takes its label.
        refreshSelection(selectedState);
        binding.tvFilter0.setOnClickListener(this::onFilter0Click);
        // The three handlers differ only in which view's tag they pass. The new selection is
        // stored before the listener runs, so the listener can already read getSelectedState.
        binding.tvFilter1.setOnClickListener(v -> {
            refreshSelection((String) binding.tvFilter1.getTag());
            if (listener != null) {
                listener.onFilterConfirmed();
            }
            hide();
        });
        binding.tvFilter2.setOnClickListener(v -> {
            refreshSelection((String) binding.tvFilter2.getTag());
            if (listener != null) {
                listener.onFilterConfirmed();
            }
            hide();
        });
        // A background tap closes the panel without changing the selection or calling
        // onFilterConfirmed.
        binding.getRoot().setOnClickListener(this::onRootClick
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString(keyInquiryFilterType);
            filterType = type;
        }
    }

    /**
     * 刷新xmlBinding中的筛选项状态
     *
     * @param state 新的state值
     */
    private void refreshSelection(String state) {
        selectedState = state;
        // For example, with state EFFECTIVE, tv_filter_1 (tagged EFFECTIVE) is selected, the other
        // two are cleared, and selectedText becomes its label. If no tag matches, all three are
        // cleared and selectedText keeps its previous value.
        for (int i = 0; i < filterList.size(); i++) {
            String viewId = "tv_filter_" + i;
            int id = getResources().getIdentifier(viewId, "id", requireActivity().getPackageName());
            TextView view = binding.getRoot().findViewById(id);
            if (view != null) {
                String currentState = (String) view.getTag();
                view.setSelected(TextUtils.equals(state, currentState));
                if (TextUtils.equals(state, currentState)) {
                    selectedText = view.getText().toString();
                }
            }
        }
    }

    private void onFilter0Click(View view) {
        refreshSelection((String) binding.tvFilter0.getTag());
        if (listener != null) {
            listener.onFilterConfirmed();
        }
        hide();
    }

    /**
     * 隐藏筛选界面
     */
    public void hide() {
        // Before the fragment is attached there is no parent fragment manager, so the call is
        // ignored rather than throwing.
        if (!isAdded()) {
            return;
        }
        // commitNow applies the hide synchronously, before hide returns.
        getParentFragmentManager().beginTransaction().hide(this).commitNow();
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getSelectedState() {
        return selectedState;
    }

    public void setListener(FilterCallback listener) {
        this.listener = listener;
    }

    public void show() {
        if (!isAdded()) {
            return;
        }
        getParentFragmentManager().beginTransaction().show(this).commitNow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stored choice is marked again each time the panel reappears, so the highlighted view
        // matches selectedState.
        if (isAdded() && !hidden) {
            refreshSelection(selectedState);
        }
        // Fires on both show and hide, whether the change came from show/hide or from another
        // transaction.
        if (listener != null) {
            listener.onVisibilityChanged(hidden);
        }
    }
}
