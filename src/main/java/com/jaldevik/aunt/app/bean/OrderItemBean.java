/*
 * Carries one order entry as private string fields with plain getters and setters. Three boolean
 * readers turn the Y/N strings newOrder, orderType and payType into flags. Each reader checks for
 * emptiness before comparing, so null or empty counts as false. The class implements Serializable
 * with its own fixed version id.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderItemBean implements Serializable {

	/**
	 * Serialization version id; instances written under one value cannot be read back under
	 * another.
	 */
	private static final long serialVersionUID = -1914607551962714199L;

	// 订单号
	private String orderID;

	// 订单类型：Y或者N
	private String orderType;

	// 客户名
	private String clientName;

	// 预约地址
	private String serviceAddress;

	// 客户电话号码
	private String clientMobile;

	// 日期+时间
	private String serviceHour;

	// 订单状态
	private String orderStatus;

	// 结算类型：Y或者N
	private String payType;

	// 工作时间：服务时长
	private String serviceTime;

	// 是否是新订单：Y或者N
	private String newOrder;

	/**
	 * True only for "Y" in any case; null, "", "N" or any other value is false, and the raw string
	 * stays available from getNewOrder.
	 */
	public boolean IsNewOrder() {
		return !TextUtils.isEmpty(newOrder) && newOrder.equalsIgnoreCase("Y")
				? true
				: false;
	}

	/**
	 * Same Y test applied to orderType: for example "y" gives true and "N" gives false.
	 */
	public boolean IsOrderType() {
		return !TextUtils.isEmpty(orderType)
				&& orderType.equalsIgnoreCase("Y")
				? true
				: false;
	}

	/**
	 * Same Y test on payType, behaving like OrderInfoBean.isPayType.
	 */
	public boolean IsPayType() {
		return !TextUtils.isEmpty(payType) && payType.equalsIgnoreCase("Y")
				? true
				: false;
	}

	public String getClientMobile() {
		return clientMobile;
	}

	public String getClientName() {
		return clientName;
	}

	public String getNewOrder() {
		return newOrder;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPayType() {
		return payType;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public String getServiceHour() {
		return serviceHour;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setClientMobile(String clientMobile) {
		this.clientMobile = clientMobile;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setNewOrder(String newOrder) {
		this.newOrder = newOrder;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public void setServiceHour(String serviceHour) {
		this.serviceHour = serviceHour;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

}
