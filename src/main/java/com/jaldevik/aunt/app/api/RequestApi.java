package com.jaldevik.aunt.app.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class RequestApi {

	private RequestParamsBuilder client;

	private Context context;

	public RequestApi(Context context) {
		client = new RequestParamsBuilder(context);
		this.context = context;
	}

	/**
	 * 阿姨我要找活
	 */
	public final Map<String, String> findWork() {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			postParams = client.buildSignedParams("aunt",
					"auntWantToFindWork", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 阿姨报名意向
	 * 
	 * @param requestID
	 *            String 需求ID
	 */
	public final Map<String, String> enrollRequest(String requestID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("requestID", requestID);
			postParams = client.buildSignedParams("aunt",
					"auntRequsetEnroll", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取阿姨需求列表
	 */
	public final Map<String, String> getRequestList(String workType,
			int nowPage, String isReport) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("stayHome", workType);
			jsonObject.put("perPage", 20);
			jsonObject.put("nowPage", nowPage);
			jsonObject.put("isReport", isReport);
			postParams = client.buildSignedParams("aunt", "getRequestList",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取所有需求数组API
	 * 
	 * @param area
	 *            String 工作地址
	 * @param stayHome
	 *            String 工作类型
	 * @param isRecommend
	 *            String 是否展示推荐
	 * @param nowPage
	 *            int 当前页码
	 */
	public final Map<String, String> getAllRequestList(String area,
			String stayHome, String isRecommend, int nowPage) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("stayHome", stayHome);
			jsonObject.put("perPage", 20);
			jsonObject.put("nowPage", nowPage);
			jsonObject.put("area", area);
			jsonObject.put("isRecommend", isRecommend);
			postParams = client
					.buildSignedParams("aunt", "auntGetAllRequestList",
							jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 编辑简历API
	 * 
	 * @param phone
	 *            String 手机号
	 * @param name
	 *            String 姓名
	 * @param address
	 *            String 地址
	 * @param language
	 *            String 语言
	 * @param workType
	 *            String 工作类型
	 */
	public final Map<String, String> editResume(String phone, String name,
			String address, String language, String workType) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mobile", phone);
			jsonObject.put("name", name);
			jsonObject.put("address", address);
			jsonObject.put("language", language);
			jsonObject.put("workType", workType);
			postParams = client.buildSignedParams("aunt", "editResume",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 获取需求
	 * 
	 * @param requestID
	 *            String 需求ID
	 */
	public final Map<String, String> getRequestInfo(String requestID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("requestID", requestID);
			postParams = client.buildSignedParams("aunt", "getRequestInfo",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 关联工作列表
	 * 
	 * @param requestID
	 *            String 需求ID
	 */
	public final Map<String, String> getRelatedWorkList(String requestID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("requestID", requestID);
			postParams = client.buildSignedParams("aunt", "getRelatedWorkList",
					jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

	/**
	 * 修改面试状态，状态固定为10
	 * 
	 * @param requestID
	 *            String 需求ID
	 */
	public final Map<String, String> changeInterviewStatus(String requestID) {
		Map<String, String> postParams = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("requestID", requestID);
			jsonObject.put("status", 10);
			postParams = client.buildSignedParams("aunt",
					"changeInterviewStatusByAunt", jsonObject.toString());
			postParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

}
