// Stand-in for the real-time communication SDK's render view state.
package org.webrtc.model;

import org.webrtc.sdk.SophonSurfaceView;

import java.lang.ref.WeakReference;

public class SophonViewStatus {
    public WeakReference<SophonSurfaceView> surfaceView;
    public boolean isAddDisplayWindow;

    public void setAddDisplayWindow(boolean addDisplayWindow) {
        isAddDisplayWindow = addDisplayWindow;
    }
}
