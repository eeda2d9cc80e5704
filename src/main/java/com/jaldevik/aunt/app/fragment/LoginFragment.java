/*
 * Runs the phone-and-SMS-code login. Tapping the get-code text validates the phone, starts a
 * resend countdown and sends a VerificationCodeRequest, while an SMS observer fills the code box;
 * tapping login sends a LoginRequest. Both requests read phone, verifyCode and requestBuilder from
 * this fragment when Volley asks for their parameters, so checkInput must run before they are
 * queued. Both replies go to LoginResponseListener, which uses progressDialog, codeSender,
 * firstLogin and mainActivity. All requests share the className tag, which onPause and onDestroy
 * cancel.
 */
package com.jaldevik.aunt.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.ContactServiceActivity;
import com.jaldevik.aunt.app.activity.EnvironmentChangeActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.api.LoginApi;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.receiver.SmsCodeObserver;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.KeyboardUtil;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.PhoneValidator;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.jaldevik.aunt.app.verify.CodeSender;
import com.jaldevik.aunt.app.widget.LoadingDialog;
import com.jaldevik.aunt.app.widget.ReSizeLayout;
import com.jaldevik.aunt.app.widget.ResendCountDownTimer;
import com.jaldevik.aunt.app.widget.SizeChangedListener;
import com.umeng.analytics.MobclickAgent;

public final class LoginFragment extends BaseFragment implements SizeChangedListener {
	private Button loginButton;
	/**
	 * Package-visible, like the other unmodified fields, so the request, listener and runnable
	 * classes can read them.
	 */
	String phone;
	private EditText phoneEdit;
	LoadingDialog progressDialog;
	private TextView getCodeView;
	String verifyCode;
	private View rootView;
	LoginApi requestBuilder;
	private EditText codeEdit;
	private SmsCodeObserver smsObserver;
	ReSizeLayout resizeLayout;
	CodeSender codeSender;
	MainActivity mainActivity = null;
	boolean firstLogin;
	/**
	 * Posts the scroll so it runs after onSizeChanged returns rather than during it.
	 */
	private Handler scrollHandler = new Handler();
	
	/**
	 * Stores the trimmed phone, and in code mode the trimmed code, into fields the requests read
	 * later. With a code, both values need only be non-empty; without one, the phone must also
	 * pass PhoneValidator.
	 */
	private boolean checkInput(boolean withCode) {
		phone = phoneEdit.getText().toString().trim();

		if (withCode) {
			verifyCode = codeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
				return false;
			}
		} else if (TextUtils.isEmpty(phone) || !PhoneValidator.isValidPhone(phone)) {
			return false;
		}
		return true;
	}

	@Override
	protected final Response.Listener<String> createRequestListener(int what) {
		return new LoginResponseListener(this, what);
	}

	@Override
	public final void onSizeChanged(int oldHeight, int newHeight) {
		// Scroll the layout so the login button stays visible when the layout shrinks
		int scrollY = 0;
		// Scrolls only when newHeight < oldHeight. For example, button top 900, oldHeight 1200,
		// newHeight 700 and height 100 give 900 - 500 + 100 = 500.
		int[] loginLocation = new int[2];
		loginButton.getLocationInWindow(loginLocation);
		scrollY = loginLocation[1] - (oldHeight - newHeight) + loginButton.getHeight();
		if (newHeight < oldHeight) {
			scrollHandler.post(new ScrollRunnable(this, scrollY));
		}
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.get_code_text:
			// A new observer is registered on every tap, and it fills codeEdit. The previous one is
			// unregistered first, so onPause has only the latest to unregister.
			if (smsObserver != null) {
				getActivity().getContentResolver().unregisterContentObserver(
						smsObserver);
			}
			smsObserver = new SmsCodeObserver(getActivity(), new Handler(), codeEdit);
			// Watches the SMS provider URI and, because of the true flag, all URIs beneath it.
			getActivity().getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, smsObserver);

			// The observer stays registered even when the phone fails validation.
			if (!checkInput(false)) {
				ToastUtil.show(getActivity(), R.string.phone_input_hint);
			} else {
				progressDialog.show();
				// The countdown starts as soon as the request is queued, before any reply.
				new ResendCountDownTimer(getCodeView).start();
				RequestManager.getInstance().addRequest(false,
						className, new VerificationCodeRequest(this, createRequestListener(0),
								createErrorListener(true, getActivity())));
			}
			// Saves whatever phone checkInput read, even an invalid one, as "account", which later
			// prefills this screen and the address form.
			PreferencesHelper.put(getActivity(), "account",
					phone);
			break;
		case R.id.login_layout:
			KeyboardUtil.hideKeyboard(getActivity(), phoneEdit);
			KeyboardUtil.hideKeyboard(getActivity(), codeEdit);
			// Only emptiness of the phone and code is checked here; the phone format is validated
			// only on the get-code path.
			if (!checkInput(true)) {
				ToastUtil.show(getActivity(), R.string.phone_input_hint);
				return;
			} else {
				PreferencesHelper.put(getActivity(), "account",
						phone);
				progressDialog.show();
				progressDialog.updateMessage();
				RequestManager.getInstance().addRequest(false,
						className,
						new LoginRequest(this, createRequestListener(1),
								createErrorListener(true, getActivity())));
			}
			break;
		case R.id.contact_service_layout:
			intent = new Intent(getActivity(), ContactServiceActivity.class);
			intent.putExtra("isPutPhone", true);
			// Passes the raw, untrimmed text of the phone box.
			intent.putExtra("phone", phoneEdit.getText().toString());
			startActivity(intent);
			break;
		case R.id.hint_text:
			PhoneCallHelper.showCallDialog(
					getActivity(),
					getString(R.string.dialog_content_dial_service_number)
							+ "400-000-0001",
					"400-000-0001");
			break;
		case R.id.login_envir_choose_layout:
			// With no break, this falls into default, which does nothing.
			ActivityNavigator.startActivity(
					getActivity(), EnvironmentChangeActivity.class);
		default:
			break;
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Set before any request, since it tags the requests and names the analytics page.
		className = "LoginFragment";
		rootView = inflater.inflate(R.layout.fragment_login, container, false);
		// The host must be a MainActivity, because the lines below use its title and hint views
		// unconditionally.
		if (getActivity() instanceof MainActivity) {
			mainActivity = (MainActivity) getActivity();
		}
		mainActivity.subtitleText.setVisibility(View.GONE);
		mainActivity.titleText.setText(R.string.title_login_register);
		mainActivity.hintText.setText(R.string.hint_service_call);
		requestBuilder = new LoginApi(getActivity());
		progressDialog = new LoadingDialog(getActivity());
		phoneEdit = (EditText) rootView.findViewById(R.id.login_phone_edit);
		codeEdit = (EditText) rootView.findViewById(R.id.code_edit);
		getCodeView = (TextView) rootView.findViewById(R.id.get_code_text);
		loginButton = (Button) rootView.findViewById(R.id.login_layout);
		resizeLayout = (ReSizeLayout) rootView.findViewById(R.id.login_root_layout);
		resizeLayout.setOnSizeChangedListener(this);
		phone = String.valueOf(PreferencesHelper.get(getActivity(),
				"account", ""));
		phoneEdit.setText(phone);
		loginButton.setOnClickListener(this);
		getCodeView.setOnClickListener(this);
		rootView.findViewById(R.id.contact_service_layout).setOnClickListener(this);
		rootView.findViewById(R.id.login_envir_choose_layout).setOnClickListener(this);
		mainActivity.hintText.setOnClickListener(this);
		mainActivity.hintText.setVisibility(View.GONE);
		// LoginResponseListener calls showLoadingDelayed on this sender after a code is sent
		// successfully.
		codeSender = new CodeSender(getActivity(), phoneEdit, rootView);
		return rootView;
	}

	@Override
	public final void onDestroy() {
		RequestManager.getInstance().cancelAll(className);
		// Sets codeSender's cancelled flag after the pending requests are cancelled.
		codeSender.cancelled = true;
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(className);
		// Cancels this tag on every pause as well as on destroy; the observer is unregistered but
		// the field is kept, and onClick unregisters it again before replacing it.
		RequestManager.getInstance().cancelAll(className);
		if (smsObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(
					smsObserver);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause for Umeng page tracking.
		MobclickAgent.onPageStart(className);
	}
}
