/*
 * Holds one order within a recurring set: start and end times and service date as strings, an
 * order ID, amounts as strings (price, cash, transSubsidy, workPayment, hardWorkReward), an int
 * status and a long serviceTime. It holds values only and derives nothing.
 */
package com.jaldevik.aunt.app.bean;

/**
 * 阿姨获取周期订单返回的实体类
 */
public class CycleOrderDetailBean {

    /**
     * The times and dates are strings while serviceTime is a long, so the same moment may appear
     * in two forms that nothing here keeps in step.
     */
    private String startTime;
    private String endTime;
    private String serviceDate;
    private String orderID;
    /**
     * All the amounts are strings, so summing them means parsing each one first.
     */
    private String price;
    private String cash;
    private String transSubsidy;
    private String workPayment;
    private String hardWorkReward;
    /**
     * This defaults to 0 when never set, which looks the same as a status explicitly set to 0.
     */
    private int status;
    private long serviceTime;

    public String getCash() {
        return cash;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHardWorkReward() {
        return hardWorkReward;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTransSubsidy() {
        return transSubsidy;
    }

    public String getWorkPayment() {
        return workPayment;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHardWorkReward(String hardWorkReward) {
        this.hardWorkReward = hardWorkReward;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransSubsidy(String transSubsidy) {
        this.transSubsidy = transSubsidy;
    }

    public void setWorkPayment(String workPayment) {
        this.workPayment = workPayment;
    }
}
