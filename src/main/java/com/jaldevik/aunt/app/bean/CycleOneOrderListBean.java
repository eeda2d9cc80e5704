/*
 * Groups a list of ServiceOrderInfoBean under one date string; ActualReceiveItemBean keeps a list
 * of these groups.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

/**
 * 阿姨获取周期订单返回的实体类
 */
public class CycleOneOrderListBean {

    private String date;
    private List<ServiceOrderInfoBean> data;

    public List<ServiceOrderInfoBean> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setData(List<ServiceOrderInfoBean> data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
