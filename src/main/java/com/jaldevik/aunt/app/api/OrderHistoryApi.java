package com.jaldevik.aunt.app.api;

import android.content.Context;

import com.jaldevik.aunt.app.AuntApplication;

import java.util.Map;

import org.json.JSONObject;

public final class OrderHistoryApi {

	private RequestParamsBuilder client;

	private String auntId;

	public OrderHistoryApi(Context context) {
		client = new RequestParamsBuilder(context);
		auntId = AuntApplication.getInstance(context).getAuntId();
	}

	/**
	 * 获取阿姨历史订单列表
	 * 
	 * @param clientType
	 *            查询条件
	 * @param orderId
	 *            订单ID
	 * @param nowPage
	 *            当前页码
	 */
	public final Map<String, String> getAuntHistoryOrderList(String clientType,
			String orderId,int nowPage) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("auntID", auntId);
			jsonObject.put("clientType", clientType);
			jsonObject.put("orderID", orderId);
			jsonObject.put("perPage", 20);
			jsonObject.put("nowPage", nowPage);
			postParams = client.buildSignedParams("order", "getAuntHistoryOrderList", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
