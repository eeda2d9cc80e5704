package com.jaldevik.aunt.app.api;

import android.content.Context;

import com.b.auntlog.AuntLogBean;
import com.jaldevik.aunt.app.AuntApplication;

import java.util.Map;

import org.json.JSONObject;

public final class AuntApi {

	private RequestParamsBuilder client;

	private AuntApplication app;

	private Context context;

	public AuntApi(Context context) {
		client = new RequestParamsBuilder(context);
		this.context = context;
		this.app = (AuntApplication) context.getApplicationContext();
	}

	/**
	 * 阿姨中心
	 */
	public final Map<String, String> getAuntCenter() {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("auntID", app.getAuntId());
			postParams = client.buildSignedParams("aunt", "auntCenter",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取消息列表
	 */
	public final Map<String, String> getAuntMessages(int nowPage) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("auntID", app.getAuntId());
			jsonObject.put("perPage", 20);
			jsonObject.put("nowPage", nowPage);
			postParams = client.buildSignedParams("aunt", "auntMessage",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 阿姨提交通话记录
	 * 
	 * @param auntLogBean
	 *            AuntLogBean
	 */
	public final Map<String, String> addConversation(AuntLogBean auntLogBean) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("telephone", auntLogBean.getPhone());
			jsonObject.put("startTime", auntLogBean.getStartTime());
			jsonObject.put("endTime", auntLogBean.getEndTime());
			jsonObject.put("type", auntLogBean.getUser());
			jsonObject.put("systemDuration", auntLogBean.getCallDuration());
			postParams = client.buildSignedParams("aunt",
					"addAuntConversation", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 阿姨预约
	 * 
	 * @param appointStationID
	 *            String 预约工位ID
	 * @param appointTime
	 *            String 预约时间
	 */
	public final Map<String, String> makeAppoint(String appointStationID,
			String appointTime) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("appointStationID", appointStationID);
			jsonObject.put("appointTime", appointTime);
			postParams = client.buildSignedParams("aunt", "auntMakeAppoint",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 阿姨通知设置
	 * 
	 * @param mainSwitch
	 *            String 主开关
	 * @param isReceiveRequestSms
	 *            String 短信
	 * @param isReceiveRequestPush
	 *            String 推送
	 * @param isReceiveRequestVoice
	 *            String 语音
	 */
	public final Map<String, String> setReceiveRequestNotice(String mainSwitch,
			String isReceiveRequestSms, String isReceiveRequestPush,
			String isReceiveRequestVoice) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mainSwitch", mainSwitch);
			jsonObject.put("isReceiveRequestSms", isReceiveRequestSms);
			jsonObject.put("isReceiveRequestPush", isReceiveRequestPush);
			jsonObject.put("isReceiveRequestVoice", isReceiveRequestVoice);
			postParams = client.buildSignedParams("aunt",
					"setReceiveRequestNotice", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 退出登录
	 */
	public final Map<String, String> logout() {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			postParams = client.buildSignedParams("aunt", "logout",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取阿姨分享次数
	 */
	public final Map<String, String> getReportNumByShare() {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			postParams = client.buildSignedParams("aunt",
					"auntGetReportNumByshare", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	public final Map<String, String> getSystemSet() {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			postParams = client.buildSignedParams("aunt",
					"getAuntSystemSet", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
