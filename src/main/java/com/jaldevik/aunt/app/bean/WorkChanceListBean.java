/*
 * Holds one request entry as raw strings filled through setters, and turns its flag strings into
 * booleans or display text when read. Each boolean reader lower-cases the flag with the default
 * locale and compares it to "y", so "Y" and "y" both count as true. A null or empty flag gives a
 * fixed answer instead: true for auntCheckRequest and isReadFormApp, false for the rest. Several
 * flags have two readers, a getter for the raw string and a boolean or text reader.
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

public class WorkChanceListBean extends DataBean implements Serializable {
	
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while it stays the same;
	 * changing it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 5226272692585441738L;
	/**
	 * Values are kept exactly as set; the flag fields among them are read as "y"/"n" style text by
	 * the readers below.
	 */
	private String requestID,requestSkill,requireStr,shortAddress,
				   expectPrice,isBetter,confirmTime,isReport;
	private String isMatch;
	private String stayHome;
	private String matchStatus;
	
	
	private String auntCheckRequest;
	
	private String anticipateAuntNum;
	
	private String isAnticipate;
	
	private String isInterview;
	
	private String interviewPass;
	

	private String isReadFormApp;
	
	private String reuqestStatus;
	private String distance;
	
	
	public String getAnticipateAuntNum() {
		return anticipateAuntNum;
	}
	/**
	 * A missing value counts as a check request, so null or "" gives true, the opposite of most
	 * flags here; for example "N" gives false and "Y" gives true.
	 */
	public boolean getAuntCheckRequest() {
		if(TextUtils.isEmpty(auntCheckRequest))
			return true;
		return auntCheckRequest.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	public String getConfirmTime() {
		return confirmTime;
	}
	public String getDistance() {
		return distance;
	}
	public String getExpectPrice() {
		return expectPrice;
	}
	public String getInterviewPass() {
		return interviewPass;
	}
	/**
	 * Returns the raw text; isAnticipate() reads the same field as a boolean.
	 */
	public String getIsAnticipate() {
		return isAnticipate;
	}
	public String getIsBetter() {
		return isBetter;
	}
	public boolean getIsInterview() {
		if(TextUtils.isEmpty(isInterview))
			return false;
		// Any value other than "y" or "Y", such as "yes", gives false.
		return isInterview.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	public boolean getIsMatch() {
		if(TextUtils.isEmpty(isMatch))
			return false;
		return isMatch.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	public String getIsReadFormApp() {
		return isReadFormApp;
	}
	public String getIsReport() {
		return isReport;
	}
	public String getMatchStatus() {
		return matchStatus;
	}

	public String getRequestID() {
		return requestID;
	}

	public String getRequestSkill() {
		return requestSkill;
	}

	public String getRequireStr() {
		return requireStr;
	}

	public String getReuqestStatus() {
		return reuqestStatus;
	}


	public String getShortAddress() {
		return shortAddress;
	}
	
	public String getStayHome() {
		return stayHome;
	}
	
	/**
	 * Boolean reader for the same field that getInterviewPass() returns as raw text.
	 */
	public boolean interviewPass() {
		if(TextUtils.isEmpty(interviewPass))
			return false;
		return interviewPass.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	
	public boolean isAnticipate() {
		if(TextUtils.isEmpty(isAnticipate))
			return false;
		return isAnticipate.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	
	public boolean isBetter() {
		if(TextUtils.isEmpty(isBetter))
			return false;
		return isBetter.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}

	/**
	 * Like auntCheckRequest, an empty value counts as true here.
	 */
	public boolean isReadFormApp() {
		if(TextUtils.isEmpty(isReadFormApp))
			return true;
		return isReadFormApp.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}

	public boolean isReport() {
		if(TextUtils.isEmpty(isReport))
			return false;
		return isReport.toLowerCase(Locale.getDefault()).equals("y")?true:false;
	}
	
	/**
	 * Returns a bracketed label, not a flag: "y" or "Y" gives the first label and "n" or "N" the
	 * second. The third label needs exactly "Y|N", because that test is case-sensitive and does
	 * not lower-case first, so "y|n" gives "". Null, empty and any other value give "".
	 */
	public String isStayHome() {
		if(TextUtils.isEmpty(stayHome))
			return "";
		return stayHome.toLowerCase(Locale.getDefault()).equals("y")?"（住家）":
			   stayHome.toLowerCase(Locale.getDefault()).equals("n")?"（不住家）":
					   stayHome.equals("Y|N")?"（住家/不住家）":"";
	}

	public void setAnticipateAuntNum(String anticipateAuntNum) {
		this.anticipateAuntNum = anticipateAuntNum;
	}
	

	public void setAuntCheckRequest(String auntCheckRequest) {
		this.auntCheckRequest = auntCheckRequest;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setExpectPrice(String expectPrice) {
		this.expectPrice = expectPrice;
	}

	public void setInterviewPass(String interviewPass) {
		this.interviewPass = interviewPass;
	}

	public void setIsAnticipate(String isAnticipate) {
		this.isAnticipate = isAnticipate;
	}

	public void setIsBetter(String isBetter) {
		this.isBetter = isBetter;
	}

	public void setIsInterview(String isInterview) {
		this.isInterview = isInterview;
	}

	public void setIsMatch(String isMatch) {
		this.isMatch = isMatch;
	}

	public void setIsReadFormApp(String isReadFormApp) {
		this.isReadFormApp = isReadFormApp;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}


	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public void setRequestSkill(String requestSkill) {
		this.requestSkill = requestSkill;
	}

	public void setRequireStr(String requireStr) {
		this.requireStr = requireStr;
	}

	public void setReuqestStatus(String reuqestStatus) {
		this.reuqestStatus = reuqestStatus;
	}

	public void setShortAddress(String shortAddress) {
		this.shortAddress = shortAddress;
	}
	
	public void setStayHome(String stayHome) {
		this.stayHome = stayHome;
	}

 
	 
	
}
