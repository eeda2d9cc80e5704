/*
 * Holds one titled section with a balance string and a list of CycleOneOrderListBean groups, each
 * of which holds ServiceOrderInfoBean entries under a date. The getters return exactly what the
 * setters stored.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class ActualReceiveItemBean {

    private String balance;
    private List<CycleOneOrderListBean> data;
    private String title;

    public String getBalance() {
        return balance;
    }

    public List<CycleOneOrderListBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setData(List<CycleOneOrderListBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
