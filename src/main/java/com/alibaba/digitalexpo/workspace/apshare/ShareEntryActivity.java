/*
 * Activity that inherits the share library's callback handling unchanged and adds nothing.
 */
package com.alibaba.digitalexpo.workspace.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {

}
