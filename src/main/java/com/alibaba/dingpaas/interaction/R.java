package com.alibaba.dingpaas.interaction;

/**
 * 互动SDK资源索引ID类
 */
public final class R {
    private R() { }

    public static final class string {
        public static final int app_name = 0x7F11001E;

        private string() { }
    }
}
