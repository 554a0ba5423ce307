// Stand-in for the maker's Umeng share SDK: the entry the DingTalk app returns a share result to;
// with no DingTalk app here it only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
