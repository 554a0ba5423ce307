/*
 * Window-insets listener that passes each inset dispatch to the input panel's own
 * onApplyWindowInsets.
 */
package app.chat.touch;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.digitalexpo.workspace.im.chat.view.ChatInputPanelView;

public final class InputPanelInsetsListener implements OnApplyWindowInsetsListener {
    public final ChatInputPanelView panel;


    public InputPanelInsetsListener(ChatInputPanelView panel) {
        this.panel = panel;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        panel.onApplyWindowInsets(view, windowInsetsCompat);
        // Returns the insets unchanged, without consuming them, so dispatch continues to other
        // views as before.
        return windowInsetsCompat;
    }
}
