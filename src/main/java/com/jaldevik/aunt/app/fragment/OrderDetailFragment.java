/*
 * Displays a client's name, phone and address passed in as fragment arguments, and offers a call
 * button. onCreateView reads the arguments and hides phone and call button when the phone is empty
 * or the status is one of "8", "9" or "10". onClick opens a call dialog only if the stored number
 * passes PhoneValidator.
 */
package com.jaldevik.aunt.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.PhoneValidator;

/**
 * 订单服务地点详细地址
 * 
 */
public final class OrderDetailFragment extends BaseFragment {

	private String clientTel;
	private View rootView;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnMakeCall:
			// The empty check runs first, so PhoneValidator never receives null or an empty
			// string; the number is both appended to the dialog message and passed as the number
			// to dial.
			if (!TextUtils.isEmpty(clientTel) && PhoneValidator.isValidPhone(clientTel)) {
				PhoneCallHelper.showCallDialog(
						getActivity(),
						getString(R.string.dialog_message_call) + clientTel,
						clientTel);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_order_detail, container,
				false);
		// getArguments() must be non-null, so the fragment has to be created with a Bundle; a
		// missing key yields null text.
		String clientName = getArguments().getString("clientName");// 名称
		clientTel = getArguments().getString("clientTel");// 联系电话
		String clientAdds = getArguments().getString("clientAddress");// 地址
		String orderStatus = getArguments().getString("orderStatus");// 状态码
		
		TextView tvClientName = (TextView) rootView.findViewById(R.id.tvClientName);
		TextView tvClientTel = (TextView) rootView.findViewById(R.id.tvClientTel);
		TextView btnMakeCall = (TextView) rootView.findViewById(R.id.btnMakeCall);
		TextView tvClientAdds = (TextView) rootView.findViewById(R.id.tvClientAdds);
		
		tvClientName.setText(clientName);
		tvClientTel.setText(clientTel);
		tvClientAdds.setText(clientAdds);
		// Example: tel "123" with status "9" hides both views; tel "123" with status "3" or null
		// shows both.
		if (TextUtils.isEmpty(clientTel) || 
				(!TextUtils.isEmpty(orderStatus) && (orderStatus.equals("8")
				|| orderStatus.equals("9") || orderStatus.equals("10")))) {
			tvClientTel.setVisibility(View.GONE);
			btnMakeCall.setVisibility(View.GONE);
		} else {
			tvClientTel.setVisibility(View.VISIBLE);
			btnMakeCall.setVisibility(View.VISIBLE);
		}
		// The listener is attached even when the button is hidden, and onClick re-checks the
		// number anyway.
		btnMakeCall.setOnClickListener(this);
		return rootView;
	}

}
