/*
 * Content observer that passes each change notification to a callback, together with the position
 * and session key fixed at construction.
 */
package app.observer;

import android.database.ContentObserver;

public class ChangeObserver
    extends ContentObserver
{

    private static final String TAG = "VMS_IDLG_SDK_Observer";
    private ChangeCallback callback;
    private int position;
    private String sessionKey;

    public ChangeObserver(ChangeCallback callback, int position, String sessionKey)
    {
        // No Handler is given, so onChange runs on the thread that delivers the notification
        // instead of being posted to a looper.
        super(null);
        this.callback = callback;
        this.position = position;
        this.sessionKey = sessionKey;
    }

    @Override
    public void onChange(boolean selfChange)
    {
        // With a null callback the change is ignored; selfChange is never passed on.
        if (callback != null)
        {
            callback.notifyChange(position, sessionKey);
        }
    }
}
