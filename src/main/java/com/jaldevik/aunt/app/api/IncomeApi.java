package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class IncomeApi {

	private RequestParamsBuilder client;

	public IncomeApi(Context context) {
		client = new RequestParamsBuilder(context);
	}

	/**
	 * 获取阿姨收入明细
	 * 
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 */
	public final Map<String, String> getIncomeDetail(String startDate,
			String endDate) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("startDate", startDate);
			jsonObject.put("endDate", endDate);
			postParams = client.buildSignedParams("order", "getIncomeDetail",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
