/*
 * Draws a like button with a count bubble at the bottom centre and floats copies of the like icon
 * upward along random curves. addLikes queues up to MAX_SHOWING items in showingItems and starts a
 * 100 ms tick chain that starts one queued item per tick, while addSingleLike starts an item at
 * once. Each item runs a 3-second animator whose frames move and shrink its drawable along its
 * path. playingItems holds the items whose animators are running, and onDraw paints them under the
 * button. setLikeCount turns counts of ten thousand or more into a "w"-suffixed value.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util.system.DisplayUtils;
import app.common.log.Logger;
import app.util.UriPathUtils;

import com.alibaba.digitalexpo.workspace.R;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class LikeDrawerView extends View {
    /**
     * addLikes applies this cap to the number of queued items, while addSingleLike applies it to
     * the number of items already animating.
     */
    public static final int MAX_SHOWING = 30;
    public static final int TEN_THOUSAND = 10000;
    private final Random random = new Random();

    /**
     * showingItems holds items waiting for a tick; playingItems holds items with a running
     * animator. Copy-on-write lets onDraw iterate a snapshot while animator listeners add and
     * remove entries.
     */
    private final CopyOnWriteArrayList<DrawItem> showingItems = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DrawItem> playingItems = new CopyOnWriteArrayList<>();

    /**
     * True while a tick is pending, so addLikes does not start a second tick chain alongside the
     * first.
     */
    private boolean running = false;

    private final Rect textBounds = new Rect();
    private String likeText = "0";
    private boolean showLikeCount = true;

    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private Paint backgroundPaint;
    private Paint bitmapPaint;
    private TextPaint textPaint;

    private Bitmap icon;

    public LikeDrawerView(Context context) {
        this(context, null);
    }

    public LikeDrawerView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LikeDrawerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    /**
     * Each item gets its own drawable instance because bounds belong to the drawable, and items
     * animating together need different bounds.
     */
    public class DrawItem {
        public PathMeasure pathMeasure;
        public Drawable drawable;

        public DrawItem(Drawable drawable, Path path) {
            pathMeasure = new PathMeasure(path, false);
            if(drawable instanceof BitmapDrawable) {
                this.drawable = new BitmapDrawable(getResources(), ((BitmapDrawable)drawable).getBitmap());
            } else {
                this.drawable = drawable.getConstantState().newDrawable();
            }
        }
    }

    /**
     * Starts one queued item per tick and reposts while any remain. With three queued, items start
     * about 100, 200 and 300 ms after addLikes, and running is cleared after the last one.
     */
    private void drainQueue() {
        if(showingItems.size() <= 0) {
            running = false;
            return;
        }

        DrawItem drawItem = showingItems.get(0);
        showingItems.remove(drawItem);
        startAnimation(drawItem);

        if(getShowingCount() > 0) {
            scheduleNext();
        } else {
            running = false;
        }
    }

    /**
     * The animated value is a distance along the path, from 0 to maxLength, and getPosTan turns it
     * into a point. Scale uses a quarter of that progress, so at the end it is 1 −
     * interpolation(0.25), about 0.85.
     */
    private void updateFrame(final DrawItem drawItem, final float maxLength, final ValueAnimator animator) {

        float value = ((Float) animator.getAnimatedValue()).floatValue();
        float[] pos = new float[2];
        drawItem.pathMeasure.getPosTan(value, pos, null);
        String alphaLog = "LikeDrawer alpha: " + (255 * (1.0f - interpolator.getInterpolation(value/maxLength)));
        int DRAWABLE_WIDTH = drawItem.drawable.getIntrinsicWidth();
        int DRAWABLE_HEIGHT = drawItem.drawable.getIntrinsicHeight();
        float scale = 1.0f - interpolator.getInterpolation(value/(maxLength*4));
        int scaleWidth = (int)(DRAWABLE_WIDTH * scale);
        int scaleHeight = (int)(DRAWABLE_HEIGHT * scale);
        // The drawable is centred horizontally on the path point, and its bottom edge sits on that
        // point.
        drawItem.drawable.setBounds((int)pos[0] - scaleWidth/2, (int)pos[1] - scaleHeight, (int)pos[0] + scaleWidth/2, (int)(pos[1]));
        postInvalidate();
    }

    private void startAnimation(final DrawItem drawItem) {
        float length = drawItem.pathMeasure.getLength();
        // A zero-length path has nothing to animate, so the item is dropped and never reaches
        // playingItems.
        if(length <= 0) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, length);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(animation -> updateFrame(drawItem, length, animation));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Items enter playingItems only while their animator runs, and end and cancel both
                // remove them, so onDraw paints live items only.
                playingItems.add(drawItem);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playingItems.remove(drawItem);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playingItems.remove(drawItem);
            }
        });

        valueAnimator.start();
    }

    /**
     * Kept as one instance so that removeCallbacks in onDetachedFromWindow can cancel the pending
     * tick.
     */
    private final Runnable tickRunnable = () -> drainQueue();

    private void scheduleNext() {
        running = true;

        postDelayed(tickRunnable, 100);
    }

    /**
     * The button bitmap is resolved once here. A non-bitmap drawable is converted, and a missing
     * drawable leaves icon null, which makes onDraw skip both the button and the count bubble.
     */
    public void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils.spToPx(getContext(),12));
        textPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.color_black_65, null));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.white,null));

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_like, null);
        if(drawable instanceof BitmapDrawable) {
            icon = ((BitmapDrawable) drawable).getBitmap();
        } else if(drawable != null) {
           icon = UriPathUtils.drawableToBitmap(drawable);
        }
    }

    public void addLikes(long count) {
        Logger.debug("LikeDrawerPlay showingCount: " + getShowingCount() + " count: " + count);
        if(getShowingCount() >= MAX_SHOWING) {
            return;
        }

        // Example: with 25 items queued and count 10, diffValue is 5, so only 5 items are added.
        int diffValue = MAX_SHOWING - getShowingCount();
        Logger.debug("LikeDrawerPlay diffValue: " + diffValue);
        long newCount = count > diffValue ? diffValue : count;
        Logger.debug("LikeDrawerPlay newCount: " + newCount);

        for(int i = 0; i < newCount; i++) {
            DrawItem drawItem = getDrawItem();
            if(drawItem == null) {
                // Before layout the width or height is 0 and no item can be built, so the method
                // returns without scheduling; anything already added stays queued until a later
                // call schedules a tick.
                return;
            }
            showingItems.add(drawItem);
        }
        Logger.debug("LikeDrawerPlay showingCount: " + getShowingCount() + " inExecutor: " + running);

        if( running) {
            return;
        }

        scheduleNext();
    }

    /**
     * The curve starts at the bottom centre and ends at a random point in the upper area. Its
     * control point has a random x and a y halfway between the end point and the bottom. For a
     * 200×400 view with a 40×40 icon, x2 falls in 60–159 and y2 in 40–239, and y2 = 40 gives y1 =
     * 220.
     */
    public DrawItem getDrawItem() {
        int height = getHeight();
        int width = getWidth();

        if(height == 0 || width == 0) {
            return null;
        }

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_like, null);

        if(drawable == null) {
            return null;
        }

        Path path = new Path();
        path.moveTo(width /2.0f, height);
        int x2 = width/2 + random.nextInt(width/2) - drawable.getIntrinsicWidth();
        int y2 = drawable.getIntrinsicHeight() + random.nextInt(height/2);
        int x1 = random.nextInt(width);
        int y1 = y2 + (height - y2)/2;
        path.quadTo(x1, y1, x2, y2);

        return new DrawItem(drawable, path);
    }

    public int getPlayCount() {
        if (playingItems == null) {
            return 0;
        }
        return  playingItems.size();
    }

    public int getShowingCount() {
        if (showingItems == null) {
            return 0;
        }
        return  showingItems.size();
    }

    /**
     * Skips the queue and the tick chain. The cap here counts animating items rather than queued
     * ones.
     */
    public void addSingleLike() {
        if(getPlayCount() >= MAX_SHOWING) {
            return;
        }
        DrawItem drawItem = getDrawItem();

        if(drawItem == null) {
            return;
        }

        if(drawItem.pathMeasure.getLength() <= 0) {
            return;
        }

        startAnimation(drawItem);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending tick and clears running so a later addLikes can start a new chain;
        // queued items remain in showingItems.
        removeCallbacks(tickRunnable);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Floating items are painted first, so the button and bubble drawn afterwards sit on top
        // of them.
        Iterator<DrawItem> itemIterator = playingItems.iterator();
        while (itemIterator.hasNext()) {
            DrawItem drawItem = itemIterator.next();
            drawItem.drawable.draw(canvas);
        }

        if(icon != null) {
            int iconWidth = icon.getWidth();
            int iconHeight = icon.getHeight();
            // The icon is centred horizontally and rests on the bottom edge of the view.
            canvas.drawBitmap(icon, getWidth() / 2f - iconWidth/2f, getHeight() - iconHeight , bitmapPaint);
            if(showLikeCount) {
                String str = likeText;
                textPaint.getTextBounds(str, 0, str.length(), textBounds);
                int textWidth = textBounds.width();
                int textHeight = textBounds.height();
                // The bubble is a pill centred on the icon's top edge. For 30×12 px text at
                // density 1, r = 10 and l = 25, giving a 50×20 px shape whose corner radius r
                // rounds its ends fully.
                float r = textHeight/2f + DisplayUtils.dpToPx(getContext(), 4);
                float l = textWidth/2f + DisplayUtils.dpToPx(getContext(), 10);
                canvas.drawRoundRect(getWidth() / 2f - l, getHeight() - iconHeight - r , getWidth() / 2f + l, getHeight() - iconHeight + r , r, r , backgroundPaint);
                // The text baseline sits 4 dp below the icon's top edge, and the text is centred
                // horizontally.
                canvas.drawText(str, getWidth() / 2f - textWidth/2f, getHeight() - iconHeight + DisplayUtils.dpToPx(getContext(), 4) , textPaint);
            }
        }
    }

    public void setLikeCount(long likeNum) {
        // Example: 123456 becomes 12.3456, then 12.34 after ROUND_DOWN, shown as "12.34w"; 10000
        // shows "1.00w"; 9999 stays "9999". Dividing by 10000 always ends in a finite decimal, so
        // the unscaled divide cannot fail.
        if(likeNum >= TEN_THOUSAND) {
            BigDecimal result = new BigDecimal(likeNum).divide(new BigDecimal(TEN_THOUSAND))
                    .setScale(2, BigDecimal.ROUND_DOWN);
            likeText = result + "w";
        } else {
            likeText = String.valueOf(likeNum);
        }
        invalidate();
    }

    /**
     * Turning this off hides only the bubble and text; the button icon is still drawn.
     */
    public void setShowLikeCount(boolean showLikeCount) {
        this.showLikeCount = showLikeCount;
        invalidate();
    }

}
