/*
 * Renders a form built from data in a RecyclerView and later reads back what the user entered.
 * setData hands a list of ApproveItemInfo to the nested ApproveAdapter, which picks a layout by
 * item type (single-line text, multi-line text, picker, image) and prefills each row from the
 * item's property value. getEmptyIndex then walks the rows, copies non-empty values into
 * formParams keyed by property name, and records required fields left blank. getEmptyTipList,
 * getFormParams and getTips only report what the last getEmptyIndex call collected, so that call
 * must come first.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import app.common.Callback;
import app.event.StringUtils;
import app.util.ExhibitDataCache;
import app.util.collection.CollectionUtils;
import app.exhibition.common.ExhibitionTextUtils;
import lib.shared.base.feature.widget.input.NumberInputFilter;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.bean.DataSourceItem;
import com.alibaba.digitalexpo.workspace.databinding.ViewApproveBinding;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.alibaba.digitalexpo.workspace.picker.view.ItemPickerView;
import com.alibaba.digitalexpo.workspace.review.bean.ApproveItemInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ApproveView extends FrameLayout {
    public ViewApproveBinding binding;
    public ApproveAdapter adapter;
    private AppCompatActivity activity;
    /**
     * The list last passed to setData; it is the same instance handed to the adapter.
     */
    private List<ApproveItemInfo> data;
    /**
     * One formatted tip per required blank item; it is rebuilt by getEmptyIndex and stays null
     * until that method first gets past its binding and adapter checks.
     */
    private List<String> emptyTipList;
    /**
     * Property name to entered value; it is rebuilt by getEmptyIndex, so keys from an earlier call
     * do not survive a later one.
     */
    private Map<String, String> formParams;

    public ApproveView(@NonNull Context context) {
        this(context, null);
    }

    public ApproveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApproveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Needs emptyTipList to exist, which is only the case while or after getEmptyIndex runs.
     */
    private void addEmptyTip(String tip) {
        emptyTipList.add(formatTip(tip));
    }

    private String formatTip(String name) {
        return getFormattedString(R.string.text_common_tips, name);
    }

    private String getStringById(@StringRes int id) {
        return getContext().getString(id);
    }

    private String getFormattedString(@StringRes int id, String text) {
        return getContext().getString(id, text);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing true attaches the inflated layout to this FrameLayout, so binding's views are
        // children of this view.
        binding = ViewApproveBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemApprove);
                // Reads the ItemApprove styleable attribute at index 6 as the title; any exception
                // is printed and ignored so construction still finishes, and the TypedArray is
                // recycled in finally.
                String title = typedArray.getString(6);
                setTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        // Must run after inflation because initAdapter attaches the adapter to binding.rvApprove.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ApproveAdapter();
        binding.rvApprove.setAdapter(adapter);
    }

    public ApproveAdapter getAdapter() {
        return adapter;
    }

    public List<ApproveItemInfo> getData() {
        return data;
    }

    /**
     * 获取空数据的索引
     */
    public List<Integer> getEmptyIndex() {
        List<Integer> emptyIndexes = new ArrayList<>();
        if (binding == null) {
            return emptyIndexes;
        }

        if (adapter == null) {
            return emptyIndexes;
        }
        // Reads the adapter's current data rather than the data field, so it reflects whatever
        // list the adapter holds.
        List<ApproveItemInfo> items = adapter.getData();
        // Tips and params are reset only after the binding and adapter checks, so an early return
        // above leaves the previous results in place.
        emptyTipList = new ArrayList<>();
        formParams = new HashMap<>();
        if (CollectionUtils.isEmpty(items)) {
            return emptyIndexes;
        }

        int size = items.size();
        for (int i = 0; i < size; i++) {
            ApproveItemInfo itemInfo = CollectionUtils.get(items, i);
            if (itemInfo == null) {
                continue;
            }

            int itemType = itemInfo.getItemType();
            // This check runs at the top of each later non-null item. Once one required blank item
            // is recorded, the method returns there, so the result holds at most one index and
            // formParams lacks every item after it. Example: four items where item 1 is required
            // and blank gives [1] at i = 2, with only item 0's value saved.
            if (CollectionUtils.isNotEmpty(emptyIndexes)) {
                return emptyIndexes;
            }
            if (itemType == ITEM_TYPE_NORMAL) {
                // If no EditText is found at this position, the instanceof check fails and the
                // item is skipped: it is neither saved nor reported as blank.
                View editTextView = adapter.getViewByPosition(i, R.id.et_approve);
                if (editTextView instanceof EditText) {
                    String text = ((EditText) editTextView).getText().toString();
                    if (StringUtils.isNotEmpty(text)) {
                        // Non-empty text is saved whether or not the item is required; a repeated
                        // property name overwrites the earlier value.
                        formParams.put(itemInfo.getPropertyName(), text);
                    } else {
                        // A blank optional item is left out of formParams entirely instead of
                        // being saved as an empty string.
                        if (itemInfo.isNeed()) {
                            String displayName = ExhibitionTextUtils.getText(itemInfo.getDisplayName());
                            addEmptyTip(displayName);
                            emptyIndexes.add(i);
                        }
                    }
                }
            } else if (itemType == ITEM_TYPE_MULTI) {
                View editTextView = adapter.getViewByPosition(i, R.id.et_approve_multi);
                if (editTextView instanceof EditText) {
                    String text = ((EditText) editTextView).getText().toString();
                    if (StringUtils.isNotEmpty(text)) {
                        formParams.put(itemInfo.getPropertyName(), text);
                    } else {
                        if (itemInfo.isNeed()) {
                            String displayName = ExhibitionTextUtils.getText(itemInfo.getDisplayName());
                            addEmptyTip(displayName);
                            emptyIndexes.add(i);
                        }
                    }
                }
            } else if (itemType == ITEM_TYPE_SYSTEM) {
                View pickerView = adapter.getViewByPosition(i, R.id.v_item_type);
                if (pickerView instanceof ItemPickerView) {
                    ItemPickerView pvItemPicker = ((ItemPickerView) pickerView);
                    // Raw list of the picker's current selections, joined into one string below.
                    ArrayList items2 = pvItemPicker.getSelectedData();
                    if (CollectionUtils.isNotEmpty(pvItemPicker.getSelectedData())) {
                        //区分分隔符
                        String seperator = TextUtils.equals(itemInfo.getPropertyType(), "AREA") ? "," : "";
                        // AREA values are joined with "," and every other property type is
                        // concatenated with an empty separator.
                        String text = ExhibitionTextUtils.joinPickerValues(items2, seperator);
                        formParams.put(itemInfo.getPropertyName(), text);
                    } else {
                        if (itemInfo.isNeed()) {
                            String displayName = ExhibitionTextUtils.getText(itemInfo.getDisplayName());
                            addEmptyTip(displayName);
                            emptyIndexes.add(i);
                        }
                    }
                }
            } else if (itemType == ITEM_TYPE_IMAGE) {
                View view = adapter.getViewByPosition(i, R.id.v_image_select);
                if (view instanceof ImageSelectView) {
                    ImageSelectView imageSelectView = ((ImageSelectView) view);
                    List<String> images = imageSelectView.getContent();
                    if (CollectionUtils.isNotEmpty(images)) {
                        // Image URLs are joined with ",", the same format convertImage splits when
                        // prefilling the selector.
                        formParams.put(itemInfo.getPropertyName(), ExhibitionTextUtils.joinWithSeparator(images, ","));
                    } else {
                        if (itemInfo.isNeed()) {
                            String displayName = ExhibitionTextUtils.getText(itemInfo.getDisplayName());
                            addEmptyTip(displayName);
                            emptyIndexes.add(i);
                        }
                    }
                }
            }
        }

        return emptyIndexes;
    }

    public List<String> getEmptyTipList() {
        return emptyTipList;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    /**
     * Joins the tips from the last getEmptyIndex call with single spaces and no trailing space,
     * for example tips A and B give "A B"; it returns "" when there are none.
     */
    public String getTips() {
        if (CollectionUtils.isEmpty(emptyTipList)) {
            return "";
        }

        int size = emptyTipList.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(emptyTipList.get(i));
            if (i != size - 1) {
                builder.append(" ");
            }
        }

        return builder.toString();
    }

    public void setContext(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list and gives it to the adapter with setNewInstance, which replaces the
     * adapter's data and rebinds the rows.
     */
    public void setData(List<ApproveItemInfo> data) {
        if (binding == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        this.data = data;
        adapter.setNewInstance(data);
    }

    public void setTitle(String title) {
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public static class ApproveViewHolder extends BaseViewHolder {

        public ApproveViewHolder(@NotNull View view) {
            super(view);
        }
    }

    //表单项类型：单行输入框、多行输入框、选择框、图片
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_MULTI = 1;
    private static final int ITEM_TYPE_SYSTEM = 2;
    private static final int ITEM_TYPE_IMAGE = 3;

    /**
     * Registers one layout per form item type, and BaseMultiItemQuickAdapter chooses the layout
     * from each item's getItemType. Those values must match the ITEM_TYPE constants above. Type -1
     * gets the unknown-item layout, and convert leaves it unbound.
     */
    public static class ApproveAdapter extends BaseMultiItemQuickAdapter<ApproveItemInfo, ApproveViewHolder> {
        public ApproveAdapter() {
            addItemType(ITEM_TYPE_NORMAL, R.layout.layout_approve_edittext);
            addItemType(ITEM_TYPE_MULTI, R.layout.layout_approve_multi_edittext);
            addItemType(ITEM_TYPE_SYSTEM, R.layout.item_approve_select);
            addItemType(ITEM_TYPE_IMAGE, R.layout.item_approve_image);
            addItemType(-1, R.layout.im_item_chat_unknown);
        }

        @Override
        public void convert(@NotNull ApproveViewHolder helper, ApproveItemInfo item) {
            // Switches on the holder's view type, which the adapter created from the item's type,
            // so it matches the layouts registered in the constructor.
            int itemViewType = helper.getItemViewType();
            switch (itemViewType) {
                case ITEM_TYPE_NORMAL:
                    convertEditText(helper, item);
                    break;
                case ITEM_TYPE_MULTI:
                    convertMultiEditText(helper, item);
                    break;
                case ITEM_TYPE_SYSTEM:
                    convertSelect(helper, item);
                    break;
                case ITEM_TYPE_IMAGE:
                    convertImage(helper, item);
                    break;

                // -1 falls through to default, so unknown items are shown without any binding.
                case -1:

                default:
                    break;
            }
        }

        @NotNull
        private String getLabel(ApproveItemInfo info) {
            // Label text is the item's display name followed by the text_colon string.
            return ExhibitionTextUtils.getText(info.getDisplayName()) + getStringById(R.string.text_colon);
        }

        /**
         * Single-line row: sets the label, binds and prefills the EditText, then shows or hides
         * the underline.
         */
        private void convertEditText(ApproveViewHolder helper, ApproveItemInfo item) {
            helper.setText(R.id.tv_edittext_label, getLabel(item));
            bindEditText(helper, item, R.id.et_approve);
            setUnderlineVisible(R.id.v_underline, helper);
        }

        private void convertImage(ApproveViewHolder helper, ApproveItemInfo item) {
            helper.setText(R.id.tv_image_title, getLabel(item));
            // Without a PropertyAttr only the title and underline are set; the tip text and image
            // selector are not touched.
            ApproveItemInfo.PropertyAttr propertyAttr = item.getPropertyAttr();
            if (propertyAttr != null) {
                // Each blank attribute falls back to a fixed default string before it is used in
                // the tip and parsed below.
                String size = StringUtils.nullToEmpty(propertyAttr.getSize());
                if (StringUtils.isEmpty(size)) {
                    size = "5";
                }
                String imageWidth = StringUtils.nullToEmpty(propertyAttr.getWidth());
                if (StringUtils.isEmpty(imageWidth)) {
                    imageWidth = "800";
                }
                String imageHeight = StringUtils.nullToEmpty(propertyAttr.getHeight());
                if (StringUtils.isEmpty(imageHeight)) {
                    imageHeight = "800";
                }
                String limit = StringUtils.nullToEmpty(propertyAttr.getLimit());
                if (StringUtils.isEmpty(limit)) {
                    limit = "1";
                }
                // The tip gets size, "width x height" and limit; for example a width of "1080"
                // with a blank height gives "1080 x 800".
                helper.setText(R.id.tv_cover_tips, getFormattedString(R.string.text_cover_image_format_tips, size, imageWidth + " x " + imageHeight, limit));

                ImageSelectView imageSelectView = helper.findView(R.id.v_image_select);
                int maxCount = 1;
                int width = 800;
                int height = 800;

                // Parsed in the order limit, width, height. A failure keeps the values parsed
                // before it and the defaults for the rest. Example: limit "3", width "abc" gives
                // maxCount 3 and width and height 800, because height is never reached.
                try {
                    maxCount = Integer.parseInt(limit);
                    width = Integer.parseInt(imageWidth);
                    height = Integer.parseInt(imageHeight);
                } catch (Exception e) {

                }
                if (imageSelectView != null) {
                    imageSelectView.setMaxCount(maxCount);
                    imageSelectView.setAspectRatio(width, height);

                    String value = item.getPropertyValue();
                    if (StringUtils.isNotEmpty(value)) {
                        // The stored value is a comma-separated list of image URLs, the same
                        // format getEmptyIndex writes back.
                        String[] images = value.split(",");
                        if (CollectionUtils.isArrayNotEmpty(images)) {
                            ArrayList<String> stringList = new ArrayList<>(images.length);
                            // Collections.addAll returns true only if the list changed, which
                            // holds for any non-empty array.
                            if (Collections.addAll(stringList, images)) {
                                // 正常添加全部数据
                                if (CollectionUtils.isNotEmpty(stringList)) {
                                    imageSelectView.setImages(stringList);

                                }
                            }
                        }
                    }
                }
            }

            setUnderlineVisible(R.id.v_image_underline, helper);
        }

        /**
         * Multi-line row: same flow as convertEditText but with the multi-line label, EditText and
         * underline ids.
         */
        private void convertMultiEditText(ApproveViewHolder helper, ApproveItemInfo item) {
            helper.setText(R.id.tv_edittext_multi_label, getLabel(item));
            bindEditText(helper, item, R.id.et_approve_multi);
            setUnderlineVisible(R.id.v_multi_underline, helper);
        }

        /**
         * Picker row: sets the label and, if the item has a stored value, rebuilds the picker's
         * selection from the codes in it.
         */
        private void convertSelect(ApproveViewHolder helper, ApproveItemInfo item) {
            ItemPickerView itemPickerView = (ItemPickerView) helper.findView(R.id.v_item_type);
            if (itemPickerView != null) {
                itemPickerView.setName(getLabel(item));
                String defaultValue = item.getPropertyValue();
                if (StringUtils.isNotEmpty(defaultValue)) {
                    ArrayList<String> nameList = new ArrayList<>();
                    ArrayList<String> codeList = new ArrayList<>();
                    // splitCodes fills nameList and codeList from the stored value; only the codes
                    // are used afterwards.
                    ExhibitionTextUtils.splitCodes(defaultValue, nameList, codeList);
                    reInitSelctedData(itemPickerView, codeList, defaultValue, item.getPropertyType());
                }
            }

            setUnderlineVisible(R.id.v_select_underline, helper);
        }

        /**
         * These helpers resolve strings through the adapter's own getContext, since this static
         * class cannot reach ApproveView's context.
         */
        private String getFormattedString(@StringRes int id, Object... args) {
            return getContext().getString(id, args);
        }

        private String getStringById(@StringRes int id) {
            return getContext().getString(id);
        }

        private void bindEditText(ApproveViewHolder helper, ApproveItemInfo item, @IdRes int editTextId) {
            // An id of 0 is not a valid resource, so binding is skipped along with null holders or
            // items.
            if (helper != null && item != null && editTextId != 0) {
                String value = item.getPropertyValue();
                View editTextView = helper.findView(editTextId);
                if (editTextView instanceof EditText) {
                    EditText etApprove = ((EditText) editTextView);
                    //设置数字输入
                    if (TextUtils.equals(item.getPropertyType(), "NUMBER")) {
                        etApprove.setFilters(new InputFilter[]{
                                new NumberInputFilter()
                        });
                        etApprove.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                    if (TextUtils.equals(item.getPropertyType(), "TEXTAREA")) {
                        //输入框有焦点时不让父容器拦截滑动
                        etApprove.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (etApprove.hasFocus()) {
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                                        v.getParent().requestDisallowInterceptTouchEvent(false);
                                        return true;
                                    }
                                }
                                return false;
                            }
                        });
                    }
                    // Only non-empty values are written, so an empty value leaves whatever text
                    // the field already has.
                    if (StringUtils.isNotEmpty(value)) {
                        etApprove.setText(value);
                    }
                }
            }
        }

        /**
         * Wraps each non-empty code in a DataSourceItem with only its value set. Nothing is set on
         * the picker when no code survives.
         */
        private void reInitSelctedData(ItemPickerView itemPickerView, List<String> codeList, String defaultValue, String propertyType) {
            if (CollectionUtils.isNotEmpty(codeList)) {
                ArrayList dataList = new ArrayList<>();
                for (String code : codeList) {
                    if (!StringUtils.isEmpty(code)) {
                        DataSourceItem dataSourceItem = new DataSourceItem();
                        dataSourceItem.setValue(code);
                        dataList.add(dataSourceItem);
                    }
                }
                if (CollectionUtils.isNotEmpty(dataList)) {
                    //判断是地区还是其他, 只有地区进行请求显示匹配的名称
                    if (TextUtils.equals(propertyType, "AREA")) {
                        // For AREA, the names are looked up asynchronously through
                        // ExhibitDataCache. The picker is updated in the callback only when a
                        // non-empty list comes back, and shows the names joined with ",".
                        ArrayList<String> posList = ExhibitionTextUtils.splitToList(defaultValue);
                        if (CollectionUtils.isNotEmpty(posList)) {
                            ExhibitDataCache.getInstance().loadCountriesFor(posList, new Callback<ArrayList<? extends IPickerData>>() {
                                @Override
                                public void accept(ArrayList<? extends IPickerData> data) {
                                    if (CollectionUtils.isNotEmpty(data)) {
                                        String text = ExhibitionTextUtils.joinPickerNames(data, ",");
                                        itemPickerView.setSelectedData(dataList, text);
                                    }
                                }
                            });
                        }
                    } else {
                        // Other property types get the codes with empty display text, since no
                        // name lookup is done for them.
                        itemPickerView.setSelectedData(dataList, "");
                    }
                }
            }
        }

        private void setUnderlineVisible(@IdRes int viewId, ApproveViewHolder helper) {
            if (helper == null) {
                return;
            }

            // Hides the underline only on the last row, for example with four items row 3 is gone
            // and rows 0 to 2 keep theirs.
            helper.setGone(viewId, helper.getAbsoluteAdapterPosition() == super.getData().size() - 1);
        }
    }
}
