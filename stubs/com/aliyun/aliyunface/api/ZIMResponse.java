// Stand-in for the face verification SDK's result.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}
