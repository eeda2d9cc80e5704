/*
 * Combines two lists for an order listing, one of ContractOrderListBean and one of OrderListBean.
 * The lists are stored and returned as given, and either may be null.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class MianOrderBean {

    private List<ContractOrderListBean> contractList;
    private List<OrderListBean> orderList;

    public List<ContractOrderListBean> getContractList() {
        return contractList;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setContractList(List<ContractOrderListBean> contractList) {
        this.contractList = contractList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }
}
