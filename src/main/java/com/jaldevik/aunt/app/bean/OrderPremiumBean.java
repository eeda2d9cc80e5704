/*
 * Holds a client's name, address, payment and amount strings together with a list of FinanceBean
 * entries, each behind a plain getter and setter with no checks.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class OrderPremiumBean {
	/** 客户名 **/
	private String clientName;
	/** 雇主地址 **/
	private String address;
	/** 付款方式 **/
	private String payment;
	/** 金额 **/
	private String cash;
	/** 其他信息 **/
	private List<FinanceBean> finance;

	public String getAddress() {
		return address;
	}

	public String getCash() {
		return cash;
	}

	public String getClientName() {
		return clientName;
	}

	/**
	 * Returns the stored list itself, which is null until setFinance is called; changes made
	 * through it are seen by this object.
	 */
	public List<FinanceBean> getFinance() {
		return finance;
	}

	public String getPayment() {
		return payment;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setFinance(List<FinanceBean> finance) {
		this.finance = finance;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}
}
