/*
 * Describes a served order: its number, price, and start, end and close times as strings, its
 * status and payment type as ints, and a nested OrderPremiumBean carrying the service content. All
 * fields are set and read through plain accessors with no validation.
 */
package com.jaldevik.aunt.app.bean;

public class ServiceOrderInfoBean {
	/** 订单编号 */
	private String orderID;
	/** 订单状态 */
	private int orderStatus;
	/** 订单金额 */
	private String price;
	/** 开始服务时间 */
	private String serviceStartTime;
	/** 结束服务时间 */
	private String serviceEndTime;
	/** 关单时间 */
	private String closeTime;
	/** 结算方式 */
	private int paymentType;
	/** 订单服务内容 */
	private OrderPremiumBean json;

	public String getCloseTime() {
		return closeTime;
	}

	/**
	 * Returns the nested object as stored, or null if setJson was never called.
	 */
	public OrderPremiumBean getJson() {
		return json;
	}

	public String getOrderID() {
		return orderID;
	}

	/**
	 * An int, so it reads 0 when never set, which cannot be told apart from a status that really
	 * is 0; paymentType behaves the same way.
	 */
	public int getOrderStatus() {
		return orderStatus;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public String getPrice() {
		return price;
	}

	public String getServiceEndTime() {
		return serviceEndTime;
	}

	public String getServiceStartTime() {
		return serviceStartTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public void setJson(OrderPremiumBean json) {
		this.json = json;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setServiceEndTime(String serviceEndTime) {
		this.serviceEndTime = serviceEndTime;
	}

	public void setServiceStartTime(String serviceStartTime) {
		this.serviceStartTime = serviceStartTime;
	}
}
