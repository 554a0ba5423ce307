/*
 * A single getter returning the array of attribute ids that a view's XML attributes are read
 * against.
 */
package app.ui.styleable;

/**
 * A view that reads its XML attributes through the styleable it names; null means none.
 */
public interface StyleableProvider {
    int[] getStyleableRes();
}
