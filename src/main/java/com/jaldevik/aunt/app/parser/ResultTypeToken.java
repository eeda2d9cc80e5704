package com.jaldevik.aunt.app.parser;

import com.jaldevik.aunt.app.bean.BaseResultBean;

/**
 * Fixes the type argument to BaseResultBean; parseResult passes b() of an instance to gson.a.
 */
final class ResultTypeToken extends com.a.a.c.a<BaseResultBean> {
	final ResponseParser parser;

	ResultTypeToken(ResponseParser parser) {
		this.parser = parser;
	}

}
