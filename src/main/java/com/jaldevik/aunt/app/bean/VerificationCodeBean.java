/*
 * Wraps one Y/N string, offering it raw through getIsFirstLogin and as a boolean through
 * isFirstLogin.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.util.Locale;

public class VerificationCodeBean {

    private String isFirstLogin;

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    /**
     * True only when the value lowercases to "y"; null or empty give false.
     */
    public boolean isFirstLogin() {
        return !TextUtils.isEmpty(isFirstLogin)
                && isFirstLogin.toLowerCase(Locale.getDefault()).equals("y") ? true
                : false;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
