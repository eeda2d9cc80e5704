/*
 * Holds one account-detail record as plain fields with getters and setters and no logic: client,
 * contract, month and year as strings, a leave count, salary values and a list of title/content
 * rows. Nothing is derived or validated, and each getter returns what its setter last stored, or
 * null, 0 or 0.0 if it was never set.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class AccountDetailBean {

    /**
     * Each row in this list is an instance of the inner class below, and the list reference is
     * stored and returned exactly as given.
     */
    private List<AccountDetailItemBean> info;
    private String clientName;
    private int leaveCount;
    /**
     * The two month salary values are strings while daySalary is a double, so callers must parse
     * them before doing any arithmetic.
     */
    private String realMonthSalary;
    private double daySalary;
    private String fullMonthSalary;
    private String month;
    private String year;
    private String contractCode;
    private String clientMobile;

    public String getClientMobile() {
        return clientMobile;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public double getDaySalary() {
        return daySalary;
    }

    public String getFullMonthSalary() {
        return fullMonthSalary;
    }

    public List<AccountDetailItemBean> getInfo() {
        return info;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public String getMonth() {
        return month;
    }

    public String getRealMonthSalary() {
        return realMonthSalary;
    }

    public String getYear() {
        return year;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setDaySalary(double daySalary) {
        this.daySalary = daySalary;
    }

    public void setFullMonthSalary(String fullMonthSalary) {
        this.fullMonthSalary = fullMonthSalary;
    }

    public void setInfo(List<AccountDetailItemBean> info) {
        this.info = info;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRealMonthSalary(String realMonthSalary) {
        this.realMonthSalary = realMonthSalary;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * This inner class is not static, so each row can only be created through an enclosing
     * instance, as in outer.new AccountDetailItemBean().
     */
    public class AccountDetailItemBean {
        public String title;
        public String content;
    }
}
