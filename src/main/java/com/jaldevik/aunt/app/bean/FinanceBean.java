/*
 * Pairs a payment method's name with its price; both have getters only.
 */
package com.jaldevik.aunt.app.bean;

/**
 * 订单的一项其他支付方式：名称和金额。
 */
public class FinanceBean {

	private String name;
	private int price;

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

}
