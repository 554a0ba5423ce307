/*
 * Wraps an AliPlayer in a FrameLayout that owns a SurfaceView, tracks a coarse playback state and
 * forwards player events to listeners set by callers. Construction builds the player, wires the
 * static nested callback classes to it, then adds the surface, whose holder callback attaches and
 * detaches the player's display. Callers pick a source through playVideo, playUrl or playWithAuth,
 * which prepare the player and mark it STARTED. The PreparedListener then moves the state to
 * PREPARED and applies any seek recorded earlier. The enum's declaration order serves as a
 * lifecycle ordering for the compareTo checks in start, pause and the seek methods, and release
 * tears everything down once.
 */
package com.alibaba.digitalexpo.live.view.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.player.holder.PlayerHolder;
import app.live.player.listener.PlayerViewListener;

import com.alibaba.digitalexpo.base.BaseApp;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

public class SimplePlayerView extends FrameLayout {

  /**
   * Declaration order matters: compareTo checks treat NONE, INITIALIZED and STARTED as before
   * preparation, and COMPLETED, ERROR and RELEASED as past STOP, so inserting or reordering
   * constants changes what start, pause and the seek methods allow.
   */
  public enum PlayerState {
    NONE, INITIALIZED, STARTED, PREPARED, PLAYING, PAUSE, STOP, COMPLETED, ERROR, RELEASED
  }

  /**
   * Created in the constructors and set to null only by release; most public methods return
   * silently while it is null.
   */
  private AliPlayer player = null;

  private IPlayer.OnPreparedListener preparedListener;
  /**
   * Caller callbacks that the nested listener classes invoke when the player reports the matching
   * event; a null field means that event is not forwarded.
   */
  private IPlayer.OnRenderingStartListener renderingStartListener;
  private IPlayer.OnCompletionListener completionListener;
  private IPlayer.OnErrorListener errorListener;
  private IPlayer.OnInfoListener infoListener;
  private IPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
  /**
   * Told of each state passed through setState; transitions made by direct assignment (play,
   * pause, stop, release) don't reach it.
   */
  private PlayerViewListener playerStatusListener;

  private PlayerState state = PlayerState.NONE;

  /**
   * Recorded only while the state is before PREPARED and read in onPrepared, where a nonzero
   * progress wins over pendingSeekTime.
   */
  private float pendingSeekProgress = 0f; // 待seek百分比
  private long pendingSeekTime = 0; // 待seek时间

  public SimplePlayerView(@NonNull Context context) {
    super(context);
    init();
  }

  public SimplePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SimplePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public SimplePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /************************************************* listener **************************************************************/

  /**
   * 视频尺寸变化
   * 
   * @param listener
   */
  public void setOnSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
    // Unlike the other setters, this one is dropped once the player is gone, for example after
    // release.
    if (player == null) {
      return;
    }

    videoSizeChangedListener = listener;
  }

  /**
   * 播放渲染回调
   * 
   * @param listener
   */
  public void setOnRenderStartListener(IPlayer.OnRenderingStartListener listener) {
    renderingStartListener = listener;
  }

  /**
   * 设置播放完成监听器
   * 
   * @param listener
   */
  public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    completionListener = listener;
  }

  /**
   * 设置播放信息回调
   * 
   * @param listener
   */
  public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    infoListener = listener;
  }

  /**
   * 设置错误回调
   * 
   * @param listener
   */
  public void setOnErrorListener(IPlayer.OnErrorListener listener) {
    errorListener = listener;
  }

  /**
   * 设置变化回调
   * 
   * @param listener
   */
  public void setOnPlayerStatusChangedListener(PlayerViewListener listener) {
    playerStatusListener = listener;
  }



  /********************************************** player callbacks *****************************************************************/

  public static class PreparedListener extends PlayerHolder implements IPlayer.OnPreparedListener {

    /**
     * Being static, these callback classes carry no implicit reference to the view; each reaches
     * it only through what PlayerHolder keeps.
     */
    public PreparedListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onPrepared() {
      // Returns early if the held view reference yields nothing, so a callback after the view is
      // gone does nothing.
      SimplePlayerView playerView = playerRef.get();
      if (playerView == null) {
        return;
      }
      // Goes through setState so the status listener sees PREPARED.
      playerView.setState(PlayerState.PREPARED);
      long duration = playerView.getDuration();
      // Progress is tried first, then absolute time. With a duration of 80000 ms, progress 0.25
      // seeks to 20000; with no progress, time 30000 seeks to 30000 and time 90000 lands on 80000
      // - 5000 = 75000. With both at zero and a positive duration, no seek happens.
      if (getPendingSeekProgress(playerView) != 0f && getPendingSeekProgress(playerView) <= 1f) {
        SimplePlayerView.getAliPlayer(playerView).seekTo((long) (duration * getPendingSeekProgress(playerView)));
      } else if (getPendingSeekTime(playerView) > 0 && getPendingSeekTime(playerView) < duration) {
        SimplePlayerView.getAliPlayer(playerView).seekTo(getPendingSeekTime(playerView));
      } else if (getPendingSeekTime(playerView) >= duration) {
        SimplePlayerView.getAliPlayer(playerView).seekTo(duration - 1000 * 5);
      }
    }
  }

  public static class ErrorListener extends PlayerHolder implements IPlayer.OnErrorListener {

    public ErrorListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
      if (!isPlayerAlive()) {
        return;
      }
      // ERROR is past STOP, so after this start and the seek methods do nothing until a new play
      // call resets the state.
      getPlayer().setState(PlayerState.ERROR);
      if (getErrorListener(getPlayer()) != null) {
        getErrorListener(getPlayer()).onError(errorInfo);
      }
    }
  }

  public static class RenderingStartListener extends PlayerHolder implements IPlayer.OnRenderingStartListener {

    public RenderingStartListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onRenderingStart() {
      if (!isPlayerAlive()) {
        return;
      }
      if (getRenderingStartListener(getPlayer()) != null) {
        getRenderingStartListener(getPlayer()).onRenderingStart();
      }
    }
  }

  public static class InfoListener extends PlayerHolder implements IPlayer.OnInfoListener {


    public InfoListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onInfo(InfoBean infoBean) {
      if (!isPlayerAlive()) {
        return;
      }
      if (getInfoListener(getPlayer()) != null) {
        getInfoListener(getPlayer()).onInfo(infoBean);
      }
      // Compares the cached size with the player's current one; the cache is updated only when a
      // size listener is set, so without one the values are never stored.
      if (getVideoWidth(getPlayer()) != getPlayer().getVideoWidth() || getVideoHeight(getPlayer()) != getPlayer().getVideoHeight()) {
        if (getVideoSizeChangedListener(getPlayer()) != null) {
          setVideoWidth(getPlayer(), getPlayer().getVideoWidth());
          setVideoHeight(getPlayer(), getPlayer().getVideoHeight());
          getVideoSizeChangedListener(getPlayer()).onVideoSizeChanged(getVideoWidth(getPlayer()), getVideoHeight(getPlayer()));
        }
      }
    }
  }

  public static class CompletionListener extends PlayerHolder implements IPlayer.OnCompletionListener {


    public CompletionListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onCompletion() {
      if (!isPlayerAlive()) {
        return;
      }
      // COMPLETED is past STOP, so start and the seek methods do nothing until a new play call
      // resets the state.
      getPlayer().setState(PlayerState.COMPLETED);
      if (getCompletionListener(getPlayer()) != null) {
        getCompletionListener(getPlayer()).onCompletion();
      }
    }
  }

  public static class StateChangedListener extends PlayerHolder implements IPlayer.OnStateChangedListener {

    public StateChangedListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onStateChanged(int newState) {
      if (!isPlayerAlive()) {
        return;
      }
      // 3: playback started
      if (newState == 3) {
        // Only this transition is mapped here; other player states leave state unchanged.
        getPlayer().setState(PlayerState.PLAYING);
      }
    }
  }

  public static class VideoSizeListener extends PlayerHolder implements IPlayer.OnVideoSizeChangedListener {

    public VideoSizeListener(SimplePlayerView viewHolder) {
      super(viewHolder);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
      if (!isPlayerAlive()) {
        return;
      }
      // Only a real change updates the cache and notifies, so repeated reports of the same size
      // are dropped; the cache is shared with InfoListener.
      if (getVideoWidth(getPlayer()) != width || getVideoHeight(getPlayer()) != height) {
        setVideoWidth(getPlayer(), width);
        setVideoHeight(getPlayer(), height);
        if (getVideoSizeChangedListener(getPlayer()) != null) {
          getVideoSizeChangedListener(getPlayer()).onVideoSizeChanged(width, height);
        }
      }
    }
  }

  private SurfaceHolder surfaceHolder;
  private SurfaceView surfaceView;
  /**
   * Last size passed to the size listener, starting at 0; distinct from the instance
   * getVideoWidth/getVideoHeight, which ask the player directly.
   */
  private int videoWidth;
  private int videoHeight;

  private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      // The holder is handed to the player and a redraw is requested as soon as the surface
      // exists, so the current frame shows without waiting for the next one.
      if (player != null) {
        player.setDisplay(holder);
        player.redraw();
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      if (player != null) {
        player.redraw();
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      // Detaches the display so the player stops drawing to this surface; a later surfaceCreated
      // attaches it again.
      if (player != null) {
        player.setDisplay(null);
      }
    }
  };

  /************************************************* getter and setter *****************************************************************/

  public static AliPlayer getAliPlayer(SimplePlayerView playerView) {
    // These public static accessors let the nested callback classes read and write the view's
    // private state through the instance they hold.
    return playerView.player;
  }

  public static float getPendingSeekProgress(SimplePlayerView playerView) {
    return playerView.pendingSeekProgress;
  }

  public static long getPendingSeekTime(SimplePlayerView playerView) {
    return playerView.pendingSeekTime;
  }

  public static IPlayer.OnRenderingStartListener getRenderingStartListener(SimplePlayerView playerView) {
    return playerView.renderingStartListener;
  }

  public static IPlayer.OnErrorListener getErrorListener(SimplePlayerView playerView) {
    return playerView.errorListener;
  }

  public static IPlayer.OnCompletionListener getCompletionListener(SimplePlayerView playerView) {
    return playerView.completionListener;
  }

  public static IPlayer.OnInfoListener getInfoListener(SimplePlayerView playerView) {
    return playerView.infoListener;
  }

  public static int getVideoWidth(SimplePlayerView playerView) {
    return playerView.videoWidth;
  }

  /**
   * Returns the value just stored.
   */
  public static int setVideoWidth(SimplePlayerView playerView, int width) {
    return playerView.videoWidth = width;
  }

  public static int getVideoHeight(SimplePlayerView playerView) {
    return playerView.videoHeight;
  }

  public static int setVideoHeight(SimplePlayerView playerView, int height) {
    return playerView.videoHeight = height;
  }

  public static IPlayer.OnVideoSizeChangedListener getVideoSizeChangedListener(SimplePlayerView playerView) {
    return playerView.videoSizeChangedListener;
  }

  /************************************************* inner method ********************************************************/

  private void initSurface() {
    surfaceView = new SurfaceView(getContext().getApplicationContext());
    surfaceView.setZOrderOnTop(true);
    // Fills the whole layout; drawing begins once the holder reports creation through
    // surfaceCallback.
    addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    surfaceView.setZOrderMediaOverlay(true);
    surfaceHolder = surfaceView.getHolder();
    surfaceHolder.addCallback(surfaceCallback);
  }

  private void initPlayer() {
    player = AliPlayerFactory.createAliPlayer(BaseApp.getApplication());
    player.enableHardwareDecoder(true);
    // The config is read, changed and written back through setConfig.
    PlayerConfig config = player.getConfig();
    config.mClearFrameWhenStop = true;
    player.setConfig(config);
    // Playback loops and starts on prepare by default; callers can change both with setLoop and
    // the autoPlay flag of the play methods.
    player.setLoop(true);
    // Keeps the screen on while this view is visible in a window.
    setKeepScreenOn(true);
    player.setAutoPlay(true);
    // Each callback gets its own holder of this view; release clears most of them before releasing
    // the player.
    player.setOnPreparedListener(new PreparedListener(this));
    player.setOnRenderingStartListener(new RenderingStartListener(this));
    player.setOnErrorListener(new ErrorListener(this));
    player.setOnStateChangedListener(new StateChangedListener(this));
    player.setOnCompletionListener(new CompletionListener(this));
    player.setOnInfoListener(new InfoListener(this));
    player.setOnVideoSizeChangedListener(new VideoSizeListener(this));
  }

  private void init() {
    // The player comes first, so the surface callback finds it non-null once the surface is
    // created.
    initPlayer();
    initSurface();
    // Assigned directly, so no status listener is notified; none can be set yet at this point.
    state = PlayerState.INITIALIZED;
  }

  private void setAutoPlay(boolean autoPlay) {
    if (player == null) {
      return;
    }
    player.setAutoPlay(autoPlay);
  }

  /**
   * 获取时长(ms)
   * 
   * @return
   */
  public long getDuration() {
    if (player == null) {
      return 0;
    }
    return player.getDuration();
  }

  /**
   * 获取高度
   * 
   * @return
   */
  public int getVideoHeight() {
    if (player == null) {
      return 0;
    }
    return player.getVideoHeight();
  }

  /**
   * 获取宽度
   * 
   * @return
   */
  public int getVideoWidth() {
    if (player == null) {
      return 0;
    }
    return player.getVideoWidth();
  }

  /************************************************ 状态 ************************************************************/
  public boolean isPlaying() {
    // True only in PLAYING, which StateChangedListener sets; pause, stop and completion all move
    // away from it.
    return state.compareTo(PlayerState.PLAYING) == 0;
  }

  public void release() {
    // A second call returns at once, because the player and the surface are already gone.
    if (this.state == PlayerState.RELEASED) {
      return;
    }
    // Stop runs first while the player still exists, setting STOP before teardown.
    stop();

    if (null != surfaceView && null != surfaceHolder) {
      // With the callback removed first, later surface events no longer reach the player.
      surfaceHolder.removeCallback(surfaceCallback);
      surfaceHolder.getSurface().release();
      surfaceHolder = null;
    }

    surfaceView = null;

    if (player != null) {
      // With these listeners cleared, the player's release delivers none of those callbacks into
      // this view.
      player.setOnVideoSizeChangedListener(null);
      player.setOnInfoListener(null);
      player.setOnRenderingStartListener(null);
      player.setOnSeekCompleteListener(null);
      player.setOnErrorListener(null);
      player.setOnLoadingStatusListener(null);
      player.setOnPreparedListener(null);
      player.setOnStateChangedListener(null);
      player.release();
      player = null;
    }

    state = PlayerState.RELEASED;
  }

  public void pause() {
    if (player == null) {
      return;
    }
    // Before PREPARED there is nothing to pause, so autoplay is turned off and the pending prepare
    // will not start playback; the state stays as it was, e.g. STARTED.
    if (this.state.compareTo(PlayerState.PREPARED) < 0) {
      player.setAutoPlay(false);
    } else {
      player.pause();
      this.state = PlayerState.PAUSE;
    }
  }

  public void start() {
    if (player == null) {
      return;
    }
    // Acts only below STOP and when not already playing: before PREPARED it re-enables autoplay so
    // that prepare starts playback, otherwise it resumes. After stop, completion or error it does
    // nothing until a new play call.
    if (!isPlaying() && this.state.compareTo(PlayerState.STOP) < 0) {
      if (this.state.compareTo(PlayerState.PREPARED) < 0) {
        setAutoPlay(true);
      } else {
        player.start();
      }
    }
  }

  public void setLoop(boolean loop) {
    if (player == null) {
      return;
    }
    player.setLoop(loop);
  }

  public void setState(PlayerState state) {
    // Used by the player callbacks; the public controls assign state directly and skip the
    // listener.
    this.state = state;
    if (playerStatusListener != null) {
      playerStatusListener.addStateListener(state);
    }
  }

  public void seekToProgress(float pendingSeekProgress) {
    if (player == null) {
      return;
    }
    // Ignored once COMPLETED, ERROR or RELEASED; STOP and earlier are accepted.
    if (this.state.compareTo(PlayerState.STOP) > 0) {
      return;
    }

    // Before PREPARED the fraction is stored for onPrepared; afterwards it is applied at once.
    // With a duration of 60000 ms, 0.5 seeks to 30000, 1.2 seeks to 55000, and 0 or a negative
    // value does nothing.
    if (this.state.compareTo(PlayerState.PREPARED) < 0) {
      this.pendingSeekProgress = pendingSeekProgress;
    } else {
      long duration = player.getDuration();
      if (pendingSeekProgress > 0 && pendingSeekProgress < 1) {
        player.seekTo((long) (duration * pendingSeekProgress));
      } else if (pendingSeekProgress >= 1) {
        player.seekTo(duration - 1000 * 5);
      }
    }
  }

  public void seekToTime(long pendingSeekTime) {
    if (player == null) {
      return;
    }
    if (this.state.compareTo(PlayerState.STOP) > 0) {
      return;
    }
    // Same pattern in milliseconds: with a duration of 60000, 20000 seeks there, 70000 seeks to
    // 55000, and 0 does nothing.
    if (this.state.compareTo(PlayerState.PREPARED) < 0) {
      this.pendingSeekTime = pendingSeekTime;
    } else {
      long duration = player.getDuration();
      if (pendingSeekTime > 0 && pendingSeekTime < duration) {
        player.seekTo(pendingSeekTime);
      } else if (pendingSeekTime >= duration) {
        player.seekTo(duration - 1000 * 5);
      }
    }
  }

  public void play(String url) {
    // Always autoplays.
    playUrl(url, true);
  }

  /**
   * 播放
   * 
   * @param VideoId
   * @param url
   * @param autoPlay
   */
  public void playVideo(String VideoId, String url, boolean autoPlay) {
    if (player == null) {
      return;
    }
    // A non-empty id selects a VidSts source; otherwise the url is used, which is how playUrl gets
    // here with a null id.
    if (!TextUtils.isEmpty(VideoId)) {
      // vid
      VidSts vidSts = new VidSts();
      vidSts.setVid(VideoId);
      vidSts.setAccessKeyId("YOUR_ACCESS_KEY_ID");
      vidSts.setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
      player.setDataSource(vidSts);
    } else {
      // URL or URI
      UrlSource urlSource = new UrlSource();
      urlSource.setUri(url);
      player.setDataSource(urlSource);
    }
    // Autoplay is set before prepare, so with true, playback starts once preparation completes.
    setAutoPlay(autoPlay);
    player.prepare();
    // STARTED comes before PREPARED, so a pause, start or seek made now is deferred until
    // onPrepared; this also lifts the view out of STOP, COMPLETED or ERROR.
    this.state = PlayerState.STARTED;
  }

  /**
   * 播放
   * 
   * @param url
   * @param autoPlay
   */
  public void playUrl(String url, boolean autoPlay) {
    if (player == null) {
      return;
    }
    playVideo(null, url, autoPlay);
  }

  /**
   * 播放
   * 
   * @param videoId
   * @param auth
   */
  public void playWithAuth(String videoId, String auth, boolean autoPlay) {
    if (player == null) {
      return;
    }
    // A missing id or auth returns silently without touching the current source or state.
    if (TextUtils.isEmpty(videoId)) {
      return;
    }
    if (TextUtils.isEmpty(auth)) {
      return;
    }
    VidAuth vidAuth = new VidAuth();
    vidAuth.setPlayAuth(auth);
    vidAuth.setVid(videoId);
    // The region is fixed here rather than supplied by the caller.
    vidAuth.setRegion("cn-shanghai");
    player.setDataSource(vidAuth);
    setAutoPlay(autoPlay);
    player.prepare();
    this.state = PlayerState.STARTED;
  }

  /**
   * 停止
   */
  public void stop() {
    if (player != null) {
      player.stop();
      // STOP blocks start but still permits seeks; only a play method moves the state back before
      // it.
      this.state = PlayerState.STOP;
    }
  }
}
