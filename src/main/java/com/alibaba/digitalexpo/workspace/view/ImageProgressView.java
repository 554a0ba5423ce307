/*
 * Draws a progress overlay: a rounded background filling the view, an arc centred in it, and the
 * progress as a whole percent in the centre. Colours, corner radius, stroke width and text size
 * come from attributes or defaults and are fixed into three Paint objects in the constructor;
 * setProgress stores a fraction and schedules a redraw.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util.system.DisplayUtils;

import com.alibaba.digitalexpo.workspace.R;

/**
 * 描述 : 带进度的图片背景
 */
public class ImageProgressView extends View {

    /**
     * Replaced in init by the color_black_65 resource or the attribute.
     */
    private int backgroundColor = Color.BLACK;
    /**
     * Stays 0 when there are no attributes; with attributes it defaults to 6 dp.
     */
    private float cornerRadius = 0;// 圆角半径
    private int progressColor = Color.WHITE;
    private float strokeWidth;
    private int textColor = Color.WHITE;
    private float textSize;
    /**
     * Fraction of completion; 1.0 means 100%.
     */
    private double progress = 0.0;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private TextPaint textPaint;
    /**
     * Reused by onDraw to hold the measured percent text bounds.
     */
    private Rect textBounds = new Rect();

    public ImageProgressView(Context context) {
        this(context, null);
    }

    public ImageProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initBackgroundPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
    }

    private void initProgressPaint() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        // Stroke style draws only the arc's outline, with rounded ends.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置为圆形
        progressPaint.setColor(progressColor);
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    /**
     * Defaults first, then attribute overrides; the paints are built last so they take the final
     * values and do not change afterwards.
     */
    private void init(Context context, AttributeSet attrs) {
        backgroundColor = ResourcesCompat.getColor(getResources(), R.color.color_black_65, null);
        textSize = DisplayUtils.sp2px(context, 12);
        strokeWidth = DisplayUtils.dp2px(context, 2);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageProgressView);
            if (typedArray != null) {
                try {
                    backgroundColor = typedArray.getColor(R.styleable.ImageProgressView_bg_backgroundColor, ResourcesCompat.getColor(getResources(), R.color.color_black_65, null));
                    this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ImageProgressView_bg_corner_radius, DisplayUtils.dp2px(context, 6));
                    progressColor = typedArray.getColor(R.styleable.ImageProgressView_bg_progressColor, Color.WHITE);
                    strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ImageProgressView_bg_strokeWidth, DisplayUtils.sp2px(context, 2));
                    textSize = typedArray.getDimensionPixelSize(R.styleable.ImageProgressView_bg_textSize, DisplayUtils.sp2px(context, 12));
                    textColor = typedArray.getColor(R.styleable.ImageProgressView_bg_textColor, Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    typedArray.recycle();
                }
            }
        }
        initBackgroundPaint();
        initProgressPaint();
        initTextPaint();
    }

    /**
     * 设置进度
     *
     * @param number 进度值，1.0 表示 100%
     */
    public void setProgress(double number){
        this.progress = number;
        // postInvalidate lets progress be set from threads other than the UI thread.
        postInvalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, backgroundPaint);
        int radius;
        // The arc's square side is capped at one seventh of the screen width (1080 px gives 154);
        // a narrower view uses its own width.
        if (getWidth() > (DisplayUtils.getScreenWidth(getContext())/7)){
            radius = (DisplayUtils.getScreenWidth(getContext())/7);
        }else {
            radius = getWidth();
        }
        // Centres that square in the view.
        int left = (getWidth() / 2) - (radius / 2);
        int top = (getHeight() / 2) - (radius / 2);
        // Starts at the top with a negative sweep: progress 0 draws a full ring, 0.25 sweeps
        // -270°, 1.0 draws nothing.
        canvas.drawArc(left, top, left + radius, top + radius, -90, (float) (progress * 360.00 - 360.00), false, progressPaint);
        // 绘制进度文字
        String text = (int) (progress * 100) + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // 计算文本绘制位置
        float x = getWidth() / 2.0F - (float) textBounds.width() / 2;
        // Puts the baseline half the text height below centre so the text sits roughly centred
        // vertically.
        float y = getHeight() / 2.0F + (float) textBounds.height() / 2;
        canvas.drawText(text, x, y, textPaint);
    }


}
