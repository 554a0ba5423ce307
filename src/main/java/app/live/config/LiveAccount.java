/*
 * Account constants for the live service: an app id and a secret.
 */
package app.live.config;

public class LiveAccount {
    public static final String SECRET = "";
    public static final String APP_ID = "YOUR_APP_ID";
}
