package com.jaldevik.aunt.app.parser;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.BaseResultBean;

/**
 * Fixes the type argument to BaseResultBean; parseResult passes getType() of an instance to
 * Gson.fromJson.
 */
final class ResultTypeToken extends TypeToken<BaseResultBean> {
	final ResponseParser parser;

	ResultTypeToken(ResponseParser parser) {
		this.parser = parser;
	}

}
