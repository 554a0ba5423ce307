// Stand-in for the maker's ARouter: told whether a navigation found its route and was started.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * ARouter's interface also declares onFound and onInterrupt; this stub has neither.
 */
public interface NavigationCallback {
    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);
}
