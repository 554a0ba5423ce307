// Stand-in for the live push SDK's render view: a plain surface that the stand-in engine never
// draws camera frames into.
package com.alivc.live;

import android.content.Context;
import android.view.SurfaceView;

public class AliLiveRenderView extends SurfaceView {
    public AliLiveRenderView(Context context) {
        super(context);
    }
}
