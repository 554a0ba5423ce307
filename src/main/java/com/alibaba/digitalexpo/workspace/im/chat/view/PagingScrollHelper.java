/*
 * Turns a RecyclerView into a pager whose page size is the view's own width or height, depending
 * on which way its layout manager scrolls. A scroll listener keeps a running offset and snaps to
 * the nearest page when scrolling stops. A fling listener replaces the default fling with a
 * one-page move. attach must come first, since every private helper reads recyclerView; update
 * resyncs the offset and release detaches both listeners.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a RecyclerView by its own size along the scroll direction: a drag that stops between
 * pages settles on the nearer one, a fling moves one page on, and each new page is reported.
 */
public class PagingScrollHelper {

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private OnPageChangeListener onPageChangeListener;
    /** Scrolled distance along the paging direction. */
    private int offset;
    /**
     * Starts at 0 and changes only through changePage, which is also the only place the listener
     * is called.
     */
    private int currentPage;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pageSize() > 0) {
                // Rounds to the nearest page: with an offset of 620 and a page size of 1000, 0.62
                // rounds to page 1, while an offset of 480 rounds to page 0.
                settle(Math.round((float) offset / pageSize()));
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            offset += isVertical() ? dy : dx;
        }
    };

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (pageSize() <= 0) {
                // Before layout the size is 0; returning false leaves the fling to RecyclerView's
                // default handling.
                return false;
            }
            int velocity = isVertical() ? velocityY : velocityX;
            // Any fling moves exactly one page from currentPage, whatever its speed, and returning
            // true consumes it.
            settle(velocity > 0 ? currentPage + 1 : currentPage - 1);
            return true;
        }
    };

    public void attach(RecyclerView recyclerView) {
        // Detaching first keeps a previously attached view from adding its scrolls to this offset.
        release();
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(flingListener);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Re-reads the scroll position, e.g. after the items changed.
     */
    public void update() {
        if (recyclerView != null) {
            offset = isVertical() ? recyclerView.computeVerticalScrollOffset() : recyclerView.computeHorizontalScrollOffset();
        }
    }

    public void scrollToPosition(int page) {
        if (recyclerView == null) {
            return;
        }
        int distance = page * pageSize() - offset;
        if (distance != 0) {
            // scrollBy also triggers onScrolled, which moves offset by the same distance.
            recyclerView.scrollBy(isVertical() ? 0 : distance, isVertical() ? distance : 0);
        }
        changePage(page);
    }

    public void release() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.setOnFlingListener(null);
            recyclerView = null;
        }
    }

    private boolean isVertical() {
        // With no layout manager, paging is horizontal.
        return recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().canScrollVertically();
    }

    private int pageSize() {
        return isVertical() ? recyclerView.getHeight() : recyclerView.getWidth();
    }

    private void settle(int page) {
        int range = isVertical() ? recyclerView.computeVerticalScrollRange() : recyclerView.computeHorizontalScrollRange();
        // For a range of 3000 and a page size of 1000, (3000 - 1) / 1000 gives a last page of 2,
        // so pages 0 to 2 exist; the minus one keeps an exact multiple from adding an empty page.
        int lastPage = Math.max(0, (range - 1) / pageSize());
        page = Math.max(0, Math.min(page, lastPage));
        int distance = page * pageSize() - offset;
        if (distance != 0) {
            recyclerView.smoothScrollBy(isVertical() ? 0 : distance, isVertical() ? distance : 0);
        }
        changePage(page);
    }

    private void changePage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChange(page);
            }
        }
    }
}
