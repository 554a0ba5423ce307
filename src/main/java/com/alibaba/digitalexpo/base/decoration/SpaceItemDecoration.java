/*
 * Sets per-item spacing in a RecyclerView from five pixel values given to the constructor: gaps
 * between items across and down, and margins at the sides, top and bottom. getItemOffsets picks
 * its rules from the layout manager. In a grid an item is placed by row (first, last, middle) and
 * by column. In a vertical list it is placed by whether it is first or last, and a horizontal list
 * applies the same test along the horizontal axis. Between neighbours the horizontal gap is split
 * in half on each side. Other layout managers, and a RecyclerView with no adapter, get only the
 * superclass offsets.
 */
package com.alibaba.digitalexpo.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制RecyclerView item点间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * item的水平间距(px)
     */
    private int horizontalSpace = 0;

    /**
     * item的垂直间距(px)
     */
    private int verticalSpace = 0;

    /**
     * item左右与layout的边距(px)
     */
    private int sideSpace = 0;

    /**
     * item顶与layout的边距(px)
     */
    private int topSpace = 0;

    /**
     * item底与layout的边距(px)
     */
    private int bottomSpace = 0;

    public SpaceItemDecoration(int horSpace, int verSpace, int side, int top, int bottom) {
        this.horizontalSpace = horSpace;
        this.verticalSpace = verSpace;
        this.sideSpace = side;
        this.topSpace = top;
        this.bottomSpace = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();// 获取RecyclerView 的布局管理器
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int pos = parent.getChildAdapterPosition(view);//获取item的位置
        // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be tested first or
        // grids would take the list branch.
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();// 获取网格布局的列数
            // Items in the last row: with 10 items and 3 spans, 10 % 3 = 1, so only position 9
            // counts as last row; with 9 items the remainder is 0, so the whole row of 3
            // (positions 6 to 8) counts.
            int lastRowCount = adapter.getItemCount() % spanCount == 0 ? spanCount : adapter.getItemCount() % spanCount;
            if (pos < spanCount) {//第一行
                outRect.top = topSpace;
            } else if (pos >= adapter.getItemCount() - lastRowCount) {//最后一行
                outRect.top = verticalSpace;
                outRect.bottom = bottomSpace;
            } else {
                outRect.top = verticalSpace;
            }
            // Column comes from layout position modulo the span count: with 3 spans, positions 0,
            // 3, 6 are the first column and 2, 5, 8 the last. Outer edges get sideSpace and inner
            // edges half the gap.
            if (parent.getChildLayoutPosition(view) % spanCount == 0) {//第一列
                outRect.left = sideSpace;
                // Integer halving: horizontalSpace 10 gives 5 on each side of a boundary, 10 in
                // total, while 11 also gives 5 + 5 = 10.
                outRect.right = horizontalSpace / 2;
            } else if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {//最后一列
                outRect.right = sideSpace;
                outRect.left = horizontalSpace / 2;
            } else {
                outRect.right = horizontalSpace / 2;
                outRect.left = horizontalSpace / 2;
            }
        } else if (layoutManager instanceof LinearLayoutManager){
            if (((LinearLayoutManager)layoutManager).getOrientation() == RecyclerView.VERTICAL) {// 垂直方向的LinearLayout
                // The first item gets topSpace, the last gets verticalSpace above plus bottomSpace
                // below, and the rest get verticalSpace above. A single item takes only topSpace.
                if (pos < 1) {//第一行
                    outRect.top = topSpace;
                } else if (pos >= adapter.getItemCount() - 1) {//最后一行
                    outRect.top = verticalSpace;
                    outRect.bottom = bottomSpace;
                } else {
                    outRect.top = verticalSpace;
                }
                outRect.left = outRect.right = sideSpace;
            } else {// 水平方向的LinearLayout
                // Horizontal lists set only left and right offsets; top and bottom stay at the
                // superclass values.
                if (pos < 1) {//第一列
                    outRect.left = sideSpace;
                    outRect.right = horizontalSpace / 2;
                } else if (pos >= (adapter.getItemCount() - 1)) {//最后一列
                    outRect.right = sideSpace;
                    outRect.left = horizontalSpace / 2;
                } else {
                    outRect.left = horizontalSpace / 2;
                    outRect.right = horizontalSpace / 2;
                }
            }
        }
    }
}
