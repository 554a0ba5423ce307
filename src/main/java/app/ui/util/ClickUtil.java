/*
 * Wraps click and item-click listeners so that any click arriving within DEBOUNCE_MS of the last
 * accepted one is dropped before it reaches the wrapped listener. Each wrapper owns its own
 * ClickTimer, so debouncing is per wrapped listener, not global. The view-click wrapper also
 * disables the clicked view for the same interval and re-enables it through a posted runnable.
 */
package app.ui.util;

import android.view.View;
import android.widget.AdapterView;

public class ClickUtil {

    public static final int DEBOUNCE_MS = 500;

    private ClickUtil() {
    }


    /**
     * A null listener clears the view's listener instead of wrapping null, which would fail on the
     * first click.
     */
    public static void setDebouncedClickListener(View target, View.OnClickListener listener) {
        if (listener == null) {
            target.setOnClickListener(null);
            return;
        }
        target.setOnClickListener(new DebouncedClickListener(listener));
    }

    public static void setDebouncedItemClickListener(AdapterView<?> target, AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            target.setOnItemClickListener(null);
            return;
        }
        target.setOnItemClickListener(new DebouncedItemClickListener(listener));
    }


    public static class DebouncedClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * A fresh timer per wrapper, so two views wrapped separately do not throttle each other.
         */
        private ClickTimer clickTimer = new ClickTimer();

        public DebouncedClickListener(View.OnClickListener l) {
            delegate = l;
        }

        @Override
        public void onClick(final View v) {
            if (clickTimer.isRapidClick()) return;
            // Disabling blocks further clicks from reaching this listener until the delayed
            // runnable runs DEBOUNCE_MS later, on the view's own message queue.
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, DEBOUNCE_MS);
            delegate.onClick(v);
        }
    }

    public static class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
        private AdapterView.OnItemClickListener delegate;
        private ClickTimer clickTimer = new ClickTimer();

        public DebouncedItemClickListener(AdapterView.OnItemClickListener l) {
            delegate = l;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            if (clickTimer.isRapidClick()) return;
            delegate.onItemClick(parent, view, position, id);
        }
    }

    public static class ClickTimer {
        private long lastClickTime;

        public boolean isRapidClick() {
            return checkRapidClick(DEBOUNCE_MS);
        }

        /**
         * 快速点击防抖
         *
         * @param limitTime 间隔时间(毫秒)
         */
        public boolean checkRapidClick(long limitTime) {
            long time = System.currentTimeMillis();
            if (time < lastClickTime) {//系统时间回退时重置记录，本次视为快速点击
                lastClickTime = time;
                return true;
            }
            // Rejected clicks do not move lastClickTime, so the window counts from the last
            // accepted click. Example with limit 500: accepted at 1000, then 1300 gives 300 and is
            // rejected, while 1600 gives 600 and is accepted, storing 1600.
            if ((time - lastClickTime) < limitTime) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
    }
}
