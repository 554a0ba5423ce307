/*
 * Lays out a RecyclerView's items as pages of rows times columns cells, set side by side
 * horizontally, and scrolls horizontally only. onLayoutChildren measures each item once and
 * records its unscrolled frame in itemRects, keyed by position. It then attaches only the items
 * whose frame meets the visible window. scrollHorizontallyBy keeps scrollX within 0 to maxScrollX
 * and runs the same visible-window pass. onMeasure captures the height mode and size that
 * computeItemHeight uses when the view has no height yet. The KeyHandler methods tell, per
 * position, whether an item ends a row, ends a page or lies on a page's last row.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.touch.KeyHandler;

/**
 * 按页水平排列网格item的LayoutManager
 */

public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements KeyHandler {

    /**
     * 测量子View时水平和垂直方向已占用的空间
     */
    private int verticalMargin;
    /**
     * Set in onLayoutChildren to the width of the other columns, for example 3 times itemWidth
     * with 4 columns. It is passed to measureChildWithMargins as used space, so each child is
     * measured to about one cell.
     */
    private int horizontalMargin;
    /**
     * fixedHeight is a per-row height set by setFixedHeight; hasFixedHeight is true only when that
     * value is positive.
     */
    private int fixedHeight;
    private boolean hasFixedHeight;
    /**
     * Both are captured in onMeasure from the height spec, and measuredHeight changes only when
     * the mode is AT_MOST.
     */
    private int heightMode;
    private int measuredHeight = 0;


    /**
     * 左右方向可滑动的最大值
     */
    private int maxScrollX = 0;

    /**
     * 上下滑动不支持
     */
    private int verticalOffset = 0;

    /**
     * 记录每个item的布局参数,方便fill的时候重新layout
     */
    private SparseArray<Rect> itemRects = new SparseArray<>();//key 为position

    /**
     * 左右滑动总偏移量
     */
    private int scrollX = 0;
    /**
     * 行数
     */
    private int rows = 0;
    /**
     * 列数
     */
    private int columns = 0;

    /**
     * Derived from the state's item count, so it is recomputed on every layout and every
     * scroll-range query.
     */
    private int pageCount = 0;

    private int itemWidth = 0;
    private int itemHeight = 0;

    private int itemsPerPage = 0;


    /**
     * rows and columns must be positive, since itemsPerPage and columns later serve as divisors.
     */
    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        itemsPerPage = rows * columns;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /**
     * Example: with 8 items per page and 17 items, 17 / 8 = 2, plus 1 for the remainder, gives 3
     * pages; 0 items gives 0 pages.
     */
    private void updatePageCount(RecyclerView.State state) {
        //计算总页数规则:
        //每页item  = 列数 * 行数
        //页数 = itemCount / 每页item
        //有余数时页数 + 1: 显示不下的一页

        pageCount = state.getItemCount() / itemsPerPage +
                (state.getItemCount() % itemsPerPage == 0 ? 0 : 1);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is off, so the onMeasure override below passes the spec straight to the
        // default measuring.
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 高度为AT_MOST时,根据可用高度或固定高度计算item高度
     */
    private int computeItemHeight() {
        // Outside AT_MOST, the current itemHeight is returned unchanged. Example: with fixedHeight
        // 100, 2 rows and measuredHeight 150, 200 exceeds 150, so each row gets 75.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            if (hasFixedHeight) {
                if (fixedHeight * rows <= measuredHeight) {
                    itemHeight = fixedHeight;
                } else {
                    itemHeight = measuredHeight / rows;
                }
            } else {
                itemHeight = measuredHeight / rows;
            }
        }
        return itemHeight;
    }

    /**
     * 重新布局需要填充的item
     */
    private void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes are skipped, because itemRects holds only the final positions.
        if (state.isPreLayout()) return;

        // The window is in unscrolled content coordinates, shifted right by scrollX, so it can be
        // compared directly with the frames in itemRects.
        Rect displayFrame = new Rect(getPaddingLeft() + scrollX, getPaddingTop(), getWidth() - getPaddingLeft() - getPaddingRight() + scrollX,
                getHeight() - getPaddingTop() - getPaddingBottom());
        Rect child = new Rect();

        //剔除已经不在界面内的视图
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            child.left = getDecoratedLeft(itemView);
            child.top = getDecoratedTop(itemView);
            child.right = getDecoratedRight(itemView);
            child.bottom = getDecoratedBottom(itemView);
            if (!Rect.intersects(displayFrame, child)) {
                //将这个Item回收到Recycle中
                removeAndRecycleView(itemView, recycler);
            }
        }

        //找出当前视图中的区域放入界面
        for (int i = 0; i < getItemCount(); i++) {
            //如果Item的Rect和当前的可见区域相交,
            if (Rect.intersects(displayFrame, itemRects.get(i))) {
                // itemRects must already hold a frame for every position; onLayoutChildren fills
                // it before calling here. Subtracting scrollX from a stored frame gives its
                // on-screen position.
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, horizontalMargin, verticalMargin);
                Rect rect1 = itemRects.get(i);
                layoutDecorated(scrap,
                        rect1.left - scrollX,
                        rect1.top,
                        rect1.right - scrollX,
                        rect1.bottom);
            }
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Resets so that a reattached list starts on the first page; itemRects is kept and gets
        // rebuilt on the next layout.
        scrollX = 0;
        verticalOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears all views and leaves the scroll state as it is.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }

        //计算itemWidth
        itemWidth = getAvailableWidth() / columns;
        //计算itemHeight
        itemHeight = getAvailableHeight() / rows;
        //如果高度为0,那么这样就可以算出高度
        if (itemHeight == 0) {
            computeItemHeight();
        }

        // Example, ignoring padding: a 1080px-wide list with 4 columns gives itemWidth 270 and
        // horizontalMargin 810, which leaves 270 for each child when it is measured.
        horizontalMargin = itemWidth * (columns - 1);
        verticalMargin = itemHeight * (rows - 1);

        //计算页面数量
        updatePageCount(state);
        // The rightmost scroll position is the start of the last page: 3 pages on a 1080px-wide
        // view give 2160.
        maxScrollX = (pageCount - 1) * getWidth();

        //暂时分离所有的view
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        //遍历每一页中的每个Item,记录其位置
        for (int p = 0; p < pageCount; p++) { //遍历每一页
            for (int i = 0; i < rows; i++) { //遍历每一页中的行数
                for (int j = 0; j < columns; j++) { //遍历每一行中的列数

                    // Example with 2 rows by 4 columns: page 1, row 0, column 2 gives index 8 + 0
                    // + 2 = 10.
                    int index = p * itemsPerPage + i * columns + j;
                    // Pushing i and p past their bounds and then breaking ends all three loops
                    // once the last item of a partial page is placed.
                    if (index == itemCount) {
                        //所有item已处理,结束全部循环
                        i = rows;
                        p = pageCount;
                        break;
                    }

                    View view = recycler.getViewForPosition(index);
                    addView(view);

                    //通过测量方法，告知View大小包括inset值
                    measureChildWithMargins(view, horizontalMargin, verticalMargin);
                    //得到这个view的大小
                    int width = getDecoratedMeasuredWidth(view);
                    int height = getDecoratedMeasuredHeight(view);

                    // With a fixed height, every row uses computeItemHeight. Otherwise only the
                    // first item's non-zero measured height sets the row pitch used for top.
                    if (hasFixedHeight) {
                        //如果有固定高度,那么需要不断算
                        height = computeItemHeight();
                        itemHeight = height;
                    } else {
                        if (index == 0) {
                            //以第一个item的测量高度作为item高度
                            if (height != 0) {
                                itemHeight = height;
                            }
                        }
                    }

                    // Existing Rects are reused, so repeated layouts do not allocate a new Rect
                    // per item.
                    Rect frame = itemRects.get(index);
                    if (frame == null) {
                        frame = new Rect();
                    }
                    // left moves one available width per page and one itemWidth per column. The
                    // frame keeps the child's measured size, not the cell size.
                    int left = p * getAvailableWidth() + j * itemWidth;
                    int top = i * itemHeight;

                    //得到这个view最终的四个坐标值
                    frame.set(left, top, left + width, top + height);
                    itemRects.put(index, frame);      //保存Item对应的Rect信息
                }
            }
            //每一页结束,回收所有的view
            removeAndRecycleAllViews(recycler);
        }

        layoutVisibleItems(recycler, state);
        requestLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 左右移动pager

        //控制可滑动的距离
        detachAndScrapAttachedViews(recycler);
        // Travel is clamped so scrollX stays within 0 to maxScrollX. For example, scrollX 2000,
        // max 2160 and dx 300 give travel 160. Returning the consumed travel lets RecyclerView
        // stop a scroll at either edge.
        int travel = dx;
        if (scrollX + dx > maxScrollX) {
            travel = maxScrollX - scrollX;
        } else if (scrollX + dx < 0) {    //控制最大左右滑动距离
            travel = 0 - scrollX;
        }
        scrollX += travel;
        offsetChildrenHorizontal(-travel);
        layoutVisibleItems(recycler, state);  //回收不在屏幕内的view并填充可见item

        return travel;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return this.scrollX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The range is whole pages times the view width; recomputing pageCount here follows the
        // current item count between layouts.
        updatePageCount(state);
        return pageCount * getWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    /**
     * 高度为AT_MOST时记录可用高度,有固定高度时按行数固定总高度
     */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            if (hasFixedHeight) {
                // With a fixed height, an AT_MOST spec becomes EXACTLY rows times fixedHeight, for
                // example 2 × 100 = 200.
                heightSpec = View.MeasureSpec.makeMeasureSpec(fixedHeight * rows,
                        View.MeasureSpec.EXACTLY);
            }
            measuredHeight = View.MeasureSpec.getSize(heightSpec);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    public void setFixedHeight(int height) {
        this.fixedHeight = height;
        // Zero or a negative value turns fixed-height mode off.
        hasFixedHeight = height > 0;
    }


    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean onKeyUp(int index) {
        // True for the last column of a row: with 4 columns, that is indices 3, 7 and 11.
        return index >= 0 && index < getItemCount() && (index + 1) % columns == 0;
    }

    @Override
    public boolean onKeyDown(int index) {
        // True for the last cell of a page: with 8 items per page, that is indices 7, 15 and 23.
        return (index + 1) % itemsPerPage == 0;
    }

    @Override
    public boolean onKeyLongPress(int index) {
        if (index < 0 || index >= getItemCount()) {
            return false;
        }
        // Example with 2 rows by 4 columns: index 13 gives i 5 and position 6, and the last-row
        // minimum is 4, so 6 in (4, 8] is true. Index 10 gives position 3, which is false.
        int i = index % itemsPerPage;
        int position = i + 1;
        int lastRowMinPosition = (rows - 1) * columns;
        return position > lastRowMinPosition && position <= itemsPerPage;
    }
}
