/*
 * Login result holding a TokenBean pair and the user id it belongs to.
 */
package com.ixdenex.tokenapi.bean;

/**
 * 登录取令牌的结果：令牌和用户标识。
 */
public class TokenData {

    private TokenBean token;
    private String userId;

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
