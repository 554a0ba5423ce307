/*
 * Draws a round avatar bitmap: a filled circle in the theme colour with up to two white characters
 * taken from a name, centred on it. createUserImageByNickname wraps the bitmap in a drawable.
 * getNewText picks the characters, and isChinese decides between keeping the last two characters
 * of the whole name and taking initials from space-separated words.
 */
package com.alibaba.digitalexpo.workspace.im.util;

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

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.digitalexpo.workspace.R;

public class IMPortraitUtil {

    public static Drawable createUserImageByNickname(Context context, String name, int size) {
        Bitmap bitmap = createUserImageByNickName(context, name, size);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap createUserImageByNickName(Context context, String name, int size) {
        // size is both the width and the height in pixels and must be positive, or createBitmap
        // throws; the square ARGB bitmap leaves the corners outside the circle transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        paint.setStyle(Paint.Style.FILL);
        float radius = 1.0f * size / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The text size is a fixed 16sp converted to pixels and is not scaled with size.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(px);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.ali_regular));
        Rect rect = new Rect();
        String temp = getNewText(name);
        paint.getTextBounds(temp, 0, temp.length(), rect);
        // drawText takes y as the baseline, so adding half the measured height lowers the text to
        // centre its bounds vertically; x shifts left by half the width in the same way.
        float x = radius - rect.width() * 1.0f / 2;
        float y = radius + rect.height() * 1.0f / 2;
        canvas.drawText(temp, x, y, paint);
        return bitmap;
    }

    private static String getNewText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // A name with any character in the checked range keeps its last two characters, so a
        // three-character name keeps its second and third characters; shorter names are returned
        // unchanged.
        if (isChinese(text)) {
            if (text.length() > 2) {
                return text.substring(text.length() - 2);
            }
        } else {
            // Otherwise the initials come from the first two space-separated parts: "Foo Bar"
            // gives "FB"; " Bar" gives "Ba" because split yields an empty first part; "Foo  Bar"
            // gives "F" because the second part is empty.
            if (text.contains(" ")) {
                String[] split = text.split(" ");
                if (split.length > 1) {
                    if (split[0].length() > 0) {
                        text = split[0].substring(0, 1);
                        if (split[1].length() > 0) {
                            text += split[1].substring(0, 1);
                        }
                    } else {
                        if (split[1].length() > 1) {
                            text = split[1].substring(0, 2);
                        } else {
                            text = split[1];
                        }
                    }
                } else if (split.length > 0) {
                    if (split[0].length() > 1) {
                        text = split[0].substring(0, 2);
                    } else {
                        text = split[0];
                    }
                }
            } else {
                // A single word without spaces keeps its first two characters, so "Foo" gives
                // "Fo".
                if (text.length() > 1) {
                    return text.substring(0, 2);
                }
            }
        }
        return text;
    }

    public static boolean isChinese(String name) {
        if (name == null)
            return false;

        boolean isChin = false;
        char[] ch = name.toCharArray();
        for (char value : ch) {
            if (isChinese(value)) {
                isChin = true;
                break;
            }
        }
        return isChin;
    }

    public static boolean isChinese(char a) {
        // Inclusive range test on a single UTF-16 char, so surrogate halves never match.
        return a >= 19968 && a <= 40869;
    }
}
