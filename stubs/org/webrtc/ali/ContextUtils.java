// Stand-in for the real-time communication SDK's context holder.
package org.webrtc.ali;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context;
    }
}
