package com.jaldevik.aunt.app.api;

import android.content.Context;

import com.jaldevik.aunt.app.AuntApplication;

import java.util.Map;

import org.json.JSONObject;

public final class SystemApi {

	private RequestParamsBuilder client;

	private AuntApplication app;

	private Context context;

	public SystemApi(Context context) {
		client = new RequestParamsBuilder(context);
		this.context = context;
		this.app = (AuntApplication) context.getApplicationContext();
	}

	/**
	 * 获取系统消息
	 * 
	 * @param systemMsgVersion
	 *            String 版本
	 */
	public final Map<String, String> getSystem(String systemMsgVersion) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("systemMsgVersion", systemMsgVersion);
			jsonObject.put("plan", 3);
			postParams = client.buildSignedParams("common", "getSystem",
					jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 提交建议
	 * 
	 * @param feedback
	 *            String 反馈内容
	 * @param contact
	 *            String 联系方式
	 */
	public final Map<String, String> feedback(String feedback, String contact) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("feedback", feedback);
			jsonObject.put("contact", contact);
			postParams = client.buildSignedParams("common", "feedback",
					jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
