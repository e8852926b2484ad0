/*
 * Holds the access and refresh token pair returned by a token refresh; TokenHelperImpl stores both
 * values.
 */
package com.ixdenex.tokenapi.bean;

/**
 * 刷新令牌的结果：新的访问令牌和刷新令牌。
 */
public class TokenBean {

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
