/*
 * Holds the constant key string "selectType" for the login select package.
 */
package app.login.select;

public class LoginConstants {

  public static final String SELECT_TYPE_KEY = "selectType";

}
