/*
 * Holds only the pushing terminal of a live command's custom content; there is no setter.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 直播指令的业务自定义内容
 */
public class CustomContent {
    /**
     * 推流终端：WORKBENCH、BACK_END_MANAGER
     */
    private String terminal;

    public String getTerminal() {
        return terminal;
    }
}
