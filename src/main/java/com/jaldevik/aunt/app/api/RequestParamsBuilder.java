package com.jaldevik.aunt.app.api;

import android.content.Context;
import android.text.TextUtils;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.util.AppVersionUtil;
import com.jaldevik.aunt.app.util.Md5Util;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于统一生成参数
 */
public final class RequestParamsBuilder {

	private Context context;

	private AuntApplication app;

	public RequestParamsBuilder(Context context) {
		this.context = context;
		this.app = AuntApplication.getInstance(this.context);
	}

	/**
	 * 生成带签名的请求参数
	 * 
	 * @param bean
	 * @param method
	 * @param params
	 */
	public final Map<String, String> buildSignedParams(String bean, String method, String params) {
		Map<String, String> postParams = null;
		try {
			postParams = new HashMap<String, String>();
			postParams.put("", app.getAuntId() + "");
			postParams.put("", AppVersionUtil.getVersionName(context));
			postParams.put("", AuntApplication.getToken());
			postParams.put("", AppVersionUtil.getVersionCode(context) + "");
			postParams.put("", "Android");
			postParams.put("", getSignature());
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("bean", bean);
			jsonObject.put("action", method);
			jsonObject.put("time", System.currentTimeMillis() / 1000L);
			jsonObject.put("param", params);
			postParams.put("", jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
			postParams = null;
		}
		return postParams;
	}

	private String getSignature() {
		String signSource = "";
		String account = (String) PreferencesHelper.get(
				context, "account", "");
		if (!TextUtils.isEmpty(account)) {
			signSource = account;
		} else {
			signSource = AppVersionUtil.getVersionName(context);
		}

		// 取MD5中固定位置的字符作为签名
		char[] md5Chars = Md5Util.md5(signSource + "").toCharArray();
		StringBuffer sb = new StringBuffer();
		sb.append(md5Chars[1]).append(md5Chars[4]).append(md5Chars[7]).append(md5Chars[12])
				.append(md5Chars[13]).append(md5Chars[16]).append(md5Chars[20])
				.append(md5Chars[23]);
		return sb.toString();
	}

}
