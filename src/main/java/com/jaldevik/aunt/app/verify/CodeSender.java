package com.jaldevik.aunt.app.verify;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PhoneValidator;
import com.jaldevik.aunt.app.util.ToastUtil;

public class CodeSender implements View.OnClickListener {

	private static final String TAG = CodeSender.class.getSimpleName();

	Activity activity;

	public View root;

	public boolean cancelled;

	private EditText input;

	View loadingView;

	Button sendButton;

	public CodeSender(Activity activity, EditText editText, View view) {
		this.activity = activity;
		this.cancelled = false;
		this.input = editText;
		this.root = view;

		loadingView = root.findViewById(R.id.account_loading);
		sendButton = (Button) root.findViewById(R.id.send_code);
		sendButton.setOnClickListener(this);

	}

	Handler handler = new ShowViewHandler(this);

	public final void showLoadingDelayed() {
		handler.sendEmptyMessageDelayed(0, 10000);
	}

	@Override
	public void onClick(View v) {
		String account = input.getText().toString();
		if (TextUtils.isEmpty(account) || !PhoneValidator.isValidPhone(account)) {
			ToastUtil.show(activity, R.string.phone_num_error);
		} else {
			v.setEnabled(false);
			VoiceCodeRequest voiceCodeRequest = new VoiceCodeRequest(this,
					new SuccessListener(this), new ErrorListener(this), account);
			RequestManager.getInstance().addRequest(false, TAG,
					voiceCodeRequest);

		}

	}

}
