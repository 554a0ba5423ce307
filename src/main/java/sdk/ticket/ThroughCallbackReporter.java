/*
 * Reports a ticket pass-through (appKey, secret string, time) to the server's callback endpoint
 * and keeps retrying failed reports. report posts asynchronously through HttpRequester. A success
 * reply or one of three final error codes removes the pending record for that appKey. Any other
 * failure code, an unparsable reply, a non-200 status or an exception stores the record in
 * pendingRecords instead. A scheduled task re-sends every pending record every five seconds. The
 * constructor must create the map and scheduler before scheduling the task, and every access to
 * the map synchronizes on the map itself.
 */
package sdk.ticket;

import app.http.HttpHelper;
import sdk.SdkError;
import sdk.http.HttpRequester;
import sdk.http.callback.ResponseListener;
import sdk.http.request.JsonPostRequest;

import through.constants.ThroughUtils;
import through.request.ThroughRequest;
import through.verify.ThroughReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 回调
 */
public final class ThroughCallbackReporter implements ThroughReporter {
    /**
     * Created once by getInstance and reused for every report.
     */
    private static ThroughCallbackReporter instance;

    /**
     * Records awaiting retry, keyed by appKey, so a newer failure for the same appKey replaces the
     * earlier record.
     */
    private HashMap<String, ThroughRequest> pendingRecords;
    /**
     * Ten core threads, though only the single retry task is scheduled on it.
     */
    public ScheduledThreadPoolExecutor scheduler;


    private ThroughCallbackReporter() {
        initFields();
        // Runs after initFields so the scheduler and map exist; without them scheduleRetryTask
        // returns without scheduling anything.
        scheduleRetryTask();

    }

    /**
     * 回调抛出异常及retcode异常时，把数据暂存内存中，重试轮询
     */
    private void scheduleRetryTask() {
        try {
            if (scheduler == null) {
                return;
            }
            if (pendingRecords == null) {
                return;
            }
            // The first run comes after 2 seconds, then each run follows 5 seconds after the
            // previous one ends; a run only queues requests, so it ends quickly.
            scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    Map<String, ThroughRequest> snapshot;
                    synchronized (pendingRecords) {
                        // Copies under the lock so report's callbacks, which add or remove entries
                        // from pool threads, never change the map during iteration.
                        snapshot = new HashMap<>(pendingRecords);
                    }
                    for (Map.Entry<String, ThroughRequest> stringThroughRequestEntry :snapshot.entrySet()) {
                        ThroughRequest request = stringThroughRequestEntry.getValue();
                        if (request == null) {
                            continue;
                        }
                        // The record stays pending until a callback removes it, so a request still
                        // in flight may be sent again on the next run.
                        report(request.getAppKey(), request.getSecretString(), request.getThroughTime());
                    }
                }
            }, 2, 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void storePending(String appKey, String secretStr, String throughTime) {
        ThroughRequest request = new ThroughRequest(appKey, secretStr, throughTime);
        if (pendingRecords != null) {
            synchronized (pendingRecords) {
                // Overwrites any pending record for the same appKey.
                pendingRecords.put(appKey, request);
            }
        }
    }

    public static ThroughCallbackReporter getInstance() {
        if (instance == null) {
            synchronized (ThroughCallbackReporter.class) {
                if (instance == null) {
                    instance = new ThroughCallbackReporter();
                }
            }
        }
        return instance;
    }

    private void initFields() {
        if (pendingRecords == null) {
            // Created here only if not yet set, with an initial capacity of 4 and a ten-thread
            // scheduler.
            pendingRecords = new HashMap<>(4);
        }
        if (scheduler == null) {
            scheduler = new ScheduledThreadPoolExecutor(10);
        }
    }

    @Override
    public boolean report(final String appKey, final String secretStr, final String throughTime) {
        // Incomplete input, as judged by ThroughUtils.isEmpty, is refused without sending or
        // storing anything.
        if (ThroughUtils.isEmpty(appKey) || ThroughUtils.isEmpty(secretStr) || ThroughUtils.isEmpty(throughTime)) {
            return false;
        }

        JsonPostRequest request = new JsonPostRequest(HttpHelper.serverUrl("https://ticket-api.example/api/v2/through/callBack"));
        request.addParam("appKey", appKey);
        request.addParam("secretString", secretStr);
        request.addParam("throughTime", throughTime);
        HttpRequester.sendAsync(request, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when success is missing or not a boolean, which falls to
                    // the catch and stores the record for retry.
                    if (jsonObject.getBoolean("success")) {//回调成功后移除队列中的数据
                        if (pendingRecords != null) {
                            synchronized (pendingRecords) {
                                pendingRecords.remove(appKey);
                            }
                        }

                    } else {//失败后根据具体错误信息是否停止回调（不可客服等人为失败原因）
                        // resultCode wins over errCode; with neither present, SDK_ERROR's name is
                        // used.
                        String errorCode = SdkError.SDK_ERROR.name();
                        if (jsonObject.has("resultCode")) {
                            errorCode = jsonObject.getString("resultCode");
                        } else if (jsonObject.has("errCode")) {
                            errorCode = jsonObject.getString("errCode");
                        }
                        String errorMsg = "Unknown";
                        if (jsonObject.has("errorMsg")) {
                            errorMsg = jsonObject.getString("errorMsg");
                        } else if (jsonObject.has("errMsg")) {
                            errorMsg = jsonObject.getString("errMsg");
                        }
                        // These codes are final: the record is not stored, and one already pending
                        // is removed.
                        if (ThroughUtils.isEqual(errorCode, "QRCODE_TIMEOUT_ERROR") ||
                            ThroughUtils.isEqual(errorCode, "TICKET_STATE_ERROR") ||
                                ThroughUtils.isEqual(errorCode, "THROUGH_POINT_NOT_SUPPORT")) {
                            //强制停止轮询
                            if (pendingRecords != null) {
                                synchronized (pendingRecords) {
                                    pendingRecords.remove(appKey);
                                }
                            }
                        } else {//加入轮询重试
                            // Any other failure code keeps or adds the record for the next retry
                            // run.
                            storePending(appKey, secretStr, throughTime);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //加入轮询重试
                    storePending(appKey, secretStr, throughTime);
                }
            }

            // Non-200 statuses and exceptions, timeouts included, all arrive here and queue a
            // retry.
            @Override
            public void onError(String errCode, Throwable t) {
                //抛异常时轮询
                storePending(appKey, secretStr, throughTime);
            }
        });
        return true;
    }
}
