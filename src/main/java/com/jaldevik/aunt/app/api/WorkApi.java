package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class WorkApi {

	private RequestParamsBuilder client;

	public WorkApi(Context context) {
		client = new RequestParamsBuilder(context);
	}

	/**
	 * 获取工作明细
	 * 
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 */
	public final Map<String, String> getWorkDetail(String startDate,
			String endDate) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("startDate", startDate);
			jsonObject.put("endDate", endDate);
			postParams = client.buildSignedParams("order", "getWorkDetail",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取周期工作明细
	 * 
	 * @param year
	 *            年
	 * @param month
	 *            月
	 */
	public final Map<String, String> getCycleWorkDetail(String year, String month) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("year", year);
			jsonObject.put("month", month);
			postParams = client.buildSignedParams("order",
					"getCycleWorkDetail", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
