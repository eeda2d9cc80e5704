package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class ContractApi {

	private RequestParamsBuilder client;

	public ContractApi(Context mContext) {
		client = new RequestParamsBuilder(mContext);
	}

	/**
	 * 获取合同信息
	 * 
	 * @param contractID
	 *            合同ID
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 */
	public final Map<String, String> getContractInfo(String contractID,
			String year, String month) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("contractID", contractID);
			jsonObject.put("year", year);
			jsonObject.put("month", month);
			postParams = client.buildSignedParams("order", "getContractInfo",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取阿姨奖励列表
	 * 
	 * @param monthNum
	 *            月份数目
	 * @param lastMonth
	 *            上个月
	 * @param lastYear
	 *            上一年
	 * @param typesString
	 *            类型
	 */
	public final Map<String, String> getAuntRewardList(String monthNum,
			String lastMonth, String lastYear, String typesString) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("monthNum", monthNum);
			jsonObject.put("lastMonth", lastMonth);
			jsonObject.put("lastYear", lastYear);
			jsonObject.put("type", typesString);
			postParams = client.buildSignedParams("order",
					"getAuntRewardListForApp", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
