package com.jaldevik.aunt.app.api;

import android.content.Context;

import com.jaldevik.aunt.app.util.PreferencesHelper;

import java.util.Map;

import org.json.JSONObject;

public final class OrderListApi {

	private RequestParamsBuilder client;

	private Context context;

	public OrderListApi(Context context) {
		client = new RequestParamsBuilder(context);
		this.context = context;
	}

	/**
	 * 获取阿姨订单列表
	 * 
	 * @param auntID
	 *            String 阿姨ID
	 */
	public final Map<String, String> getOrderList(String auntID) {
		Map<String, String> postParams = null;

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("auntID", auntID);
			jsonObject.put("time", PreferencesHelper.get(context,
					"LastGetOrderTime", "0"));
			PreferencesHelper.put(
					context,
					"LastGetOrderTime",
					new StringBuilder().append(System.currentTimeMillis() / 1000)
							.toString());
			postParams = client.buildSignedParams("order", "getAuntOrderList",
					jsonObject.toString());
			postParams.toString();
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
