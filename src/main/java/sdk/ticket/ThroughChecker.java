/*
 * Verifies a pass key and QR code with the server's check endpoint and turns the JSON reply into a
 * ThroughCallback result, without any retry. verify sends asynchronously through HttpRequester, so
 * the callback runs on a pool thread. A success reply calls onSuccess, and every failure path
 * calls onFailure with a code and a message.
 */
package sdk.ticket;

import app.http.HttpHelper;
import sdk.SdkError;
import sdk.http.HttpRequester;
import sdk.http.callback.ResponseListener;
import sdk.http.request.JsonPostRequest;

import through.callback.ThroughCallback;
import through.verify.ThroughVerifier;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThroughChecker implements ThroughVerifier {
    private static ThroughChecker instance;

    private ThroughChecker() {

    }

    public static ThroughChecker getInstance() {
        if (instance == null) {
            synchronized (ThroughChecker.class) {
                instance = new ThroughChecker();
            }
        }
        return instance;
    }

    /**
     * 订单核验
     */
    @Override
    public void verify(final String passKey, String qrCode, final ThroughCallback callback) {
        JsonPostRequest request = new JsonPostRequest(HttpHelper.serverUrl("https://ticket-api.example/api/v2/through/check"));
        // The pass key and QR code go out under the names appKey and secretString.
        request.addParam("appKey", passKey);
        request.addParam("secretString", qrCode);
        HttpRequester.sendAsync(request, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Read before the null check, so a missing or non-boolean success field ends
                    // in the catch even when there is no callback.
                    boolean success = jsonObject.getBoolean("success");
                    if (callback == null) {
                        return;
                    }
                    if (success) {
                        callback.onSuccess();
                    } else {
                        // The code prefers resultCode, then errCode, else SDK_ERROR's name; the
                        // message prefers errorMsg, then errMsg, else "Unknown".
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
                        callback.onFailure(errorCode, errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        // A reply that fails to parse is reported under SDK_ERROR with the JSON
                        // exception's message.
                        callback.onFailure(SdkError.SDK_ERROR.name(), e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String errCode, Throwable t) {
                if (callback != null) {
                    // errCode is the HTTP status as text, such as "500" with the message "Network
                    // request error!", or SDK_ERROR's name when an exception was thrown.
                    callback.onFailure(String.valueOf(errCode), t.getMessage());
                }
            }
        });
    }
}
