/*
 * Lets the aunt report that she is busy. Opening the screen records the current week and year in
 * preferences. The busy button shows a loading dialog and sends UpdateWorkStatusRequest, and the
 * no-order button just closes. Requests are tagged with activityName so onDestroy can cancel any
 * that are still pending.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.widget.LoadingDialog;

import java.util.Calendar;

/**
 * 
 * @ClassName: UpdateWorkStatusActivity
 * @Description: 工作状态通知
 * 
 */
public class UpdateWorkStatusActivity extends BaseActivity {

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_work_status);
		loadingDialog = new LoadingDialog(this);
		ImageButton imageButton = (ImageButton) findViewById(R.id.leftImage);
		imageButton.setOnClickListener(this);
		imageButton.setVisibility(View.VISIBLE);
		findViewById(R.id.busyOrder).setOnClickListener(this);
		findViewById(R.id.noOrder).setOnClickListener(this);

		TextView tileTextView = (TextView) findViewById(R.id.title);
		tileTextView.setText(R.string.update_order_work_status);
		Calendar calendar = Calendar.getInstance();
		// WEEK_OF_YEAR depends on the default locale's first day of the week and minimal days, and
		// can be 1 in the last days of December, so the stored year alone does not fix which week
		// is meant.
		PreferencesHelper.put(this, "week",
				Integer.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)));
		PreferencesHelper.put(this, "year",
				Integer.valueOf(calendar.get(Calendar.YEAR)));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftImage:

			finish();

			break;

		case R.id.busyOrder:

			loadingDialog.show();
			// The dataType 0 has no effect, because createResponseListener below ignores it.
			RequestManager.getInstance().addRequest(false, activityName,
					new UpdateWorkStatusRequest(this,
							createResponseListener(0),
							createErrorListener(true, this)));
			break;

		case R.id.noOrder:
			finish();
			break;
		}
	}

	@Override
	protected final Response.Listener<String> createResponseListener(int dataType) {
		// Returns a new UpdateWorkStatusResponseListener whatever dataType is.
		return new UpdateWorkStatusResponseListener(this);
	}

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelAll(activityName);
		super.onDestroy();
	}

}
