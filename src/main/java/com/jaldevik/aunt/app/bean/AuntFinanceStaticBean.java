/*
 * Carries a statistics result as serializable fields: money, transSubsidy, cash and ePrice
 * strings, a pay date, an order count string, a name and a list of FinanceCycleBean entries. Only
 * getIsPay() converts a value; the rest pass their values through.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 阿姨获取统计信息返回的实体类
 */
public class AuntFinanceStaticBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1914607551962714199L;
    private int isPay;
    private String money;
    private String transSubsidy;
    private String payDate;
    private String orderNum;
    private List<FinanceCycleBean> cycle;
    private String cash;

    private String auntName;
    private String ePrice;

    public String getAuntName() {
        return auntName;
    }

    public String getCash() {
        return cash;
    }

    /**
     * The accessors are named FinanceCycle while the field is cycle, so mapping by field name and
     * mapping by property name see different keys.
     */
    public List<FinanceCycleBean> getFinanceCycle() {
        return cycle;
    }

    /**
     * This is true only above 1: 0 and 1 give false and 2 gives true, so the int does not act as a
     * plain 0/1 flag.
     */
    public boolean getIsPay() {
        return isPay > 1;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getTransSubsidy() {
        return transSubsidy;
    }

    public String getePrice() {
        return ePrice;
    }

    public void setAuntName(String auntName) {
        this.auntName = auntName;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setFinanceCycle(List<FinanceCycleBean> list) {
        this.cycle = list;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setTransSubsidy(String transSubsidy) {
        this.transSubsidy = transSubsidy;
    }

    public void setePrice(String ePrice) {
        this.ePrice = ePrice;
    }
}
