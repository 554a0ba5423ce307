/*
 * Reports the number of processors the runtime currently offers, read fresh on every call.
 */
package com.alibaba.digitalexpo.base.utils.thread;

/**
 * 设备信息
 */
public final class DriverInfo {

    private DriverInfo() {
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
