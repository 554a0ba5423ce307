// Stand-in for the video player SDK's error event.
package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
