/*
 * Holds an order count and a list of per-day order lists; data has no initializer, so it is null
 * until something fills it.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

/**
 * 按日期分组的订单：订单总数和每天的订单。
 */
public class CycleOrderInfoBean {

    private int count;
    private List<CycleOneOrderListBean> data;

    public int getCount() {
        return count;
    }

    public List<CycleOneOrderListBean> getData() {
        return data;
    }

}
