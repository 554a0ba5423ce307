/*
 * Hands over the clicked child view itself, so one listener can tell apart several children.
 */
package ui.listener;

import android.view.View;

/**
 * Told which view of a compound view was clicked.
 */
public interface ViewClickListener {
    void onViewClick(View view);
}
