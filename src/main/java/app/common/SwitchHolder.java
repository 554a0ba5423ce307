/*
 * One global mutable flag, false until some caller sets it.
 */
package app.common;

public class SwitchHolder {
  public static boolean enabled = false;
}
