// Stand-in for the vivo push client: there is no vivo push service here, so no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient instance = new PushClient();

    public static PushClient getInstance(Context context) {
        return instance;
    }

    public String getRegId() {
        return null;
    }
}
