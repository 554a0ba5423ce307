/*
 * Callback without arguments: it reports only that a change happened, not what changed.
 */
package ui.listener;

/**
 * Told when the content of an input or selector view has changed.
 */
public interface ConfirmListener {
    void onConfirm();
}
