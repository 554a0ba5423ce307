package app.chat.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detect pan gestures by tracking how the focus point of all pointers moves
 * between events.
 */
public class TwoFingerGestureDetector extends GestureDetectorBase{
    private TwoFingerGestureListener listener;

    private PointF prevFocus;
    private PointF currFocus;
    private PointF scratch = new PointF();
    private PointF delta = new PointF();


    public TwoFingerGestureDetector(Context context, TwoFingerGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 计算所有触点的中心点坐标
     *
     * @param event 触摸事件
     * @return 中心点坐标
     */
    private PointF computeFocus(MotionEvent event) {

        //事件点数量
        final int count = event.getPointerCount();

        float xSum = 0;
        float ySum = 0;

        for (int i = 0; i < count; i++) {
            xSum += event.getX(i);
            ySum += event.getY(i);
        }

        // A MotionEvent always has at least one pointer, so count is never zero. For example,
        // pointers at (100,200) and (300,400) give a focus of (200,300).
        final float xAvg = xSum / count;
        final float yAvg = ySum / count;

        return new PointF(xAvg, yAvg);

    }

    @Override
    public void onGestureMove(MotionEvent event) {
        // Masking drops the pointer-index bits. Secondary-pointer actions such as POINTER_DOWN and
        // POINTER_UP then fall through this switch unhandled.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateGesture(event);
                // 回调move
                if (listener.onMove(this)) {

                    // prevEvent advances only when the listener consumes the move. Otherwise later
                    // deltas keep measuring from the last consumed event.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);

                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                listener.onEnd(this);


                // reset recycles both events and clears inProgress, so the next event starts a new
                // gesture.
                reset();
                break;

        }
    }

    @Override
    public void onGestureStart(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        //判断是否是手指按下
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                reset();//Reset and start fresh
                // Store a copy, because the passed event is not kept by the caller.
                prevEvent = MotionEvent.obtain(event);


                // On DOWN both foci come from the same event, so the delta starts at zero.
                updateGesture(event);

                break;
            case MotionEvent.ACTION_MOVE:
                // 回调手势开始，决定是否进入手势
                inProgress = listener.onBegin(this);


                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }


    }

    @Override
    public void updateGesture(MotionEvent event) {
        MotionEvent prev = prevEvent;
        if (prev == null) {
            // No earlier event to measure from, so start from this one with a zero delta.
            prev = MotionEvent.obtain(event);
            prevEvent = prev;
        }

        //计算前后两次事件的中心点坐标
        prevFocus = computeFocus(prev);

        currFocus = computeFocus(event);

        // When the pointer count changes, the focus jumps, so the delta is zeroed for that event.
        // For example, going from one finger at x=100 to two at 100 and 300 would otherwise report
        // +100.
        boolean mSkipNextMoveEvent = prev.getPointerCount() != event.getPointerCount();
        delta.x = mSkipNextMoveEvent ? 0 : currFocus.x - prevFocus.x;
        delta.y = mSkipNextMoveEvent ? 0 : currFocus.y - prevFocus.y;


    }


    /**
     * Return the focus's x distance from the previous focus position.
     *
     * @return focus's x distance from the previous focus position.
     */
    public float getDeltaX() {
        return delta.x;
    }

    /**
     * Return the focus's y distance from the previous focus position.
     *
     * @return focus's y distance from the previous focus position.
     */
    public float getDeltaY() {
        return delta.y;
    }

    public interface TwoFingerGestureListener {
        /**
         * Called when gesture starts
         *
         * @param detector gesture detector
         * @return true when the gesture detector can actually start the gesture
         */
        public boolean onBegin(TwoFingerGestureDetector detector);

        /**
         * Called when the gesture moves
         *
         * @param detector gesture detector
         * @return true when this gesture is handled event was consumed
         */
        public boolean onMove(TwoFingerGestureDetector detector);

        /**
         * Called when gesture ends
         *
         * @param detector gesture detector
         */
        public void onEnd(TwoFingerGestureDetector detector);
    }

    /**
     * This default listener begins every gesture but consumes no moves, so unless onMove is
     * overridden, deltas stay measured from the DOWN event.
     */
    public static class TwoFingerGestureAdapter implements TwoFingerGestureDetector.TwoFingerGestureListener {

        @Override
        public boolean onBegin(TwoFingerGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(TwoFingerGestureDetector detector) {
            return false;
        }

        @Override
        public void onEnd(TwoFingerGestureDetector detector) {
        }
    }
}
