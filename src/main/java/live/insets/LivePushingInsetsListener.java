/*
 * Passes window insets on to a LivePushingView: each onApplyWindowInsets call goes to the view's
 * onApplyInsets with the same arguments, and the framework receives whatever that call returns.
 */
package live.insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.digitalexpo.workspace.view.live.LivePushingView;

public final class LivePushingInsetsListener implements OnApplyWindowInsetsListener {
    public final LivePushingView view;

    public LivePushingInsetsListener(LivePushingView view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return view.onApplyInsets(v, insets);
    }
}
