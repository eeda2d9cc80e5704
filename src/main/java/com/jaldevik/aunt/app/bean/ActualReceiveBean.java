/*
 * Groups three ActualReceiveItemBean sections, named add, before and current, with an overall
 * balance string. It holds references only and computes nothing.
 */
package com.jaldevik.aunt.app.bean;

public class ActualReceiveBean {

    private ActualReceiveItemBean add;
    /**
     * Nothing here checks this value against the sections' own balances.
     */
    private String balance;
    private ActualReceiveItemBean before;
    private ActualReceiveItemBean current;

    public ActualReceiveItemBean getAdd() {
        return add;
    }

    public String getBalance() {
        return balance;
    }

    public ActualReceiveItemBean getBefore() {
        return before;
    }

    public ActualReceiveItemBean getCurrent() {
        return current;
    }

    public void setAdd(ActualReceiveItemBean add) {
        this.add = add;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBefore(ActualReceiveItemBean before) {
        this.before = before;
    }

    public void setCurrent(ActualReceiveItemBean current) {
        this.current = current;
    }
}
