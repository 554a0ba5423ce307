/*
 * Generic one-method consumer that takes a single value of type T.
 */
package app.common;

public interface Callback<T> {
  public void accept(T value);
}
