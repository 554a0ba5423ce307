// Stand-in for the object storage client's network settings: nothing is configurable here.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    public static ClientConfiguration getDefaultConf() {
        return new ClientConfiguration();
    }
}
