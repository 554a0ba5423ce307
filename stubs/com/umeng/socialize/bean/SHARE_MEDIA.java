// Stand-in for the maker's Umeng share SDK: the share platforms, each with the package of its app.
package com.umeng.socialize.bean;

/**
 * Only six platforms are listed here; Umeng's SHARE_MEDIA has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    ALIPAY("com.eg.android.AlipayGphone"),
    DINGTALK("com.alibaba.android.rimet");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
