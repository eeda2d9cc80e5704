/*
 * Builds the request parameters for ContractApi.getContractInfo from one contract id, year and
 * month, on behalf of AccountDetailActivity, and hands the listeners to ApiRequest.
 */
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

	private final String contractId;
	private final String year;
	private final String month;
	final AccountDetailActivity activity;

	/**
	 * The three values are fixed when the request is built and read only when getParams() runs, so
	 * later changes in the activity never reach this request.
	 */
	AccountDetailRequest(AccountDetailActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String contractId,
			String year,
			String month) {
		super(listener, errorListener);
		this.activity = activity;
		this.contractId = contractId;
		this.year = year;
		this.month = month;
	}

	@Override
	protected final Map<String, String> getParams() {
		return new ContractApi(activity)
				.getContractInfo(TextHelper.nullToEmpty(contractId),
						TextHelper.nullToEmpty(year),
						TextHelper.nullToEmpty(month));
	}
}
