/*
 * Plain mutable holder for an IM access token and refresh token; each getter returns whatever was
 * last set, or null if nothing was set.
 */
package com.alibaba.digitalexpo.workspace.login.bean;

/**
 * IM tokens the server issues for the app uid.
 */
public class ImBizToken {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
