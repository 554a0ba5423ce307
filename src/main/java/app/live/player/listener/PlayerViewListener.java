/*
 * Receives a player state through addStateListener as a SimplePlayerView.PlayerState.
 */
package app.live.player.listener;

import com.alibaba.digitalexpo.live.view.player.SimplePlayerView;

public interface PlayerViewListener {
    void addStateListener(SimplePlayerView.PlayerState state);
}
