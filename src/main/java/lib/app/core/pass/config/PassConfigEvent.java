/*
 * Immutable pair of a cache path and a target id, both fixed at construction and handed to
 * PassDispatcher.init as one settings object.
 */
package lib.app.core.pass.config;

/**
 * Settings of the ticket SDK for one scanning session: its cache directory and the pass point.
 */
public class PassConfigEvent {
    private final String cachePath;
    private final String targetId;

    public PassConfigEvent(String cachePath, String targetId) {
        this.cachePath = cachePath;
        this.targetId = targetId;
    }
}
