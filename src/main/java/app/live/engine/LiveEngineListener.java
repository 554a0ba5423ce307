/*
 * Engine event callbacks: push start and stop with the engine, connection loss, coded errors and
 * release.
 */
package app.live.engine;

import com.alivc.live.AliLiveEngine;

public interface LiveEngineListener {
    void onLivePushStarted(AliLiveEngine engine);
    void onLivePushStopped(AliLiveEngine engine);
    void onConnectionLost();
    void onEngineError(int code, String message);
    void onEngineReleased();
}
