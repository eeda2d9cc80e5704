package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.ContractApi;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.Map;

/**
 * Holds three strings for ContractApi.getContractInfo; each passes through TextHelper.nullToEmpty
 * when getParams() builds the map.
 */
final class AccountDetailRequest extends
		ApiRequest {

	private final String first;
	private final String second;
	private final String third;
	final AccountDetailActivity activity;

	AccountDetailRequest(AccountDetailActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String first,
			String second,
			String third) {
		super(listener, errorListener);
		this.activity = activity;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	protected final Map<String, String> getParams() {
		return new ContractApi(activity)
				.getContractInfo(TextHelper.nullToEmpty(first),
						TextHelper.nullToEmpty(second),
						TextHelper.nullToEmpty(third));
	}
}
