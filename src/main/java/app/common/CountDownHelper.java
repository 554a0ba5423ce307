/*
 * Wraps Android's CountDownTimer behind a fluent builder. The setters store the duration, interval
 * and listeners, and createTimer copies them into a new inner timer that forwards onTick and
 * onFinish to whichever listeners are non-null. start builds the timer on first use and reuses it
 * after that. Values set after the first start therefore take effect only once createTimer runs
 * again.
 */
package app.common;

import android.os.CountDownTimer;

public class CountDownHelper {
  private long millisInFuture = 0;
  private long countDownInterval;
  private static final long DEFAULT_INTERVAL = 1 * 1000;
  private FinishListener finishDelegate;
  private TickListener tickDelegate;
  private CountDownHelper.CountDownTimerImpl timer;

  public static CountDownHelper create() {
    CountDownHelper helper = new CountDownHelper();
    return helper;
  }

  public CountDownHelper() {

  }

  public void cancel() {
    if (timer != null) {
      timer.cancel();
    }
  }

  public void createTimer() {
    // Cancels the previous timer first so it does not keep firing into the listeners after being
    // replaced.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    // An unset or non-positive interval becomes the duration plus one second; 5000 ms of duration
    // gives an interval of 6000 ms, longer than the countdown itself.
    if (countDownInterval <= 0) {
      countDownInterval = millisInFuture + 1000;
    }
    timer = new CountDownHelper.CountDownTimerImpl(millisInFuture, countDownInterval);
    timer.setTickDelegate(tickDelegate);
    timer.setFinishDelegate(finishDelegate);
  }

  public CountDownHelper setCountDownInterval(long countDownInterval) {
    this.countDownInterval = countDownInterval;
    return this;
  }

  public CountDownHelper setFinishDelegate(FinishListener finishDelegate) {
    this.finishDelegate = finishDelegate;
    return this;
  }

  public CountDownHelper setMillisInFuture(long millisInFuture) {
    this.millisInFuture = millisInFuture;
    return this;
  }

  public CountDownHelper setTickDelegate(TickListener tickDelegate) {
    this.tickDelegate = tickDelegate;
    return this;
  }

  public void start() {
    if (timer == null) {
      createTimer();
    }
    timer.start();
  }

  public static class CountDownTimerImpl extends CountDownTimer {
    private FinishListener finishDelegate;
    private TickListener tickDelegate;

    public void setFinishDelegate(FinishListener finishDelegate) {
      this.finishDelegate = finishDelegate;
    }

    public void setTickDelegate(TickListener tickDelegate) {
      this.tickDelegate = tickDelegate;
    }

    public CountDownTimerImpl(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      if (finishDelegate != null) {
        finishDelegate.onFinish();
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (tickDelegate != null) {
        tickDelegate.onTick(millisUntilFinished);
      }
    }
  }

  public interface FinishListener {
    void onFinish();
  }

  public interface TickListener {
    void onTick(long millisUntilFinished);
  }
}
