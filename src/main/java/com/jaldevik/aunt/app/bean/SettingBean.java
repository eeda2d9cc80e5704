/*
 * Keeps four notification switches as raw strings and exposes each only as a boolean getter, so
 * callers set strings and read flags. Each getter returns true only for a non-empty value that
 * lowercases, under the default locale, to "y".
 */
package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.util.Locale;

public class SettingBean {

	private String mainSwitch;

	private String isReceiveRequestPush;

	private String isReceiveRequestSms;
	
	private String isReceiveRequestVoice;

	public boolean getIsReceiveRequestPush() {
		return !TextUtils.isEmpty(isReceiveRequestPush)
				&& isReceiveRequestPush.toLowerCase(Locale.getDefault())
						.equals("y");
	}

	public boolean getIsReceiveRequestSms() {
		return !TextUtils.isEmpty(isReceiveRequestSms)
				&& isReceiveRequestSms.toLowerCase(Locale.getDefault())
						.equals("y");
	}
	
	public boolean getIsReceiveRequestVoice() {
		return !TextUtils.isEmpty(isReceiveRequestVoice)
				&& isReceiveRequestVoice.toLowerCase(Locale.getDefault())
						.equals("y");
	}

	/**
	 * For example "Y" or "y" give true, while "N", "yes", "" and null give false; the emptiness
	 * check keeps a null value from reaching toLowerCase.
	 */
	public boolean getMainSwitch() {
		return !TextUtils.isEmpty(mainSwitch)
				&& mainSwitch.toLowerCase(Locale.getDefault()).equals("y") ? true
				: false;
	}

	public void setIsReceiveRequestPush(String isReceiveRequestPush) {
		this.isReceiveRequestPush = isReceiveRequestPush;
	}

	public void setIsReceiveRequestSms(String isReceiveRequestSms) {
		this.isReceiveRequestSms = isReceiveRequestSms;
	}
	public void setIsReceiveRequestVoice(String isReceiveRequestVoice){
		this.isReceiveRequestVoice = isReceiveRequestVoice;
	}

	public void setMainSwitch(String mainSwitch) {
		this.mainSwitch = mainSwitch;
	}
}
