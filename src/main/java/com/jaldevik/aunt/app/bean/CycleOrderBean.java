/*
 * Describes one client's recurring orders: address, client ID and name, a payPrice string and a
 * list of CycleOrderDetailBean entries. The values pass through unchanged, and nothing ties
 * payPrice to the sum of the entries' prices.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

/**
 * 阿姨获取周期订单返回的实体类
 */
public class CycleOrderBean {

    private String address;
    private String clientID;
    private String clientName;
    /**
     * This is held as text, so callers must parse it before doing arithmetic.
     */
    private String payPrice;
    private List<CycleOrderDetailBean> data;

    public String getAddress() {
        return address;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public List<CycleOrderDetailBean> getData() {
        return data;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setData(List<CycleOrderDetailBean> data) {
        this.data = data;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
}
