/*
 * Holds one contract entry in an order listing: address, client name, contract ID and service
 * time, all as strings. It stores and returns them without parsing, so serviceTime keeps whatever
 * format it was given.
 */
package com.jaldevik.aunt.app.bean;

public class ContractOrderListBean {

    private String address;
    private String clientName;
    private String contractID;
    private String serviceTime;

    public String getAddress() {
        return address;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContractID() {
        return contractID;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
