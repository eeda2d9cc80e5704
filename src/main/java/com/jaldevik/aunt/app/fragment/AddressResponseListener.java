/*
 * Handles the server's reply to an address submit. It hides the fragment's loading dialog and
 * parses the reply, then closes the host activity on success or shows a toast otherwise.
 */
package com.jaldevik.aunt.app.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

final class AddressResponseListener implements Response.Listener {

	final AddressFormFragment owner;

	AddressResponseListener(AddressFormFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(Object response) {

		String data = (String) response;
		owner.progressDialog.dismiss();
		// fetchResult may return null; a null result and an unsuccessful one both take the error
		// branch.
		BaseResultBean baseResultBean = ResultService.getInstance(owner.getActivity())
				.fetchResult(data);
		if (baseResultBean != null && baseResultBean.isSuccess()) {
			owner.getActivity().finish();
		} else {
			// Falls back to the generic server error text unless the result carries a non-empty
			// message.
			String errorMsg = owner.getString(R.string.server_error);

			if (baseResultBean != null
					&& !TextUtils.isEmpty(baseResultBean.getMsg())) {
				errorMsg = baseResultBean.getMsg();
			}

			ToastUtil.show(owner.getActivity(), errorMsg);
		}
	}

}
