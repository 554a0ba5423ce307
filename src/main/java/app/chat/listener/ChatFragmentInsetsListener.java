/*
 * Window-insets listener that forwards each inset dispatch to ChatFragment.applyWindowInsets,
 * which handles the layout.
 */
package app.chat.listener;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.digitalexpo.workspace.im.chat.fragment.ChatFragment;

public final class ChatFragmentInsetsListener implements OnApplyWindowInsetsListener {
    public final ChatFragment fragment;


    public ChatFragmentInsetsListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        fragment.applyWindowInsets(view, windowInsetsCompat);
        // Returning the same insets object leaves them unconsumed, so they keep reaching other
        // views.
        return windowInsetsCompat;
    }
}
