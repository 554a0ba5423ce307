package app.common;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RateLimiter {
  /**
   * Tracks one key. lastTime moves on every call, including rejected ones.
   */
  public class TimeLimiter {

    public static final int DEFAULT_LIMIT = 1000;

    private long lastTime = 0L;

    private int limitTime = DEFAULT_LIMIT;

    /**
     * @param millis 时间间隔 单元毫秒
     */
    public TimeLimiter(int millis) {
      limitTime = millis;
    }

    /**
     * Returns true when called too soon. Example: with a 1000 ms limit and calls every 900 ms,
     * every call after the first returns true.
     */
    public boolean tryAcquire() {
      long currentTime = Calendar.getInstance().getTimeInMillis();
      if (currentTime - lastTime > limitTime) {
        lastTime = currentTime;
        return false;
      } else {
        lastTime = currentTime;
        return true;
      }
    }
  }

  private final Map<String, TimeLimiter> limiters = new HashMap<>();

  /**
   * 使用调用方法的名称检查 默认间隔1000毫秒
   *
   * @return true 过速，false 未过速
   */
  public boolean checkCaller() {
    return checkObject(null);
  }

  /**
   * 检查某个对象 默认间隔 1000毫秒
   *
   * @return true 过速，false 未过速
   */
  public boolean checkObject(Object obj) {
    return checkLimit(obj, TimeLimiter.DEFAULT_LIMIT);
  }

  /**
   * 使用间隔检查进行调用
   *
   * @param millis 间隔时间
   * @return true 过速，false 未过速
   */
  public boolean checkWithLimit(int millis) {
    return checkLimit(null, millis);
  }

  /**
   * 使用 对象和间隔进行检查，obj 将用于生成map key
   *
   * @param obj    非空 使用 obj 生成key，否则使用调用方法名生成key
   * @param millis 间隔时间
   * @return true 过速，false 未过速
   */
  public boolean checkLimit(Object obj, int millis) {
    String key;
    if (obj == null) {
      // Index 0 is getStackTrace and index 1 is this method. Frames of this class (checkCaller,
      // checkObject, checkWithLimit) are skipped, so the key names the first method outside it.
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();
      int index = 2;
      while (index < stack.length - 1
          && stack[index].getClassName().equals(RateLimiter.class.getName())) {
        index++;
      }
      key = stack[index].getMethodName();
    } else {
      // Objects with equal hash codes share one limiter.
      key = String.valueOf(obj.hashCode());
    }
    // millis applies only when a key is first seen. Later calls with a different millis keep the
    // original limit.
    if (limiters.get(key) == null) {
      limiters.put(key, new TimeLimiter(millis));
    }
    TimeLimiter timeLimiter = limiters.get(key);
    return timeLimiter.tryAcquire();
  }

  /**
   * reset all limiters
   */
  public void reset() {
    limiters.clear();
  }
}
