/*
 * Builds GET URLs for image downloads. Each public method packs its image parameters into a JSON
 * string. buildRequestUrl wraps that string in an outer JSON object, URL-encodes it and appends it
 * to the base URL for the current path type, together with the user id, app version and token. Any
 * failure yields an empty string instead of an exception.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.config.ServerConfig;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUrlBuilder {
	
	public static String buildUpperBodyImgUrl(Context context, String userId) {
		String imageUrl = "";
		try {
			JSONObject requstJson = new JSONObject();
			requstJson.put("id", userId);
			requstJson.put("imgType", "upperBodyImg");
			// thumb is sent as the string "1", while buildAdImgUrl sends orgin as the number 1, so
			// the JSON text differs in quoting.
			requstJson.put("thumb", "1");
			
			// The inner JSON is passed as text, so it ends up as an escaped string value inside
			// the outer param field.
			imageUrl = buildRequestUrl(context, requstJson.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return imageUrl;
	}

	public static String buildAdImgUrl(Context context, String adImgName) {
		String imageUrl = "";
		try {
			JSONObject requstJson = new JSONObject();
			requstJson.put("id", adImgName);
			requstJson.put("imgType", "ad");
			requstJson.put("orgin", 1);
			
			imageUrl = buildRequestUrl(context, requstJson.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return imageUrl;
	}
	
	private static String buildRequestUrl(Context context, String paramJsonStr) {
		try {
			JSONObject paramJson = new JSONObject();
			paramJson.put("bean", "Common");
			paramJson.put("action", "getImg");
			paramJson.put("param", paramJsonStr);
			context.getApplicationContext();
			// Example: with aunt id "42" the u parameter becomes "b42". The outer JSON is
			// percent-encoded in UTF-8 so that its quotes and braces survive in the query string.
			return String.format(ServerConfig.getBaseUrl(ServerConfig.pathType)
					+ "?u=%1$s&i=%2$s&t=%3$s&p=%4$s", "b"
					+ AuntApplication.getAuntId(), AppVersionUtil.getVersionName(context),
					AuntApplication.getToken(), URLEncoder.encode(paramJson.toString(), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty string signals failure to both callers.
		return "";
	}
	
}
