/*
 * Holds the fields of a single order as private values, each read and written through its own
 * getter and setter with no validation or conversion, so whatever is set comes back unchanged.
 * Most fields are strings; the two coordinates are doubles that read as 0.0 until set. The class
 * is Serializable, so an instance can pass through Java serialization, and isPayType turns the Y/N
 * settlement string into a boolean.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderInfoBean implements Serializable
{

    /**
     * Fixed serialization version id; changing it makes previously serialized instances of this
     * class fail to deserialize with an InvalidClassException.
     */
    private static final long   serialVersionUID = -1914607551962714199L;

    // 订单号
    private String orderID;

    // 结算类型：Y或者N
    private String payType;

    // 日期+时间
    private String serviceHour;

    // 工作时间：服务时长
    private String serviceTime;

    // 预约地址
    private String serviceAddress;

    // 经度
    private double lan;

    // 纬度
    private double lat;

    // 客户名
    private String clientName;

    // 客户电话号码
    private String clientMobile;

    // 订单金额
    private String orderPrice;

    // 订单状态
    private String orderStatus;

    // 订单备注
    private String remarks;

    // 扫描码
    private String scanCode;

    public String getClientMobile()
    {
        return clientMobile;
    }

    public String getClientName()
    {
        return clientName;
    }

    public double getLan()
    {
        return lan;
    }

    public double getLat()
    {
        return lat;
    }

    public String getOrderID()
    {
        return orderID;
    }

    public String getOrderPrice()
    {
        return orderPrice;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public String getPayType()
    {
        return payType;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public String getScanCode()
    {
        return scanCode;
    }

    public String getServiceAddress()
    {
        return serviceAddress;
    }

    public String getServiceHour()
    {
        return serviceHour;
    }

    public String getServiceTime()
    {
        return serviceTime;
    }

    /**
     * True only when payType is non-empty and equals "Y" ignoring case: "Y" and "y" give true,
     * while "N", "", null or any other text give false. The empty check runs first, so a null
     * payType never reaches equalsIgnoreCase.
     */
    public boolean isPayType()
    {
        return !TextUtils.isEmpty(payType) && payType.equalsIgnoreCase("Y")
            ? true
            : false;
    }

    public void setClientMobile(String clientMobile)
    {
        this.clientMobile = clientMobile;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public void setLan(double lan)
    {
        this.lan = lan;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setOrderID(String orderID)
    {
        this.orderID = orderID;
    }

    public void setOrderPrice(String orderPrice)
    {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    /**
     * Stores the raw string as given; isPayType interprets it, and getPayType returns it
     * untouched.
     */
    public void setPayType(String payType)
    {
        this.payType = payType;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public void setScanCode(String scanCode)
    {
        this.scanCode = scanCode;
    }

    public void setServiceAddress(String serviceAddress)
    {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceHour(String serviceHour)
    {
        this.serviceHour = serviceHour;
    }

    public void setServiceTime(String serviceTime)
    {
        this.serviceTime = serviceTime;
    }

}
