/*
 * Holds one past order as three strings: order ID, serviceHour and address. They are returned
 * exactly as set, so serviceHour is neither parsed nor checked.
 */
package com.jaldevik.aunt.app.bean;

public class HistoryOrderItemBean {

    private String orderID;
    private String serviceHour;
    private String address;

    public String getAddress() {
        return address;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getServiceHour() {
        return serviceHour;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setServiceHour(String serviceHour) {
        this.serviceHour = serviceHour;
    }
}
