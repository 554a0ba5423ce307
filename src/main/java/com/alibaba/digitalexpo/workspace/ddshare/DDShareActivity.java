package com.alibaba.digitalexpo.workspace.ddshare;

import com.umeng.socialize.media.DingCallBack;

/**
 * 分享成功与失败的信息回调
 */
public class DDShareActivity extends DingCallBack {}
