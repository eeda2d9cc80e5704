/*
 * Holds an aunt's profile and work state as serializable fields: lng/lat strings, address, two
 * phone numbers, name, an appointment time and station ID, scan text and link, a remaining report
 * count and a resume status int. isWork() is the only method that interprets a value; the rest
 * return exactly what was set.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

public class AuntInfoBean implements Serializable {
    /**
     * Serialized instances depend on this value, so changing it, or making incompatible field
     * changes, stops previously serialized objects from being read back.
     */
    private static final long serialVersionUID = -2486390097793156491L;
    /**
     * The coordinates are kept as strings, so callers must parse them before numeric use; null
     * means they were never set.
     */
    private String lng;
    private String lat;
    private String address;
    private String auntPhone;
    private String auntName;
    private String isWork;
    private String customPhone;
    private String appointTime;
    private String appointStationID;
    private String scanTxt;
    private String scanLink;
    /**
     * These ints default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int surplusReportNum;
    private int auntResumeStatus;

    public String getAddress() {
        return address;
    }

    public String getAppointStationID() {
        return appointStationID;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getAuntName() {
        return auntName;
    }

    public String getAuntPhone() {
        return auntPhone;
    }

    public int getAuntResumeStatus() {
        return auntResumeStatus;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getScanLink() {
        return scanLink;
    }

    public String getScanTxt() {
        return scanTxt;
    }

    public int getSurplusReportNum() {
        return surplusReportNum;
    }

    /**
     * Only "y", in either case, counts as working; null, "", "n" and any other text such as "yes"
     * give false.
     */
    public boolean isWork() {
        return !TextUtils.isEmpty(isWork) && isWork.toLowerCase(Locale.getDefault()).equals("y");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointStationID(String appointStationID) {
        this.appointStationID = appointStationID;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setAuntName(String auntName) {
        this.auntName = auntName;
    }

    public void setAuntPhone(String auntPhone) {
        this.auntPhone = auntPhone;
    }

    public void setAuntResumeStatus(int auntResumeStatus) {
        this.auntResumeStatus = auntResumeStatus;
    }

    public void setCustomPhone(String customPhone) {
        this.customPhone = customPhone;
    }

    public void setIsWork(String isWork) {
        this.isWork = isWork;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setScanLink(String scanLink) {
        this.scanLink = scanLink;
    }

    public void setScanTxt(String scanTxt) {
        this.scanTxt = scanTxt;
    }

    public void setSurplusReportNum(int surplusReportNum) {
        this.surplusReportNum = surplusReportNum;
    }
}
