/*
 * Selects which registered modules AppBootstrap.start runs in the current process.
 */
package app.boot;

/**
 * 进程类型：主进程或其他进程。
 */
public enum AppVariant {
    MAIN,
    OTHER
}
