/*
 * Holds monthly order statistics: money, transSubsidy and payDate as strings, orderNum as an int,
 * cycle as a list of strings, and an int pay code.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class MonthOrderBean {

    private int isPay;
    private String money;
    private String transSubsidy;
    private String payDate;
    /**
     * Unlike AuntFinanceStaticBean, where orderNum is a string, here it is an int and defaults to
     * 0.
     */
    private int orderNum;
    private List<String> cycle;

    public List<String> getCycle() {
        return cycle;
    }

    /**
     * This follows the same rule as AuntFinanceStaticBean, where only values above 1 count: 1
     * gives false and 2 gives true.
     */
    public boolean getIsPay() {
        return isPay > 1;
    }

    public String getMoney() {
        return money;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getTransSubsidy() {
        return transSubsidy;
    }

    public void setCycle(List<String> cycle) {
        this.cycle = cycle;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setTransSubsidy(String transSubsidy) {
        this.transSubsidy = transSubsidy;
    }
}
