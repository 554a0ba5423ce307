/*
 * String identifiers for flow types; each value equals its constant's name.
 */
package app.exhibition.common;

public class FlowTypeConstants {
    public static final String NEGOTIATION = "NEGOTIATION";
    public static final String TASK = "TASK";
    public static final String LIVE = "LIVE";
    public static final String PROCESS = "PROCESS";
}
