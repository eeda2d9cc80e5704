/*
 * Volley request for the order list whose parameters are built on demand in getParams.
 * OrderListApi formats them from the aunt id held by AuntApplication, using the owning fragment's
 * activity as context.
 */
package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.OrderListApi;

import java.util.Map;

final class OrderListRequest extends ApiRequest {
	final OrderListFragment owner;

	OrderListRequest(OrderListFragment fragment, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.owner = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// getActivity() is null while the fragment is detached, so building parameters relies on
		// the fragment still being attached.
		OrderListApi orderListApi = new OrderListApi(owner.getActivity());
		// The returned instance is unused; this call precedes the static getAuntId() read.
		AuntApplication.getInstance(owner.getActivity());
		return orderListApi.getOrderList(AuntApplication.getAuntId());
	}
}
