/*
 * Holds one line of an account entry: client name, contract ID, a price string and an int code. It
 * stores values only; code defaults to 0 and the other fields to null when not set.
 */
package com.jaldevik.aunt.app.bean;

public class AuntAccountSubBean {

    private String clientName;
    private int code;
    private String contractID;
    private String price;

    public String getClientName() {
        return clientName;
    }

    public int getCode() {
        return code;
    }

    public String getContractID() {
        return contractID;
    }

    public String getPrice() {
        return price;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
