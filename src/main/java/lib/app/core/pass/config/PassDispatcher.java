/*
 * Static holder of one PassConfigEvent: init replaces it, and volatile makes the newest one
 * visible to other threads.
 */
package lib.app.core.pass.config;

/**
 * Holds the ticket SDK's current settings.
 */
public final class PassDispatcher {
    private static volatile PassConfigEvent config;

    private PassDispatcher() {
    }

    public static void init(PassConfigEvent event) {
        config = event;
    }
}
