package through.verify;

/**
 * 通行回调：上报一次已放行的通行。
 */
public interface ThroughReporter {

    /**
     * Returns whether the report was sent.
     */
    boolean report(String appKey, String secretStr, String throughTime);
}
