/*
 * Feedback form that sends the entered text and an optional phone number through
 * ContactServiceRequest; ContactServiceListener handles the response. showResultDialog reports the
 * outcome, and the Boolean tag on its confirm button decides in onClick whether the screen closes.
 * Requests are tagged with the simple class name and cancelled in onDestroy.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.dialog.PromptDialog;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.widget.LoadingDialog;

/**
 * 联系客服
 */
public class ContactServiceActivity extends BaseActivity {
	private TextView hotlineView;
	private EditText contentEdit;
	private Button submitButton;
	LoadingDialog loadingDialog;
	PromptDialog resultDialog;
	/**
	 * Read from the isPutPhone extra; controls whether the phone field is shown and prefilled.
	 */
	private boolean isPutPhone;
	private String hint;
	private int type;
	private EditText phoneEdit;
	
	// 提示提交结果，成功时点击确认后关闭界面
	static void showResultDialog(ContactServiceActivity activity, boolean isSuccess) {
		// The dialog is created once and reused. The activity is passed as its click listener, so
		// confirm taps arrive in onClick as dialog_prompt_confirm.
		if(activity.resultDialog == null) {
			activity.resultDialog = new PromptDialog(activity, activity);
		}
		activity.resultDialog.show();
		activity.resultDialog.setTitle(isSuccess ? R.string.text_submit_succeed : R.string.text_submit_failed);
		// onClick reads this tag to decide whether to close the screen.
		activity.resultDialog.getConfirmButton().setTag(Boolean.valueOf(isSuccess));
		activity.resultDialog.hideCancelButton();
		activity.resultDialog.setConfirmText(R.string.text_confirm);
	}
	
	@Override
	public final Response.Listener<String> createResponseListener(int type) {
		return new ContactServiceListener(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_service);
		type = getIntent().getIntExtra("type", 2);
		hint = getString(R.string.text_enter_how_to_use_and_advice);
		isPutPhone = getIntent().getBooleanExtra("isPutPhone", false);
		String phone = getIntent().getStringExtra("phone");
		
		((TextView)findViewById(R.id.text_title)).setText(R.string.title_contact_service);
		
		//联系方式
		hotlineView = (TextView)findViewById(R.id.btn_service_telephone);
		Spanned spanned = Html.fromHtml("<u>400-000-0000</u>");
		hotlineView.setOnClickListener(this);
		// append keeps the view's existing label and adds the underlined hotline after it.
		hotlineView.append(TextHelper.highlightColor(spanned, 0, spanned.length(), getResources().getColor(R.color.keg_text_gree)));
		
		View btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnBack.setVisibility(View.VISIBLE);
		
		contentEdit = (EditText)findViewById(R.id.edit_comment_content);
		
		phoneEdit = (EditText)findViewById(R.id.edit_comment_phone);
		phoneEdit.setVisibility(isPutPhone ? View.VISIBLE : View.GONE);
		if(isPutPhone) {
			// Prefills the phone extra only when the field is visible.
			phoneEdit.setText(phone);
		}
		contentEdit.setHint(hint);
		
		submitButton = (Button)findViewById(R.id.btn_submit_content);
		submitButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
	}
	

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelAll(getClass().getSimpleName());
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		String content;
		String phone;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.dialog_prompt_confirm:
			// A true tag, set on success, finishes the screen. The dialog is dismissed in both
			// cases.
			if((Boolean)v.getTag()) {
				finish();
			}
			resultDialog.dismiss();
			break;
		case R.id.btn_service_telephone:
			PhoneCallHelper.showCallDialog(this, getString(R.string.call_service_hotline), "400-000-0000");
			break;
		case R.id.btn_submit_content:
			content = contentEdit.getText().toString();
			if(TextUtils.isEmpty(content)) {
				// Empty input is replaced with the hint text, so the request never carries empty
				// content.
				content = hint;
			}
			// The field is read even when hidden, so a hidden, unfilled field sends an empty
			// string.
			phone = TextHelper.nullToEmpty(phoneEdit.getText().toString());
			loadingDialog.show();
			// The tag matches the one cancelled in onDestroy.
			RequestManager.getInstance().addRequest(false, getClass().getSimpleName(), new ContactServiceRequest(this, createResponseListener(0), createErrorListener(true, this), content, phone));
			break;
		}
	}
}
