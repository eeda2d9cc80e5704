/*
 * Holds one account entry: period fields (year, month, week and weekStr), amounts as strings
 * (totalPrice, cash, bankTransfer), pay date and time, a type, a list of AuntAccountSubBean lines
 * and a raw pay flag. Only isPay() interprets a value; every other accessor passes its value
 * through unchanged.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class AuntAccountBean {

    private String month;
    private String type;
    /**
     * The amounts are strings, so summing cash and bankTransfer against totalPrice means parsing
     * them first, and nothing here checks that they agree.
     */
    private String totalPrice;
    private String payDate;
    /**
     * This is the raw flag text: read it through isPay() for a boolean, or through getIsPay() for
     * the text itself.
     */
    private String isPay;
    private List<AuntAccountSubBean> info;
    private String cash;
    private String payTime;
    private String year;
    private String week;
    private String weekStr;
    private String bankTransfer;

    public String getBankTransfer() {
        return bankTransfer;
    }

    public String getCash() {
        return cash;
    }

    public List<AuntAccountSubBean> getInfo() {
        return info;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getMonth() {
        return month;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public String getYear() {
        return year;
    }

    /**
     * Every non-empty value other than "n", in any case, counts as paid. So null or "" give false,
     * "N" gives false, and "Y" or any other text such as "0" gives true.
     */
    public boolean isPay() {
        return !TextUtils.isEmpty(isPay) && !isPay.toLowerCase(Locale.getDefault()).equals("n");
    }

    public void setBankTransfer(String bankTransfer) {
        this.bankTransfer = bankTransfer;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setInfo(List<AuntAccountSubBean> info) {
        this.info = info;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
