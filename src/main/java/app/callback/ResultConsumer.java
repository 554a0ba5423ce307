/*
 * A single-method callback, so a lambda or method reference can receive the result.
 */
package app.callback;

/**
 * Receives the result that a ResultCallback delivers.
 */
public interface ResultConsumer<T>
{
    void accept(T result);
}
