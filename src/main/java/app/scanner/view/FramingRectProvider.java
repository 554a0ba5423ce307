/*
 * Exposes the scan frame through a single Rect getter for whatever crops or draws against it.
 */
package app.scanner.view;

import android.graphics.Rect;

/**
 * The frame, in view coordinates, inside which the scanner looks for a card or code.
 */
public interface FramingRectProvider {
    Rect getFramingRect();
}
