// Stand-in for the maker's Umeng share SDK: the entry the Alipay app returns a share result to;
// with no Alipay app here it only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
