/*
 * Shows chat menu entries in a grid that moves page by page, with a row of page indicators under
 * it. Construction inflates the binding and reads rows and columns from XML attributes. It then
 * builds the menu grid with a paging scroll helper, and after that the indicator list; both steps
 * need the binding. Items arrive through addMenuItem, addItem or setMenuItems, which add them to
 * the menu adapter and recompute the indicator page count from rows times columns. A tap on a cell
 * is looked up by position and reported as the item's type to the listener that the last
 * setMenuItems call stored. Page changes from the helper move the indicator selection.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.collection.CollectionUtils;
import app.chat.menu.ChatMenu;
import app.chat.menu.ChatMenuItemClickListener;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewChatMoreMeunBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ChatMoreMenuView extends FrameLayout implements ChatMenu, PagingScrollHelper.OnPageChangeListener {

    /**
     * rows and columns come from the styleable array by index, with defaults 2 and 4, and only
     * feed the page-count math; currentIndex is the page the paging helper last reported.
     */
    private int rows, columns, currentIndex;

    private ViewChatMoreMeunBinding binding;

    private ChatMenuItemClickListener listener;

    private PagingScrollHelper pagingHelper;
    private ChatMoreMenuAdapter menuAdapter;
    private ChatMenuIndicatorAdapter indicatorAdapter;


    public ChatMoreMenuView(Context context) {
        this(context, null);
    }

    public ChatMoreMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMoreMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Runs after setupMenu in init and selects currentIndex, which is still 0 at construction.
     * requireNonNull makes a missing divider drawable fail here, at construction time, rather than
     * later.
     */
    private void setupIndicator() {
        indicatorAdapter = new ChatMenuIndicatorAdapter();
        binding.rvIndicator.setAdapter(indicatorAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.chat_menu_indicator_divider)));
        binding.rvIndicator.addItemDecoration(dividerItemDecoration);
        indicatorAdapter.setSelectedPage(currentIndex);
    }

    private void setupMenu() {
        // The grid itself always uses four columns stacked vertically. The helper attached below
        // reports page changes back through onPageChange.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                4, RecyclerView.VERTICAL, false);
        binding.rvMenu.setLayoutManager(layoutManager);
        menuAdapter = new ChatMoreMenuAdapter();
        binding.rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        pagingHelper = new PagingScrollHelper();
        pagingHelper.attach(binding.rvMenu);
        pagingHelper.update();
        pagingHelper.scrollToPosition(0);
        setHorizontalFadingEdgeEnabled(true);
        pagingHelper.setOnPageChangeListener(this);
    }

    private void initAttributes(AttributeSet attrs) {
        // The binding is inflated and attached with this view as parent, so it exists before init
        // runs. The TypedArray is recycled right after the two ints are read.
        binding = ViewChatMoreMeunBinding.inflate(LayoutInflater.from(getContext()), this, true);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ChatMoreMenuView);
        this.columns = typedArray.getInt(0, 4);
        this.rows = typedArray.getInt(1, 2);
        typedArray.recycle();
        init();
    }

    /**
     * getItem returns null when the list is empty or the position is at or past its end, and then
     * nothing is reported. Only the item's type and the tapped view reach the listener.
     */
    private void onMenuItemClick(RecyclerView.Adapter adapter, View view, int position) {
        MenuItem item2 = menuAdapter.getItem(position);
        if (item2 != null) {
            if (listener != null) {
                listener.onItemClick(item2.getType(), view);
            }
        }
    }

    @Override
    public void setOnChatMenuItemClickListener(ChatMenuItemClickListener listener) {

    }

    @Override
    public void onPageChange(int index) {
        // Stores the page and checks the matching indicator. The null check covers page changes
        // that arrive before setupIndicator has created the indicator adapter.
        currentIndex = index;
        if (indicatorAdapter != null) {
            indicatorAdapter.setSelectedPage(index);
        }
    }

    public void init() {
        // setupMenu must run first: it creates menuAdapter and the paging helper, and the helper's
        // listener may already be set before indicatorAdapter exists.
        setupMenu();
        setupIndicator();
    }

    public void addMenuItem(int type, @DrawableRes int icon, String title, ChatMenuItemClickListener listener) {
        // Builds the entry from its parts and goes through addItem, so the same duplicate-type
        // check applies.
        MenuItem menuItem = new MenuItem();
        menuItem.setType(type);
        menuItem.setIconRes(icon);
        menuItem.setTitle(title);
        addItem(menuItem, listener);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public void addItem(MenuItem item, ChatMenuItemClickListener listener) {
        List<MenuItem> items = new ArrayList<>();
        // If a type already exists, items stays empty, yet setMenuItems still runs and replaces
        // the stored listener. For example, adding type 3 twice leaves one entry, but the second
        // call's listener is the one kept.
        if (menuAdapter != null && !menuAdapter.getData().isEmpty()) {
            // only add the item when no existing item has the same type
            boolean exists = false;
            for (MenuItem i : menuAdapter.getData()) {
                if (MenuItem.typeOf(i) == MenuItem.typeOf(item)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                items.add(item);
            }
        } else {
            items.add(item);
        }
        setMenuItems(items, listener);
    }

    public void setMenuItems(List<MenuItem> items, ChatMenuItemClickListener listener) {
        // While the adapter is empty, setNewData makes the passed list itself the adapter's
        // backing list without a copy. Once items exist, the new ones are appended to the end.
        this.listener = listener;
        if (menuAdapter != null) {
            if (menuAdapter.getData().isEmpty()) {
                menuAdapter.setNewData(items);
            } else {
                menuAdapter.addItems(items);
            }
            if (indicatorAdapter != null) {
                // The page count is ceil(itemCount / (columns * rows)). With the default 4 by 2
                // grid and 9 items, 9 / 8 = 1.125 rounds up to 2 pages; float division keeps the
                // fraction that integer division would drop.
                indicatorAdapter.setPageCount((int) Math.ceil((menuAdapter.getItemCount() * 1.0f) / (float) (columns * rows)));
            }
        }
    }

    /**
     * If several items share the type, the loop keeps the last match; indexOf then finds that same
     * object because MenuItem keeps Object's equals.
     */
    public void removeMenuItem(int type) {
        if (menuAdapter != null && CollectionUtils.isNotEmpty(menuAdapter.getData())) {
            int index = -1;
            for (MenuItem item : menuAdapter.getData()) {
                if (type == item.getType()) {
                    index = menuAdapter.getData().indexOf(item);
                }
            }
            // No match leaves the list untouched. A match is removed from the adapter's own list
            // in place, and only that position is notified.
            if (index >= 0) {
                menuAdapter.getData().remove(index);
                menuAdapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the helper to the first page and releases it; the two null checks make this do
        // nothing if setup never created the helper or binding.
        if (pagingHelper != null) {
            if (binding != null) {
                pagingHelper.scrollToPosition(0);
                pagingHelper.release();
            }
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }


    /**
     * Holds one menu entry. type is the key for the duplicate check, for removal and for click
     * reports.
     */
    public static class MenuItem {
        private int type;
        private @DrawableRes
        int iconRes;
        private String title;

        /**
         * Static form of getType, used by addItem's duplicate check; a null item throws here.
         */
        public static int typeOf(MenuItem item) {
            return item.getType();
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class IndicatorHolder extends RecyclerView.ViewHolder {

        public IndicatorHolder(@NotNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Click callback from ChatMoreMenuAdapter carrying the adapter, the tapped view and the
     * adapter position; onMenuItemClick is the implementation hooked up to it.
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, View view, int position);
    }

    public static class ChatMoreMenuHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        private TextView title;

        public ChatMoreMenuHolder(@NotNull View itemView) {
            super(itemView);
            // findViewById returns null if the item layout lacks these ids; the setters below then
            // do nothing.
            icon = itemView.findViewById(R.id.iv_menu);
            title = itemView.findViewById(R.id.tv_menu_title);
        }

        public void setIcon(@DrawableRes int iconRes) {
            if (icon == null) return;
            icon.setImageResource(iconRes);
        }

        public void setTitle(String menuTitle) {
            if (title == null) return;
            title.setText(menuTitle);
        }
    }

    /**
     * Shows one CheckBox per menu page, checked only for the selected page. Each setter rebinds
     * every indicator through notifyDataSetChanged.
     */
    public static class ChatMenuIndicatorAdapter extends RecyclerView.Adapter<IndicatorHolder> {

        private int pageCount;
        private int selectedPage;

        @Override
        public void onBindViewHolder(@NonNull IndicatorHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setChecked(selectedPage == position);
        }

        @NonNull
        @Override
        public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View indicatorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_menu_indicator,
                    parent, false);
            return new IndicatorHolder(indicatorView);
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
            notifyDataSetChanged();
        }

        public void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A single page shows no indicator: a pageCount of 1 yields 0 items, while 0 and any
            // count of 2 or more pass through unchanged.
            return pageCount == 1 ? 0 : pageCount;
        }
    }

    public static class ChatMoreMenuAdapter extends RecyclerView.Adapter<ChatMoreMenuHolder> {

        /**
         * This mutable list is handed out by getData, and ChatMoreMenuView edits it directly when
         * removing an item.
         */
        private List<MenuItem> items = new ArrayList<>();
        private ItemClickListener itemClickListener;

        @Override
        public void onBindViewHolder(@NonNull ChatMoreMenuHolder holder, int position) {
            MenuItem item2 = items.get(position);
            if (item2 != null) {
                holder.setIcon(item2.getIconRes());
                holder.setTitle(item2.getTitle());
            }
        }

        @NonNull
        @Override
        public ChatMoreMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View menuItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_more_menu,
                    parent, false);
            ChatMoreMenuHolder holder = new ChatMoreMenuHolder(menuItemView);
            // The holder is captured so the click reads its adapter position at tap time, not the
            // position it had when it was created.
            menuItemView.setOnClickListener(v -> onItemClicked(holder, v));
            return holder;
        }

        private void onItemClicked(ChatMoreMenuHolder holder, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, holder.getAdapterPosition());
            }
        }

        public void addItem(@NonNull MenuItem menuItem) {
            int position = items.size();
            items.add(menuItem);
            notifyItemInserted(position);
        }

        public void addItems(@NonNull List<MenuItem> menus) {
            // Inserts at the old end: with 3 existing items and 2 new ones, the range notified
            // starts at 3 with a count of 2.
            int position = items.size();
            items.addAll(menus);
            notifyItemRangeInserted(position, menus.size());
        }

        public List<MenuItem> getData() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            itemClickListener = listener;
        }

        public MenuItem getItem(int position) {
            if (items.isEmpty() || items.size() <= position)
                return null;
            return items.get(position);
        }

        public void setNewData(List<MenuItem> items) {
            // Null becomes a fresh empty list; otherwise the given list object itself becomes the
            // backing list.
            this.items = items == null ? new ArrayList<>() : items;
            notifyDataSetChanged();
        }
    }
}
