/*
 * Draws a scanner overlay: onSizeChanged computes a framingRect that is 90% of the view width with
 * height 0.5626 × width, centred unless an offset is set. onDraw dims the area outside the frame,
 * draws corner brackets and draws a scan line that moves down 2 px per draw and schedules its own
 * redraw every 20 ms. Until the first size change framingRect is null and nothing is drawn.
 */
package com.alibaba.digitalexpo.pass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import app.scanner.view.FramingRectProvider;

public class ViewFinder extends View implements FramingRectProvider {
    private float widthRatio = 0.9f;                          //扫描框宽度比例
    private float heightRatio = 0.8f;                         //扫描框高度比例
    private float heightWidthRatio = 0.5626f;                //宽高比
    /**
     * -1 centres the frame on that axis; a value of 0 or more is used as a fixed offset.
     */
    private int leftOffset = -1;                              //扫描框相对于左边界的偏移量
    private int topOffset = -1;                               //扫描框相对于上边界的偏移量
    private Rect framingRect;                                 //扫描框实际宽高

    private int scanLineColor = 0xFF008577;                   //扫描线颜色
    private int maskColor = 0x60000000;                       //遮罩颜色
    private int frameColor = 0xFF008577;                      //边框颜色
    private int frameStrokeWidth = 12;                        //边框线宽度
    private int cornerLength = 72;                            //拐角的长度
    private int scanLineOffset;
    private Paint scanLinePaint;
    private Paint maskPaint;
    private Paint framePaint;

    /**
     * 绘制扫描线
     *
     * @param canvas
     */
    private void drawScanLine(Canvas canvas) {
        Rect frame = getFramingRect();
        int top = frame.top + 10 + scanLineOffset;
        int left = frame.left + 10;

        int right = frame.right - 10;

        int bottom = frame.bottom - 10;
        int bottomT = frame.bottom - frame.top - 25;

        canvas.drawRect(left, top, right, top + 5, scanLinePaint);   //每次绘制5px扫描线

        if (bottomT < scanLineOffset) {
            scanLineOffset = 0;
        } else {
            scanLineOffset += 2;
        }

        // Invalidates only the strip inside the frame, which keeps the animation loop going
        // without redrawing the mask.
        postInvalidateDelayed(20, left, frame.top + 10, right, bottom);
    }

    /**
     * 绘制四个拐角
     *
     * @param canvas
     */
    private void drawCorners(Canvas canvas) {
        Rect frame = getFramingRect();
        Path path = new Path();


        path.moveTo(frame.left, frame.top + cornerLength);                   //左上角
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + cornerLength, frame.top);
        canvas.drawPath(path, framePaint);

        path.moveTo(frame.right, frame.top + cornerLength);                  //右上角
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right - cornerLength, frame.top);
        canvas.drawPath(path, framePaint);

        path.moveTo(frame.right, frame.bottom - cornerLength);               //右下角
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - cornerLength, frame.bottom);
        canvas.drawPath(path, framePaint);

        path.moveTo(frame.left, frame.bottom - cornerLength);               //左下角
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left + cornerLength, frame.bottom);
        canvas.drawPath(path, framePaint);
    }

    /**
     * 绘制遮罩
     *
     * @param canvas
     */
    private void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = getFramingRect();

        canvas.drawRect(0, 0, width, frame.top, maskPaint);                     //绘制横向遮罩
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);      //绘制纵向左侧遮罩

        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);    //绘制纵向右侧遮罩
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);                 //绘制横向遮罩

    }

    /**
     * Example for a 1080x1920 view: width 972, height (int)(0.5626 × 972) = 546, left (1080-972)/2
     * = 54, top (1920-546)/2 = 687, giving (54,687,1026,1233).
     */
    private synchronized void updateFramingRect() {
        Point viewResolution = new Point(getWidth(), getHeight());
        int widthS = getWidth() * 801 / 1080;
        int heightS = getWidth() * 811 / 1080;

        int width = (int) (getWidth() * widthRatio);
        int height = (int) (heightWidthRatio * width);

        int leftOffset = this.leftOffset < 0 ? (viewResolution.x - width) / 2 : this.leftOffset;
        int topOffset = this.topOffset < 0 ? (viewResolution.y - height) / 2 : this.topOffset;
        framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    public ViewFinder(Context context) {
        super(context);
        // Turns drawing back on so that onDraw is called for this view.
        this.setWillNotDraw(false);
        scanLinePaint = new Paint();
        scanLinePaint.setColor(scanLineColor);
        scanLinePaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        framePaint = new Paint();
        framePaint.setColor(frameColor);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(frameStrokeWidth);
        framePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //获取扫描框，如果为null代表还没完成初始化
        if (getFramingRect() == null) {
            return;
        }

        drawMask(canvas);
        drawCorners(canvas);
        drawScanLine(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateFramingRect();
    }
}
