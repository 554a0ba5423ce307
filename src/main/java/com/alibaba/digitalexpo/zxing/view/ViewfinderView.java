/*
 * Draws the scanning overlay on top of the camera preview. Each onDraw shades the area around
 * CameraManager's framing rectangle, paints its corner marks and a laser line one step lower than
 * before, and draws the candidate points collected since the last frame. It then schedules a
 * redraw of just the frame area 40 ms later, which keeps the animation running. Nothing is drawn
 * until setCameraManager has been called, or while the manager has no framing rectangles. Points
 * arrive from the decoding thread and pass to the drawing thread under the view's lock.
 */
package com.alibaba.digitalexpo.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.zxing.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Dims the screen outside the framing square, sweeps a laser line through it and marks the
 * points the decoder has found so far.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 40L;
    /**
     * Only the newest 20 candidate points are kept between frames; the oldest are dropped first.
     */
    private static final int MAX_RESULT_POINTS = 20;
    private static final int LASER_STEP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int laserColor;
    private final int resultPointColor;
    private final float cornerLength;
    private final float cornerWidth;
    private CameraManager cameraManager;
    private int laserOffset;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
        laserColor = ContextCompat.getColor(context, R.color.viewfinder_laser);
        resultPointColor = ContextCompat.getColor(context, R.color.possible_result_points);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are set in dp and converted to pixels: at density 3 the corner arms are 60 px long
        // and 12 px thick.
        cornerLength = 20 * density;
        cornerWidth = 4 * density;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        // Returning here skips the postInvalidateDelayed at the end, so the animation stops until
        // something such as drawViewfinder invalidates the view again.
        if (frame == null || previewFrame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four rectangles, above, left of, right of and below the frame, cover the whole view
        // except the frame itself.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(laserColor);
        drawCorners(canvas, frame);
        // The offset moves 8 px per frame and wraps at the frame height: with a 300 px frame it
        // runs 8, 16, … 296, then 304 % 300 = 4. Math.max keeps a zero-height frame from causing
        // an integer division by zero.
        laserOffset = (laserOffset + LASER_STEP) % Math.max(frame.height(), 1);
        int laserY = frame.top + laserOffset;
        // The laser is 3 px tall, from laserY - 1 to laserY + 2, and is inset by the corner
        // thickness on both sides.
        canvas.drawRect(frame.left + cornerWidth, laserY - 1, frame.right - cornerWidth, laserY + 2, paint);

        List<ResultPoint> points;
        // Swapping in a new list under the lock gives the collected points to this draw, while the
        // decoding thread keeps adding to the fresh list, so each point is drawn in one frame
        // only.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        if (!points.isEmpty()) {
            // Points are in preview-frame coordinates, and scaling maps them onto the on-screen
            // frame: a 600 px wide frame over a 300 px wide preview frame doubles every x.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            paint.setColor(resultPointColor);
            for (ResultPoint point : points) {
                canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY, 6.0f, paint);
            }
        }
        // Only the frame area is redrawn, about 25 times per second.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    private void drawCorners(Canvas canvas, Rect frame) {
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
    }

    /**
     * Invalidates the whole view, which also restarts the animation if onDraw had returned early.
     */
    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Called from the decoding thread for each candidate point of a code.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            // remove(0) drops the oldest point, so after the 21st add the list is back to 20.
            if (possibleResultPoints.size() > MAX_RESULT_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
    }
}
