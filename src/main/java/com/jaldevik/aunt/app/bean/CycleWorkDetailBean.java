/*
 * Holds an order count and a list of per-customer cycle orders; data is null until something fills
 * it.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

/**
 * 周期工作明细：订单总数和每个客户的周期订单。
 */
public class CycleWorkDetailBean {

    private int count;
    private List<CycleOrderBean> data;

    public int getCount() {
        return count;
    }

    public List<CycleOrderBean> getData() {
        return data;
    }

}
