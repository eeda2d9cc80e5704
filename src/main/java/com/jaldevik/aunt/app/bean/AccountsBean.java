/*
 * Pairs one AuntFinanceStaticBean, named commonOrder, with one MonthOrderBean, named monthOrder.
 * It only stores and returns them, and either one may be null.
 */
package com.jaldevik.aunt.app.bean;

public class AccountsBean {

    private AuntFinanceStaticBean commonOrder;
    private MonthOrderBean monthOrder;

    public AuntFinanceStaticBean getCommonOrder() {
        return commonOrder;
    }

    public MonthOrderBean getMonthOrder() {
        return monthOrder;
    }

    public void setCommonOrder(AuntFinanceStaticBean commonOrder) {
        this.commonOrder = commonOrder;
    }

    public void setMonthOrder(MonthOrderBean monthOrder) {
        this.monthOrder = monthOrder;
    }
}
