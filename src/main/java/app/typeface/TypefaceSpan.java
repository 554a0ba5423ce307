/*
 * Applies one Typeface to a text range for both measuring and drawing, so layout widths match the
 * glyphs that are drawn.
 */
package app.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class TypefaceSpan extends MetricAffectingSpan {
  public Typeface typeface;

  public TypefaceSpan(Typeface typeface){
    this.typeface = typeface;
  }

  @Override
  public void updateDrawState(TextPaint p) {
    p.setTypeface(typeface);
  }

  @Override
  public void updateMeasureState(@NonNull TextPaint p) {
    p.setTypeface(typeface);
  }
}
