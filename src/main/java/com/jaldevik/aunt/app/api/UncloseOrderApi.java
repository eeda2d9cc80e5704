package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class UncloseOrderApi {

	private RequestParamsBuilder client;

	public UncloseOrderApi(Context context) {
		client = new RequestParamsBuilder(context);
	}

	/**
	 * 获取未结订单明细
	 * 
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 */
	public final Map<String, String> getUncloseOrderDetail(String startDate,
			String endDate) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("startDate", startDate);
			jsonObject.put("endDate", endDate);
			postParams = client.buildSignedParams("order", "getUncloseOrderDetail",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
