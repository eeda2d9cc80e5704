/*
 * Holds a login response: a token, the aunt's ID and name, and a first-login flag kept as text.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 阿姨登陆返回的实体类
 */
public class LoginBean {

    private String token;
    private String isFirstLogin; // 是否第一次登陆
    private String auntID;
    private String auntName;

    public String getAuntID() {
        return auntID;
    }

    public String getAuntName() {
        return auntName;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getToken() {
        return token;
    }

    /**
     * Only "y", in either case, counts as a first login, and null, "" or any other text give
     * false. getIsFirstLogin() still returns the raw text.
     */
    public boolean isFirstLogin() {
        return !TextUtils.isEmpty(isFirstLogin) && isFirstLogin.toLowerCase(Locale.getDefault()).equals("y");
    }

    public void setAuntID(String auntID) {
        this.auntID = auntID;
    }

    public void setAuntName(String auntName) {
        this.auntName = auntName;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
