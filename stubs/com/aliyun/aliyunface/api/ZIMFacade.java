// Stand-in for the maker's face verification SDK. There is no face camera or liveness service
// here: the meta info describes the device, and a verification answers at once with the result
// code set by setVerifyResult (1003, "user quit", until one is set), as the real SDK does when
// the user leaves the face screen.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.aliyun.aliyunface.ToygerPresenter;
import com.aliyun.aliyunface.network.model.OCRInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verification answers at once with the code set by setVerifyResult and shows no face screen,
 * unlike the public ZIMFacade, which runs face capture and liveness checks before it calls back.
 */
public class ZIMFacade {
    private static int verifyCode = 1003;
    private static OCRInfo verifyOcrInfo;

    public static void install(Context context) {
        Log.i("ZIMFacade", "install");
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("appName", context.getPackageName());
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /**
     * Sets the answer of later verifications: the result code and the ID card read with the face.
     */
    public static void setVerifyResult(int code, OCRInfo ocrInfo) {
        verifyCode = code;
        verifyOcrInfo = ocrInfo;
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        Log.i("ZIMFacade", "verify " + certifyId);
        ToygerPresenter.getInstance().setOcrInfo(verifyCode == 1000 ? verifyOcrInfo : null);
        ZIMResponse response = new ZIMResponse();
        response.code = verifyCode;
        callback.response(response);
    }

    public void destroy() {
    }
}
