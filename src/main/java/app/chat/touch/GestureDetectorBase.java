package app.chat.touch;

import android.content.Context;
import android.view.MotionEvent;

public abstract class GestureDetectorBase {

    public Context context;

    /**
     * Previous event
     */
    public MotionEvent prevEvent;

    public MotionEvent currEvent;


    /**
     * Indicates whether a gesture is currently in progress or not.
     */
    public boolean inProgress;

    public GestureDetectorBase(Context context) {
        this.context = context;
    }


    /**
     * Call this from App main gesture event.
     *
     * @param event the MotionEvent to process
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Until a subclass sets inProgress, every event goes to onGestureStart; after that, every
        // event goes to onGestureMove.
        if (!inProgress) {
            onGestureStart(event);
        } else {
            onGestureMove(event);
        }

        return true;
    }

    /**
     * Called when a gesture is starting. Always called before any call to
     * {@link #onGestureMove(MotionEvent)}.
     *
     * @param event MotionEvent
     */
    public abstract void onGestureStart(MotionEvent event);

    /**
     * Called when receiving any event after the gesture has started.
     */
    public abstract void onGestureMove(MotionEvent event);

    /**
     * Do required updates to gesture detection before any gesture handler
     * callbacks are called.
     */
    public abstract void updateGesture(MotionEvent event);

    /**
     * Reset gesture so any new event will be treated as the start of a new
     * gesture.
     */
    public void reset() {
        if (prevEvent != null) {
            // The stored events are recycled and then nulled, so a repeated reset never recycles
            // the same event twice.
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        // The next event is treated as a gesture start.
        inProgress = false;
    }
}
