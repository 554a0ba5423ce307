/*
 * Base for holders that keep a player view only through a weak reference, so the holder does not
 * keep the view alive. Call isPlayerAlive before getPlayer.
 */
package app.live.player.holder;

import com.alibaba.digitalexpo.live.view.player.SimplePlayerView;

import java.lang.ref.WeakReference;

public abstract class PlayerHolder {
    public WeakReference<SimplePlayerView> playerRef;

    public PlayerHolder(SimplePlayerView playerView) {
        playerRef = new WeakReference<>(playerView);
    }

    public boolean isPlayerAlive() {
        return playerRef != null && playerRef.get() != null;
    }

    public SimplePlayerView getPlayer() {
        // Returns null once the view has been collected.
        return playerRef.get();
    }
}
