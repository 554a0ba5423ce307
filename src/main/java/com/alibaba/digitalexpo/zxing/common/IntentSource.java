/*
 * Single-value enum: NONE is the only origin a scan can carry.
 */
package com.alibaba.digitalexpo.zxing.common;

/**
 * Where the scan request came from. The app opens the scanner itself.
 */
public enum IntentSource {
    NONE
}
