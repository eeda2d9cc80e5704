/*
 * Collects a name, phone, address and a set of chosen weekdays and time slots, checks each in
 * turn, and submits them as one request. onCreateView inflates the layout, prefills the phone from
 * the "account" preference, and gathers the seven weekday pickers and the four time pickers into
 * arrays whose positions become the submitted indices. Tapping the address opens AddressActivity
 * for a result that fills the address view. Tapping submit shows progressDialog and queues an
 * AddressSubmitRequest tagged with TAG, and AddressResponseListener later dismisses that dialog.
 * onDestroy cancels any request still pending under the same tag.
 */
package com.jaldevik.aunt.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.AddressActivity;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.jaldevik.aunt.app.widget.LoadingDialog;
import com.jaldevik.aunt.app.widget.PickerView;

public class AddressFormFragment extends BaseFragment {
	/**
	 * Tags every submit request so onDestroy can cancel them together with cancelAll.
	 */
	private static final String TAG = AddressFormFragment.class
			.getSimpleName();
	private View rootView;
	private EditText nameEdit;
	private EditText phoneEdit;
	private TextView addressView;
	private Button submitButton;
	private PickerView[] weekdayPickers;
	private PickerView[] timePickers;
	/**
	 * Package-visible so AddressResponseListener can dismiss it once the server answers.
	 */
	LoadingDialog progressDialog;

	/**
	 * Looks up views in the inflated layout, so it works only after onCreateView has set rootView.
	 */
	private View findView(int id) {
		return rootView.findViewById(id);
	}

	@Override
	protected final Response.Listener<String> createRequestListener(int what) {
		return new AddressResponseListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked. When it equals 1000, the "address" extra replaces the
		// shown address, and a null extra is shown as empty text.
		if (resultCode == 1000) {
			String address = data.getStringExtra("address");
			addressView.setText(TextHelper.nullToEmpty(address));
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.address_text:
			intent = new Intent(getActivity(), AddressActivity.class);
			startActivityForResult(intent, 1000);
			break;
		case R.id.submit_button:
			String name = nameEdit.getText().toString();

			if (TextUtils.isEmpty(name)) {
				ToastUtil.show(getActivity(), R.string.name_hint);
				return;
			}
			final String phone = phoneEdit.getText().toString();
			final String address = addressView.getText().toString();
			// The hint string counts as no address, since the address view may still be showing
			// it.
			if (TextUtils.isEmpty(address)
					|| address.equals(getString(R.string.address_hint))) {
				ToastUtil.show(getActivity(), R.string.resume_address_hint);
				return;
			}

			// Each active picker adds its index and a comma; for example, Monday, Wednesday and
			// Sunday give "0,2,6,".
			StringBuffer weekdayValue = new StringBuffer();
			for (int i = 0; i < weekdayPickers.length; i++) {
				PickerView pickerView = weekdayPickers[i];
				if (pickerView.isActive()) {
					weekdayValue.append(i).append(",");
				}
			}

			if (TextUtils.isEmpty(weekdayValue)) {
				ToastUtil.show(getActivity(), R.string.weekday_not_check);
				return;
			}

			StringBuffer timeValue = new StringBuffer();
			for (int i = 0; i < timePickers.length; i++) {
				PickerView pickerView = timePickers[i];
				if (pickerView.isActive()) {
					timeValue.append(i).append(",");
				}
			}

			if (TextUtils.isEmpty(timeValue)) {
				ToastUtil.show(getActivity(), R.string.service_time_not_check);
				return;
			}

			// Drops the trailing comma, so "0,2,6," becomes "0,2,6". The emptiness checks above
			// guarantee there is at least one character to remove.
			final String weekday = weekdayValue.toString().substring(0,
					weekdayValue.length() - 1);
			final String time = timeValue.toString().substring(0,
					timeValue.length() - 1);
			// The dialog stays up until AddressResponseListener dismisses it when a response
			// arrives.
			progressDialog.show();
			RequestManager.getInstance()
					.addRequest(
							false,
							TAG,
							new AddressSubmitRequest(this,
									createRequestListener(0),
									createErrorListener(false, getActivity()),
									phone, name, address, time,
									weekday));
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_addressform, container,
				false);
		progressDialog = new LoadingDialog(getActivity());
		nameEdit = (EditText) findView(R.id.name_edit);
		phoneEdit = (EditText) findView(R.id.phone_edit);
		// The "account" preference is the one LoginFragment writes when the user asks for a code
		// or logs in.
		String phone = (String) PreferencesHelper.get(getActivity(),
				"account", "");
		phoneEdit.setText(TextHelper.nullToEmpty(phone));
		addressView = (TextView) findView(R.id.address_text);
		addressView.setOnClickListener(this);
		submitButton = (Button) findView(R.id.submit_button);
		submitButton.setOnClickListener(this);
		// The array order fixes the submitted indices: Monday is 0 and Sunday is 6.
		weekdayPickers = new PickerView[] {
				((PickerView) findView(R.id.mon_value_picker)),
				((PickerView) findView(R.id.tue_value_picker)),
				((PickerView) findView(R.id.wed_value_picker)),
				((PickerView) findView(R.id.thur_value_picker)),
				((PickerView) findView(R.id.fri_value_picker)),
				((PickerView) findView(R.id.sat_value_picker)),
				((PickerView) findView(R.id.sun_value_picker)) };
		// These four pickers are sent as indices 0 to 3, in this order.
		timePickers = new PickerView[] {
				((PickerView) findView(R.id.forenoon_value_picker)),
				((PickerView) findView(R.id.afternoon_value_picker)),
				((PickerView) findView(R.id.evening_value_picker)),
				((PickerView) findView(R.id.extra_value_picker)) };
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Cancels any submit still in flight under TAG before the fragment goes away.
		RequestManager.getInstance().cancelAll(TAG);
		super.onDestroy();
	}
}
