/*
 * Turns a server reply string into a BaseResultBean with Gson, and pulls out its "data" member as
 * raw text so subclasses such as ResultService can parse it a second time into a specific type.
 */
package com.jaldevik.aunt.app.parser;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaldevik.aunt.app.bean.BaseResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	/**
	 * Returns the "data" member as a string. optString gives an empty string when the key is
	 * absent, and malformed JSON keeps the initial value.
	 */
	public static String extractData(String json) {
		JSONObject jsonObject = null;
		String data = "";
	    try {
	      jsonObject = new JSONObject(json);
	      data = jsonObject.optString("data");
	    }
	    catch (JSONException e) {
	      e.printStackTrace();
	    }
	    return data;
	  }
	
	/**
	 * Returns null when JsonSyntaxException is thrown; any other exception reaches the caller.
	 */
	public final BaseResultBean parseResult(String resultStr) {

		BaseResultBean result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(resultStr, new ResultTypeToken(this).getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	
		return result;
	}
}
