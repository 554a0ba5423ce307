/*
 * Plain success and error listener; unlike Callback, its errors carry a Throwable.
 */
package app.im.callback.interaction;

public interface RoomResultCallback {
    void onSuccess();

    void onError(int resultCode, Throwable ex);
}
