/*
 * Callback that is handed a receiver accepting T or any supertype of T.
 */
package app.callback;

public interface ResultCallback<T>
{
    void onResult(ResultConsumer<? super T> receiver);
}
