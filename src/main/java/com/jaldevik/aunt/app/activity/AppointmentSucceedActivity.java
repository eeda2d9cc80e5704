/*
 * Confirms a booked interview. The saved aunt info is set to status 7, written back to ObjectPrefs
 * and published to AuntApplication. The screen then shows the address and time passed as intent
 * extras and an underlined hotline link that opens MainActivity with isToMe.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.TextHelper;

/**
 * 预约成功
 */
public class AppointmentSucceedActivity extends BaseActivity {

	private TextView addressView;
	private TextView timeView;
	private TextView callView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_succeed);
		AuntInfoBean bean = (AuntInfoBean)ObjectPrefs.getObject("auntInfoBean", this);
		// 7 is the status ApplySucceedActivity treats as "interview confirmed". The saved bean
		// must be non-null here.
		bean.setAuntResumeStatus(7);
		AuntApplication.auntInfoBean = bean;
		// Persisting the change means screens that reload from ObjectPrefs see status 7 too.
		ObjectPrefs.putObject(bean, "auntInfoBean", this);
		
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnBack.setVisibility(View.VISIBLE);
		
		String address = getIntent().getStringExtra("address");
		String time = getIntent().getStringExtra("time");
		
		addressView = (TextView) findViewById(R.id.text_address);
		timeView = (TextView) findViewById(R.id.text_time);
		callView = (TextView) findViewById(R.id.btn_to_me);
		
		addressView.setText(TextHelper.formatOrEmpty(getString(R.string.appointment_address_text), address));
		timeView.setText(TextHelper.nullToEmpty(time));
		Spanned spanned = Html.fromHtml("<u>"+ getString(R.string.call_hotline) +"</u>");
		// append keeps the view's existing label and adds the coloured, underlined link after it.
		callView.append(TextHelper.highlightColor(spanned, 0, spanned.length(), getResources().getColor(R.color.green_alpha)));
		
		callView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_to_me:
			// Unlike ApplySucceedActivity, this screen does not finish after navigating.
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("isToMe", true);
			this.startActivity(intent);
			break;
		}
	}
}
