/*
 * Dims the whole view with a translucent mask and cuts a centred rounded rectangle out of it. A
 * white border, a box holding a head image and a laser bar that sweeps across the opening are
 * drawn over it. initAttrs and parseRatio read the size settings from XML. The mask and frame
 * bitmaps are built lazily in onLayout or onDraw and cached. Each onDraw recomputes rect, which
 * getFramingRect exposes, and starts an endlessly repeating animator whose updates move laserX and
 * redraw the view. onDetachedFromWindow stops that animator.
 */
package com.alibaba.digitalexpo.pass.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.scanner.view.FramingRectProvider;
import app.util.system.DisplayUtils;

import com.alibaba.digitalexpo.pass.R;

/*
  将圆角矩形所在的区域镂空， 然后绘制一个图片在镂空区域。
 */
public class RectView extends View implements FramingRectProvider {

    /**
     * DST_OUT erases the destination wherever the source is opaque, so drawing the white frame
     * bitmap over the mask punches the hole.
     */
    public static final Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    // 宽度所占比例
    private float widthPercent = 1f;
    // 宽高比例
    private float aspectRatio;
    // 圆角半径
    private float radius = 0;
    // 方向
    private Orientation orientation = Orientation.Horizontal;
    // 去除画笔
    private Paint maskPaint;
    // 边框画笔
    private Paint borderPaint;
    /**
     * Stroke paint for the box around the head image.
     */
    private Paint accentPaint;
    private Paint headPaint, laserPaint;
    /**
     * headBitmap is built once by getHeadBitmap; laserBitmap is built on the first draw from the
     * height of rect.
     */
    private Bitmap headBitmap, laserBitmap;
    // 镂空区域bitmap
    private Bitmap frameBitmap;
    // 背景bitmap
    private Bitmap maskBitmap;
    /**
     * Set on every onDraw and returned as the same instance by getFramingRect and getRect, so
     * holders see updates; it stays empty until the first draw.
     */
    private final Rect rect = new Rect();
    /**
     * Driven by scanAnimator; the laser is drawn only while it lies strictly inside rect.
     */
    private float laserX = 0f;
    public ValueAnimator scanAnimator;


    public RectView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Scales the laser drawable horizontally so its width equals specHeight, keeping its height,
     * then rotates it 90° so that width becomes the height. Example: a source 300 px wide with
     * specHeight 420 is scaled by 1.4, giving a bar 420 px tall. Intermediate bitmaps are
     * recycled.
     */
    private Bitmap loadLaserBitmap(int specHeight) {
        Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_laser);
        Matrix widthMatrix = new Matrix();
        float newWidth = specHeight * 1f;
        widthMatrix.postScale(newWidth / tempBitmap.getWidth(), 1f);
        Bitmap resizedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), widthMatrix, true); // 根据宽度缩放到目标尺寸
        if (!tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true); // 根据角度旋转
        if (!resizedBitmap.isRecycled()) {
            resizedBitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Fills a view-sized bitmap with half-transparent black (#80000000). It needs a laid-out,
     * non-zero size, because Bitmap.createBitmap rejects zero dimensions.
     */
    private Bitmap createMaskBitmap() {
        int width = getWidth(), height = getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        paint.setAntiAlias(true);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        return bmp;
    }

    /**
     * Width is view width times widthPercent. Height is width * aspectRatio when Horizontal, or
     * width / aspectRatio otherwise. Example: 1000 px, 0.8 and "H,16:9" (0.5625) give 800x450.
     * aspectRatio stays 0 unless rect_ratio parses, and then the frame takes the view height.
     */
    private Bitmap createFrameBitmap() {
        //width和height是要生成的图片宽高
        int width = (int) (getWidth() * widthPercent);
        int height = aspectRatio <= 0 ? getHeight()
                : (int) ((orientation == Orientation.Horizontal) ? width * aspectRatio : width / aspectRatio);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        return bmp;
    }

    /**
     * Scales the drawable evenly so its width equals specHeight, then rotates it 90°, so the final
     * height equals specHeight. Example: onDraw passes 0.482 × an 800 px rect width, which is
     * 385.6. The result is cached, so later sizes are ignored. The identity checks exist because
     * createBitmap can return its source when no change is needed.
     */
    private Bitmap getHeadBitmap(float specHeight) {
        if (headBitmap == null) {
            Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_idcard_head);
            float scaleFactor = specHeight / tempBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scaleFactor, scaleFactor);
            Bitmap headScaledBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
            if (tempBitmap != headScaledBitmap && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }

            Matrix rotateMatrix = new Matrix();
            rotateMatrix.setRotate(90);
            headBitmap = Bitmap.createBitmap(headScaledBitmap, 0, 0, headScaledBitmap.getWidth(), headScaledBitmap.getHeight(), rotateMatrix, true); // 根据角度旋转
            if (headScaledBitmap != headBitmap && !headScaledBitmap.isRecycled()) {
                headScaledBitmap.recycle();
            }

        }
        return headBitmap;
    }

    /**
     * Any exception while reading attributes skips the rest and keeps their defaults, and the
     * TypedArray is recycled in finally. The paints are created even when there are no attributes.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectView);
            try {
                parseRatio(array.getString(R.styleable.RectView_rect_ratio));
                widthPercent = array.getFloat(R.styleable.RectView_rect_widthPercent, 1);
                // Clamps the value to [0, 1]: 1.3 becomes 1 and -0.2 becomes 0.
                widthPercent = Math.max(Math.min(widthPercent, 1), 0);
                radius = array.getDimension(R.styleable.RectView_rect_radius, 0);
                orientation = Orientation.fromValue(array.getInt(R.styleable.RectView_rect_orientation, 0));
            } catch (Exception e) {
            } finally {
                array.recycle();
            }
        }

        maskPaint = new Paint();

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtils.dp2px(context, 1));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAntiAlias(true);

        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(DisplayUtils.dp2px(context, 1));
        accentPaint.setColor(Color.WHITE);
        accentPaint.setAntiAlias(true);

        headPaint = new Paint();
        accentPaint.setAntiAlias(true);

        laserPaint = new Paint();
        laserPaint.setAntiAlias(true);
    }


    /**
     * Accepts "[W|H,]a:b" or a plain number. "W,16:9" or "16:9" gives 16/9 ≈ 1.778, and "H,16:9"
     * gives 9/16 = 0.5625. A non-numeric or non-positive part leaves aspectRatio unchanged.
     */
    private void parseRatio(String ratioString) {
        // ratioString: W,16:9
        if (TextUtils.isEmpty(ratioString)) {
            return;
        }
        int i = 0;
        int strLength = ratioString.length();
        int pos1, pos2;
        pos1 = ratioString.indexOf(',');
        boolean isWidthRatio = true;
        // A comma counts as a prefix separator only if it is neither the first nor the last
        // character, and an unknown prefix keeps the W meaning.
        if (pos1 > 0 && pos1 < strLength - 1) {
            String minWidth = ratioString.substring(0, pos1);
            if ("W".equalsIgnoreCase(minWidth)) {
                isWidthRatio = true;
            } else if ("H".equalsIgnoreCase(minWidth)) {
                isWidthRatio = false;
            }
            i = pos1 + 1;
        }
        pos2 = ratioString.indexOf(':');
        // With no colon, or a colon at the very end, the text after the prefix is read as a single
        // float, such as "0.75".
        if (pos2 < 0 || pos2 >= strLength - 1) {
            String ratio = ratioString.substring(i);
            if (TextUtils.isEmpty(ratio)) {
                return;
            }
            try {
                aspectRatio = Float.parseFloat(ratio);
            } catch (NumberFormatException e) {
            }
            return;
        }
        String widthStr = ratioString.substring(i, pos2);
        String heightStr = ratioString.substring(pos2 + 1);
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)) {
            return;
        }
        try {
            float horizontal = Float.parseFloat(widthStr);
            float vertical = Float.parseFloat(heightStr);

            if (horizontal > 0 && vertical > 0) {
                if (isWidthRatio) {
                    aspectRatio = Math.abs(horizontal / vertical);
                } else {
                    aspectRatio = Math.abs(vertical / horizontal);
                }
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public Rect getFramingRect() {
        return rect;
    }

    public Rect getRect() {
        return rect;
    }

    /**
     * Cancels the animator and drops it, so a draw after reattaching builds a new one from the
     * current rect.
     */
    @Override
    public void onDetachedFromWindow() {
        if (scanAnimator != null) {
            scanAnimator.removeAllUpdateListeners();
            scanAnimator.cancel();
            scanAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * saveLayer isolates the mask, so DST_OUT erases only the layer's pixels and not what lies
     * behind the view; restoreToCount then composites the punched mask.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        if (null == maskBitmap) maskBitmap = createMaskBitmap();
        if (null == frameBitmap) frameBitmap = createFrameBitmap();
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
        maskPaint.setXfermode(clearXfermode);
        // 镂空
        float xOffset = getWidth() / 2.0f - frameBitmap.getWidth() / 2.0f;
        float yOffset = getHeight() / 2.0f - frameBitmap.getHeight() / 2.0f;
        rect.set((int) xOffset, (int) yOffset, (int) (xOffset + frameBitmap.getWidth()), (int) (yOffset + frameBitmap.getHeight()));
        if (null == laserBitmap) {
            laserBitmap = loadLaserBitmap(rect.height() - DisplayUtils.dp2px(getContext(), 12));
        }
        // The sweep runs from the right edge to the left. Because the animator is created once, a
        // later change to rect does not change its range.
        startLaserAnimation(rect.right, rect.left);
        canvas.drawBitmap(frameBitmap, xOffset, yOffset, maskPaint);
        maskPaint.setXfermode(null);
        canvas.restoreToCount(sc);

        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, radius, radius, borderPaint);

        // The box is 59.3% by 48.2% of the rect width, set 40 dp in from the left edge and 25 dp
        // up from the bottom, and the head image is centred in it. A rect 800 wide gives a box of
        // 474.4 x 385.6.
        float headBitmapWidth = rect.width() * 0.593f;
        float headBitmapHeight = rect.width() * 0.482f;
        float left = (rect.left + DisplayUtils.dp2px(getContext(), 40));
        float bottom = (rect.bottom - DisplayUtils.dp2px(getContext(), 25));
        float topOffset = bottom - headBitmapHeight;
        canvas.drawRect(left, topOffset, left + headBitmapWidth, bottom, accentPaint);
        //填充人形头像
        Bitmap bm = getHeadBitmap(headBitmapHeight);
        canvas.drawBitmap(bm, (left + (headBitmapWidth - bm.getWidth()) / 2f), (topOffset + (headBitmapHeight - bm.getHeight()) / 2f), headPaint);
        // The strict comparisons hide the laser at both ends of the sweep.
        if (laserX > rect.left && laserX < rect.right) {
            float yOffsetLaser = rect.top + (rect.height() - laserBitmap.getHeight()) / 2f;
            canvas.drawBitmap(laserBitmap, laserX, yOffsetLaser, laserPaint);
        }
    }

    /**
     * postInvalidate schedules the next onDraw, which draws the laser at the new x.
     */
    private void updateLaserPosition(ValueAnimator animation) {
        laserX = (float) animation.getAnimatedValue();
        postInvalidate();
    }

    /**
     * Runs 1500 ms linearly and restarts forever. Since onDraw calls it on every frame, the
     * animator is built once and started only if it is not already running.
     */
    private void startLaserAnimation(float start, float end) {
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(start, end);
            scanAnimator.setDuration(1500); // 动画时长（毫秒）
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.setRepeatMode(ValueAnimator.RESTART);
            scanAnimator.addUpdateListener(animation -> updateLaserPosition(animation));
        }
        if (!scanAnimator.isStarted()) {
            scanAnimator.start();
        }
    }


    /**
     * Both bitmaps are built only when null, so they keep the size from the first layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (null == maskBitmap) maskBitmap = createMaskBitmap();
        if (null == frameBitmap) frameBitmap = createFrameBitmap();
    }

    /**
     * Matches the rect_orientation attribute's integer: Horizontal derives height as width ×
     * aspectRatio, and the other value uses width / aspectRatio.
     */
    public enum Orientation {
        /**
         * 水平方向进行充满
         */
        Horizontal(0),
        /**
         * 垂直方向充满
         */
        Vertica(1);

        public int value = 0;

        Orientation(int value) {
            this.value = value;
        }

        /**
         * Any value other than 1 maps to Horizontal.
         */
        public static Orientation fromValue(int value) {
            switch (value) {
                case 0:
                default:
                    return Horizontal;
                case 1:
                    return Vertica;
            }
        }
    }
}
