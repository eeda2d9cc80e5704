/*
 * A request carrying the form's phone, name, address, time slots and weekdays. Its parameters are
 * built only when getParams is called, through RequestApi.editResume with the owner's activity.
 */
package com.jaldevik.aunt.app.fragment;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

final class AddressSubmitRequest extends ApiRequest {

	final AddressFormFragment owner;
	private final String phone;
	private final String name;
	private final String address;
	/**
	 * Holds comma-separated picker indices such as "0,2"; weekdays uses the same format.
	 */
	private final String timeSlots;
	private final String weekdays;

	AddressSubmitRequest(AddressFormFragment owner, Response.Listener listener, Response.ErrorListener errorListener, String phone, String name, String address, String timeSlots, String weekdays) {
		super(listener, errorListener);
		this.owner = owner;
		this.phone = phone;
		this.name = name;
		this.address = address;
		this.timeSlots = timeSlots;
		this.weekdays = weekdays;
	}

	@Override
	protected final Map<String, String> getParams() {
		// Needs the owner still attached, since each call builds a new RequestApi from its
		// activity.
		Map<String, String> params = new RequestApi(owner.getActivity()).editResume(phone, name,
				address, timeSlots, this.weekdays);
		return params;
	}

}
