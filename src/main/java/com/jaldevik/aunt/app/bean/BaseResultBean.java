/*
 * Wraps a response's result code string, a message and a payload object, and derives success from
 * result instead of storing it.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

public class BaseResultBean {

    private String result;
    private String msg;
    private Object object;
    private boolean isSuccess = false;

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }

    public String getResult() {
        return result;
    }

    /**
     * This is true when result parses to a positive int: "1" gives true, while "0", "-1", null or
     * "" give false. Non-numeric text such as "ok" makes Integer.parseInt throw
     * NumberFormatException, and toString hits the same exception.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(result) && Integer.parseInt(result) > 0;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseResultBean [result=" + result + ", msg=" + msg + ", object=" + object
                + ", isSuccess=" + isSuccess() + "]";
    }

}
