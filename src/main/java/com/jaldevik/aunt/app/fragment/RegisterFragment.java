/*
 * First registration step: an agreement checkbox, a link to the agreement page and a register
 * button. Toggling the box enables or disables the button. Pressing register asks the host
 * RegisterActvity to show its data-input fragment, and the link opens WebViewActivity with the
 * agreement page in the "URL" extra.
 */
package com.jaldevik.aunt.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.RegisterActvity;
import com.jaldevik.aunt.app.activity.WebViewActivity;

/**
 * 注册碎片
 * 
 */
public final class RegisterFragment extends BaseFragment implements
		CompoundButton.OnCheckedChangeListener {
	private View rootView;
	private Button registerButton;
	
	@Override
	public void onCheckedChanged(CompoundButton cb, boolean checked) {
		registerButton.setEnabled(checked);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnRegister:
			((RegisterActvity) getActivity()).showInputDataFragment();
			break;
		case R.id.tvContract:
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("URL", "http://api.example/mobile/auntAgreement.html");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_register, container,
				false);
		registerButton = (Button) rootView.findViewById(R.id.btnRegister);
		registerButton.setOnClickListener(this);
		rootView.findViewById(R.id.tvContract).setOnClickListener(this);
		CheckBox cbAgreement = (CheckBox) rootView
				.findViewById(R.id.cbAgreement);
		// The box is checked before the listener is attached, so onCheckedChanged does not run
		// here and the button keeps its layout-defined enabled state until the first toggle.
		cbAgreement.setChecked(true);
		cbAgreement.setOnCheckedChangeListener(this);
		return rootView;
	}
}
