/*
 * Renders a round initials avatar: createAvatarBitmap fills a square bitmap with a theme-coloured
 * circle and draws the nickname's initials in white at its centre. createAvatarDrawable wraps that
 * bitmap for views. getInitials picks the characters, using containsChinese (built on
 * isChineseChar) to choose between keeping a name's tail and taking its leading letters.
 */
package app.im.reception;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.digitalexpo.im.R;

public class AvatarGenerator {
    public static Bitmap createAvatarBitmap(Context context, String nickname, int size) {
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bmp);
        // Draw Circle
        paint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        paint.setStyle(Paint.Style.FILL);
        // Centre and radius are both half the side, so the circle touches all four edges; for size
        // 100 it sits at (50, 50) with radius 50, and ARGB_8888 leaves the corners transparent.
        float middle = size * 0.5f;
        canvas.drawCircle(middle, middle, middle, paint);
        // Draw Text
        paint.setColor(Color.WHITE);
        // The text is 16sp converted to pixels with the display metrics, so its size does not
        // follow the avatar size.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.ali_regular));
        Rect rect = new Rect();
        String name = getInitials(nickname);
        paint.getTextBounds(name, 0, name.length(), rect);
        // Centring uses the measured bounds: x moves left by half the width and the baseline sits
        // half the height below the middle, so bounds of 20 by 12 in a 100-pixel avatar draw at
        // (40, 56).
        canvas.drawText(name, middle - rect.width() * 0.5f, middle + rect.height() * 0.5f, paint);
        return bmp;
    }

    public static Drawable createAvatarDrawable(@NonNull Context context, String nickname, int size) {
        Bitmap bitmap = createAvatarBitmap(context, nickname, size);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Null or empty gives "". Any Chinese char keeps the last two chars. A space takes the first
     * char of each of the first two parts ("Ada Lovelace" gives "AL"). Otherwise the first two
     * chars are kept.
     */
    private static String getInitials(String name) {
        if (TextUtils.isEmpty(name)) return "";
        if (containsChinese(name)) {
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
        } else if (name.contains(" ")) {
            String[] parts = name.split(" ");
            if (parts.length > 1) {
                if (parts[0].length() > 0) {
                    String first = parts[0].substring(0, 1);
                    if (parts[1].length() > 0) {
                        String second = parts[1].substring(0, 1);
                        name = first + second;
                    } else {
                        name = first;
                    }
                } else if (parts[1].length() > 1) {
                    name = parts[1].substring(0, 2);
                } else {
                    name = parts[1];
                }
            } else if (parts.length == 0) {
                name = "";
            } else if (parts[0].length() > 1) {
                name = parts[0].substring(0, 2);
            } else {
                name = parts[0];
            }
        } else {
            if (name.length() > 1) {
                name = name.substring(0, 2);
            }
        }
        return name;
    }

    public static boolean containsChinese(String text) {
        if (text == null) return false;
        char[] chars = text.toCharArray();
        for (char c : chars) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChineseChar(char c) {
        // An inclusive range test on one UTF-16 unit, so surrogate halves never count.
        return (c >= 0x4E00 && c <= 0x9FA5);
    }
}
