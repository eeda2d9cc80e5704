/*
 * Groups the orders of one day: the date and weekday strings, a count, and the list of
 * OrderItemBean entries, each held behind a plain getter and setter.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class OrderListBean
{

    // 日期
    private String         date;

    // 星期
    private String         day;

    // 当天的订单数
    private int            orderNum;

    // 订单列表
    private List<OrderItemBean> data;

    public List<OrderItemBean> getData()
    {
        return data;
    }

    public String getDate()
    {
        return date;
    }

    public String getDay()
    {
        return day;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setData(List<OrderItemBean> data)
    {
        this.data = data;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDay(String day)
    {
        this.day = day;
    }

    /**
     * Stored as given and not derived from data, so it matches data.size() only if the caller
     * keeps the two in step.
     */
    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

}
