/*
 * Holds the authorization value and user role of a login token as plain getter and setter pairs.
 */
package com.alibaba.digitalexpo.workspace.login.bean;

public class LoginToken {
    private String authorization;
    private String userRole;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
