/*
 * Shows the aunt's application status. onCreate reloads the saved AuntInfoBean from ObjectPrefs
 * into AuntApplication and chooses the headline, description and button label from its resume
 * status. It then sends ApplySucceedRequest, whose response goes to ApplySucceedResponseListener.
 * All clicks come through onClick. The main button opens a share sheet when the status is 11 or
 * higher and otherwise returns to MainActivity. The hotline opens a call dialog, and the share
 * buttons send the intent-supplied links to WeChat, QQ or SMS. An SMS content observer registered
 * in onCreate is unregistered in onDestroy, which also cancels requests tagged activityName.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.receiver.SentSmsObserver;
import com.jaldevik.aunt.app.sms.QqShareHelper;
import com.jaldevik.aunt.app.sms.WeChatShare;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.widget.ActionPopupWindow;
import com.tencent.tauth.Tencent;

/*
 * 报名成功
 */
public class ApplySucceedActivity extends BaseActivity {

	private TextView statusView;
	private TextView descView;
	private TextView phoneView;
	private String phone;//热线电话
	private Button actionButton;
	private AuntInfoBean auntInfo;
	/**
	 * Created on the first tap of the main button, anchored to actionButton, and reused on later
	 * taps.
	 */
	private ActionPopupWindow actionSheet;
	/**
	 * Inflated once in onCreate. Its four share buttons route their clicks back to this activity's
	 * onClick.
	 */
	private View actionSheetView;
	private SentSmsObserver smsObserver;
	/**
	 * The short link goes into the SMS body; the long link is used for WeChat and QQ.
	 */
	private String shortShareLink;
	private String longShareLink;
	
	String requestId;
	ListView listView;
	LinearLayout container;
	@Override
	protected final Response.Listener<String> createResponseListener(int type) {
		// Ignores type and returns a new listener bound to this activity on every call.
		return new ApplySucceedResponseListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_succeed);
		requestId = getIntent().getStringExtra("requestID");
		listView = (ListView) findViewById(R.id.list_apply);
		container = (LinearLayout) findViewById(R.id.container);
		
		// The persisted copy also replaces the app-wide field. It may be null when nothing was
		// saved, which the code below handles as "not registered".
		AuntApplication.auntInfoBean = (AuntInfoBean)ObjectPrefs.getObject("auntInfoBean", this);
		auntInfo = AuntApplication.auntInfoBean;
		
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnBack.setVisibility(View.VISIBLE);
		
		shortShareLink = getIntent().getStringExtra("shortShareLink");
		longShareLink = getIntent().getStringExtra("longShareLink");
		
		statusView = (TextView)findViewById(R.id.text_apply_status);
		descView = (TextView)findViewById(R.id.text_apply_status_desc);
		phoneView = (TextView)findViewById(R.id.btn_call_phone);
		((TextView)findViewById(R.id.text_title)).setText(R.string.apply_event);
		
		// Falls back to the default hotline when there is no info or the custom phone is empty.
		phone = (auntInfo == null || TextUtils.isEmpty(auntInfo.getCustomPhone())) ? "400-000-0000" : auntInfo.getCustomPhone();
		Spanned spanned = Html.fromHtml(getString(R.string.contact_hotline) + "<u>" + phone + "</u>");
		// Html.fromHtml drops the <u> tags, so the last phone.length() characters are exactly the
		// number. For the 12-character default, the final 12 characters are coloured.
		phoneView.setText(TextHelper.highlightColor(spanned, spanned.length() - phone.length(), spanned.length(), getResources().getColor(R.color.green_alpha)));
		phoneView.setOnClickListener(this);
		
		actionButton = (Button)findViewById(R.id.btn_to_upload);
		actionButton.setOnClickListener(this);
		
		CharSequence content = "";
		String appointStation = "";
		long appointTime = 0;
		int resumeStatus = 0;
		if(auntInfo != null) {
			appointStation = TextHelper.nullToEmpty(auntInfo.getAppointStationID());
			// appointTime is in seconds (see the ×1000 below). A missing value parses as 0.
			appointTime = Long.parseLong(TextHelper.orDefault(auntInfo.getAppointTime(), "0"));
			resumeStatus = auntInfo.getAuntResumeStatus();
		}
		if(auntInfo == null) {//没有报名
			statusView.setText(R.string.you_have_not_registration);
			content = new SpannableStringBuilder();
		} else {
			// Status 7 means the interview is confirmed. A future appointment gets the green
			// confirmed text; a past one gets interview_needed in the default colour.
			if(resumeStatus == 7) {//已确认面试
				// Seconds are converted to milliseconds to compare with the clock. With
				// appointTime 0, 0 is not greater than now, so the past-interview text is used.
				if(appointTime * 1000 > System.currentTimeMillis()) {
					statusView.setText(String.format(getString(R.string.interview_has_been_confirmed_3), 
							DateUtils.formatDateTime(String.valueOf(appointTime)), appointStation));
					statusView.setTextColor(getResources().getColor(R.color.system_green));
				} else {
					statusView.setText(String.format(getString(R.string.interview_needed), 
							DateUtils.formatDateTime(String.valueOf(appointTime)), appointStation));
				}
				// The fixed indices 13–14 highlight one character of the resource text, so they
				// depend on that string's wording.
				content = TextHelper.highlightColor(getString(R.string.certification_verification_fails), 13, 14, getResources().getColor(R.color.system_green));
			} else if(resumeStatus == 1 || resumeStatus == 3 || resumeStatus == 5) {//待预约
				statusView.setText(R.string.waiting_appointment);
				statusView.setTextColor(getResources().getColor(R.color.system_green));
				content = TextHelper.highlightColor(getString(R.string.need_appointment), 13, 14, getResources().getColor(R.color.system_green));
			} else {
				// Every other status, including 11 and above, lands here with the apply-now label.
				actionButton.setText(R.string.apply_immediately);
				statusView.setText(R.string.you_have_not_registration);
				// A remaining report count of zero or less uses the "already reported" text
				// instead of the count text.
				if(auntInfo.getSurplusReportNum() <= 0) {
					content = TextHelper.highlightColor(getString(R.string.you_have_reported_too), 7, 8, getResources().getColor(R.color.system_green));
				} else {
					// Both highlight ranges index into the formatted string, which already
					// contains the inserted count digits.
					content = TextHelper.highlightColor(TextHelper.highlightColor(String.format(getString(R.string.you_have_not_report), String.valueOf(auntInfo.getSurplusReportNum())), 17, 18, getResources().getColor(R.color.system_green)), 8, 9, getResources().getColor(R.color.system_green));
				}
			}
		}
		if(auntInfo != null && auntInfo.getAuntResumeStatus() == 11) {
			actionButton.setText(R.string.apply_immediately);
		}
		descView.setText(content);
		
		actionSheetView = this.getLayoutInflater().inflate(R.layout.dialog_share, null);
		actionSheetView.findViewById(R.id.btn_share_to_timeline).setOnClickListener(this);
		actionSheetView.findViewById(R.id.btn_share_to_message).setOnClickListener(this);
		actionSheetView.findViewById(R.id.btn_share_to_qq).setOnClickListener(this);
		actionSheetView.findViewById(R.id.btn_share_to_session).setOnClickListener(this);
		smsObserver = new SentSmsObserver(this, handler);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		
		// Tagging with activityName lets onDestroy cancel this request if the screen closes first.
		RequestManager.getInstance().addRequest(false, activityName, new ApplySucceedRequest(this, createResponseListener(0), createErrorListener(false, this)));
	}
	
	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelAll(activityName);
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_to_upload:
			// From status 11 upward the button shares. Below that, or with no info, it opens
			// MainActivity with isToMe and finishes so this screen leaves the back stack.
			if(auntInfo != null && auntInfo.getAuntResumeStatus() >= 11) {
				if(actionSheet == null) {
					actionSheet = new ActionPopupWindow(this, actionButton, actionSheetView);
				}
				actionSheet.show();
			} else {
				intent = new Intent(this, MainActivity.class);
				intent.putExtra("isToMe", true);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.btn_call_phone:
			PhoneCallHelper.showCallDialog(this, getString(R.string.call_option_hotline) + phone, phone);
			break;
		case R.id.btn_share_to_timeline:
			// The getInstance result is discarded; the share itself is a static call.
			WeChatShare.getInstance(this);
			WeChatShare.shareToTimeline(longShareLink, "\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u6696\u5fc3\u7ba1\u5bb6\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d");
			
			break;
		case R.id.btn_share_to_session:
			WeChatShare.getInstance(this);
			WeChatShare.shareToSession(longShareLink, "\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u6696\u5fc3\u7ba1\u5bb6\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d");
			break;
		case R.id.btn_share_to_qq:
			// A new Tencent instance is created on every QQ tap.
			Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
			QqShareHelper.getInstance(this);
			QqShareHelper.shareToQq(mTencent, "\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u6696\u5fc3\u7ba1\u5bb6\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d", longShareLink);
			
			break;
		case R.id.btn_share_to_message:
			// Opens the SMS composer through a VIEW intent with the mms-sms type. The short link
			// is substituted into the body's %s.
			intent = new Intent("android.intent.action.VIEW");
			intent.putExtra("sms_body", String.format("\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u6696\u5fc3\u7ba1\u5bb6\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb%s \u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d", shortShareLink));
			intent.setType("vnd.android-dir/mms-sms");
			startActivity(intent);
			break;
		}
	}
}
