/*
 * Groups a list of HistoryOrderItemBean entries under one date string, both stored and returned as
 * given.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class HistoryOrderBean {

    private String date;
    private List<HistoryOrderItemBean> data;

    public List<HistoryOrderItemBean> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setData(List<HistoryOrderItemBean> data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
