package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class OrderApi {

	private RequestParamsBuilder client;

	public OrderApi(Context context) {
		client = new RequestParamsBuilder(context);
	}

	/**
	 * 完成服务
	 * 
	 * @param orderID
	 *            String 订单ID
	 */
	public final Map<String, String> finishService(String orderID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("orderID", orderID);
			postParams = client.buildSignedParams("order",
					"finishServiceByAunt", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取阿姨订单详细
	 * 
	 * @param auntID
	 *            String 阿姨ID
	 * @param orderID
	 *            String 订单ID
	 */
	public final Map<String, String> getAuntOrderInfo(String auntID,
			String orderID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("auntID", auntID);
			jsonObject.put("orderID", orderID);
			postParams = client.buildSignedParams("order", "getAuntOrderInfo",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
