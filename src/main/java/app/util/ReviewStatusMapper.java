/*
 * Maps review states to three codes: SUCCESSED becomes PASS, FAILED becomes FAIL, and anything
 * else, including null, becomes INIT. The list form maps each entry in order.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewStatusMapper {

    public static final String STATUS_PASS = "PASS";
    public static final String STATUS_FAIL = "FAIL";
    public static final String STATUS_INIT = "INIT";

    public static String toStatusCode(String status) {
        if (TextUtils.equals(status, "SUCCESSED")) {
            return STATUS_PASS;
        } else if (TextUtils.equals(status, "FAILED")) {
            return STATUS_FAIL;
        }
        return STATUS_INIT;
    }

    /**
     * A null list gives null rather than an empty list. Otherwise a new list of the same length is
     * returned and the input is left unchanged.
     */
    public static List<String> toStatusCodes(List<String> reviewStatus) {
        if (reviewStatus == null) {
            return null;
        }
        List<String> statusList = new ArrayList<>();
        if (reviewStatus.isEmpty()) {
            return statusList;
        }
        for (String item : reviewStatus) {
            String status = toStatusCode(item);
            statusList.add(status);
        }
        return statusList;
    }

}
