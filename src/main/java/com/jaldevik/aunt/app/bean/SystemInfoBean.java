/*
 * Bundles several configuration strings, a start page stay value and a list of AuntHomeBean
 * entries, all behind plain getters and setters. It is Serializable, so the list and its elements
 * must also be serializable for an instance to be written.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;
import java.util.List;

public class SystemInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 推广广告URL
     */
    private String referralADUrl;

    /**
     * 最小支持版本 Android
     */
    private String supportVersionClientAndroid;

    /**
     * 启动页图片URL
     */
    private String startPage;

    /**
     * 启动页停留时间
     */
    private int startPageLast;

    /**
     * 阿姨之家 数据
     */

    private List<AuntHomeBean> auntStation;

    public List<AuntHomeBean> getAuntStation() {
        return auntStation;
    }

    public String getReferralADUrl() {
        return referralADUrl;
    }

    public String getStartPage() {
        return startPage;
    }

    /**
     * An int with no unit conversion here; it reads 0 when never set.
     */
    public int getStartPageLast() {
        return startPageLast;
    }

    /**
     * Returned as the raw string; no version comparison happens in this class.
     */
    public String getSupportVersionClientAndroid() {
        return supportVersionClientAndroid;
    }

    public void setAuntStation(
            List<AuntHomeBean> auntStation) {
        this.auntStation = auntStation;
    }


    public void setReferralADUrl(String referralADUrl) {
        this.referralADUrl = referralADUrl;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    public void setStartPageLast(int startPageLast) {
        this.startPageLast = startPageLast;
    }

    public void setSupportVersionClientAndroid(
            String supportVersionClientAndroid) {
        this.supportVersionClientAndroid = supportVersionClientAndroid;
    }

}
