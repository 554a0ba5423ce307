package app.chat.touch;

/**
 * User interface for handling {@link android.view.KeyEvent}s
 *
 */
public interface KeyHandler {
    /**
     * Handlers receive only the key code, not the full KeyEvent.
     */
    public boolean onKeyDown(int keyCode);
    public boolean onKeyUp(int keyCode);
    public boolean onKeyLongPress(int keyCode);
}
