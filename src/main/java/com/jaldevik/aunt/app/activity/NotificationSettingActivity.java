/*
 * Loads the notification settings into four on/off switches and sends the main switch back when
 * the user submits. onCreate wires the switches and buttons, starts the loading animation and
 * queues a load request with type 0. The response listener passes results to showSettings, which
 * sets each switch and reveals the content layout. The submit button queues an update request with
 * type 1 under the same tag, and createResponseListener forwards that type so the listener can
 * tell the two responses apart.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.SettingBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.jaldevik.aunt.app.view.Switch;
import com.jaldevik.aunt.app.view.SwitchListener;
import com.jaldevik.aunt.app.widget.LoadingDialog;

/**
 * 推送消息设置Activity
 * 
 */
public class NotificationSettingActivity extends BaseActivity implements SwitchListener {

	/** 接单开关 */
	Switch mainSwitch;
	/** 语音播报开关 */
	Switch voiceSwitch;
	/** 短信提醒开关 */
	Switch smsSwitch;
	/** APP消息通知开关 */
	Switch pushSwitch;
	/** 通知内部开关容器 */
	private LinearLayout switchContainer;
	/** 通知多开关总容器 */
	LinearLayout contentLayout;
	/** 提示框 */
	LoadingDialog loadingDialog;

	/**
	 * The class name is the shared tag for both the load and the update request.
	 */
	private String requestTag = getClass().getName();

	/**
	 * Acts only when the result carries an object. On failure it still toasts the server message,
	 * or a generic retry text when that message is empty, and then applies whatever settings the
	 * object holds. The content layout stays hidden until a result with an object arrives.
	 */
	static void showSettings(NotificationSettingActivity activity, BaseResultBean bean) {
		if (bean != null && bean.getObject() != null) {
			if (!bean.isSuccess()) {
				ToastUtil.show(activity,
						bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg()
						: activity.getString(R.string.request_failed_retry));
			}
			SettingBean setting = (SettingBean) bean.getObject();
			activity.mainSwitch.setChecked(setting.getMainSwitch());
			activity.smsSwitch.setChecked(setting.getIsReceiveRequestSms());
			activity.pushSwitch.setChecked(setting.getIsReceiveRequestPush());
			activity.voiceSwitch.setChecked(setting.getIsReceiveRequestVoice());
			activity.contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_notification);
		// Sets the inherited loading view from this layout before the animation is started below.
		loadingView = (ImageView) findViewById(R.id.iv_loading);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.ibtn_back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		
		((TextView) findViewById(R.id.tv_title)).setText(R.string.notification_text);
		
		mainSwitch = (Switch) findViewById(R.id.switch_main);
		voiceSwitch = (Switch) findViewById(R.id.switch_voice);
		smsSwitch = (Switch) findViewById(R.id.switch_sms);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		pushSwitch = (Switch) findViewById(R.id.switch_push);
		
		mainSwitch.setOnSwitchChangeListener(this);
		voiceSwitch.setOnSwitchChangeListener(this);
		smsSwitch.setOnSwitchChangeListener(this);
		pushSwitch.setOnSwitchChangeListener(this);
		
		switchContainer = (LinearLayout) findViewById(R.id.ll_notification_container);
		contentLayout = (LinearLayout) findViewById(R.id.ll_notification_content);
		
		startLoadingAnim();
		RequestManager.getInstance().addRequest(false, requestTag, 
				new NotificationSettingRequest(this, 
				createResponseListener(0), createErrorListener(
						true, this)));
	}

	@Override
	protected final Response.Listener<String> createResponseListener(int requestType) {
		return new NotificationSettingResponseListener(this, requestType);
	}

	@Override
	public final void onSwitchChanged(Switch view) {
		switch (view.getId()) {
		case R.id.switch_voice:
			break;
		case R.id.switch_sms:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		case R.id.btn_submit:
			// The dialog is built on the first submit and reused afterwards.
			if(loadingDialog==null){
				loadingDialog = new LoadingDialog(this);
			}
			loadingDialog.show();
			
			// Only the main switch is sent, as "Y" when on and "N" when off; the other three
			// switch states are not part of this request.
			String receiveValue = (mainSwitch.isChecked() ? "Y" : "N");
			
			RequestManager.getInstance().addRequest(false, requestTag, 
					new NotificationSettingUpdateRequest(this, 
					createResponseListener(1), createErrorListener(
							true, this), receiveValue));
			
			break;
		default:
			break;
		}
	}
}
