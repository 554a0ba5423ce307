/*
 * Single generic error code, reported by name when nothing more specific is known.
 */
package sdk;

public enum  SdkError {

    SDK_ERROR;
}
