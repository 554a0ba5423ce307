/*
 * A single-method listener that receives the changed position together with the key of the
 * affected session.
 */
package app.observer;

/**
 * Told by ChangeObserver when the observed content changes.
 */
public interface ChangeCallback
{
    void notifyChange(int position, String sessionKey);
}
