// Stand-in for the maker's push SDK: a pass-through (non-notification) push message. The stand-in
// receives none, so it holds nothing.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
