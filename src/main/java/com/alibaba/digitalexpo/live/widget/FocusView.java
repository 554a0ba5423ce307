/*
 * Overlay view that draws a white ring where the user tapped to focus. showFocusAt turns screen
 * coordinates into view coordinates, marks the ring visible and schedules hideTask; resetFocus
 * cancels that task and clears the ring.
 */
package com.alibaba.digitalexpo.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * 点击对焦时在点击位置绘制对焦框，一秒后消失
 */
public class FocusView extends View {
    private static final long SHOW_DURATION = 1000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float focusX;
    private float focusY;
    private boolean showing;
    /**
     * Kept as one Runnable instance, so removeCallbacks can cancel exactly the task that was
     * posted earlier.
     */
    private final Runnable hideTask = this::resetFocus;

    public FocusView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 36dp is converted to pixels once here; the stroke width is set to 2dp below.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /**
     * 清除对焦框
     */
    public void resetFocus() {
        removeCallbacks(hideTask);
        showing = false;
        invalidate();
    }

    /**
     * 在屏幕坐标 (rawX, rawY) 处显示对焦框
     */
    public void showFocusAt(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        focusX = rawX - location[0];
        // Subtracts the view's screen position: with the view at (0, 200) and a tap at (300, 500),
        // the ring is drawn at (300, 300).
        focusY = rawY - location[1];
        showing = true;
        invalidate();
        removeCallbacks(hideTask);
        // Removing the pending task first means each new tap restarts the one-second timer.
        postDelayed(hideTask, SHOW_DURATION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawCircle(focusX, focusY, radius, paint);
        }
    }
}
