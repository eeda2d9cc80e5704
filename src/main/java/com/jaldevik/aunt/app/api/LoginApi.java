package com.jaldevik.aunt.app.api;

import android.content.Context;

import com.jaldevik.aunt.app.AuntApplication;

import java.util.Map;

import org.json.JSONObject;

public final class LoginApi {

	private RequestParamsBuilder client;

	public LoginApi(Context context) {
		client = new RequestParamsBuilder(context);
	}

	/**
	 * 发送验证码API
	 * 
	 * @param account
	 *            String 手机号
	 */
	public final Map<String, String> sendMsgNum(String account) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("account", account);
			postParams = client.buildSignedParams("aunt", "sendMsgNum",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 登录API
	 * 
	 * @param account
	 *            String 手机号
	 * @param msgNum
	 *            String 验证码
	 */
	public final Map<String, String> login(String account, String msgNum) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("account", account);
			jsonObject.put("msgNum", msgNum);
			jsonObject.put("xgPushToken",AuntApplication.pushToken);
			postParams = client.buildSignedParams("aunt", "login",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 判断系统push设置
	 * 
	 * @param pushToken
	 *            String 推送token
	 */
	public final Map<String, String> checkSystemPush(String pushToken) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xgPushToken", pushToken);
			postParams = client.buildSignedParams("common",
					"checkAuntSystemPush", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 发送语音验证码
	 * 
	 * @param account
	 *            String 手机号
	 */

	public final Map<String, String> sendVoiceCode(String account) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("account", account);
			postParams = client.buildSignedParams("common",
					"sendVoiceCode", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
