/*
 * Maps a service interface to the ticket SDK object that implements it. The cast checks that the
 * object getInstance returns really is of the requested type.
 */
package app.lib.common.pass.api;

import sdk.ticket.ThroughCallbackReporter;
import sdk.ticket.ThroughChecker;
import through.verify.ThroughReporter;
import through.verify.ThroughVerifier;

/**
 * Hands out the ticket SDK's services by interface.
 */
public final class MiniApi {
    private MiniApi() {
    }

    public static <T> T getService(Class<T> service) {
        if (service == ThroughVerifier.class) {
            return service.cast(ThroughChecker.getInstance());
        }
        if (service == ThroughReporter.class) {
            return service.cast(ThroughCallbackReporter.getInstance());
        }
        // Any other interface throws here, so a missing mapping shows up on the first lookup
        // instead of as a null later.
        throw new IllegalArgumentException("No service for " + service.getName());
    }
}
