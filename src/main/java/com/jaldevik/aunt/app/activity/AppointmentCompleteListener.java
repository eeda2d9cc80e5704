/*
 * Handles the reply to an appointment request. It parses the reply with ResultService. On success
 * it opens AppointmentSucceedActivity, carrying the chosen time and the station address, and
 * closes the current screen. On failure it shows a toast instead.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.util.ToastUtil;

final class AppointmentCompleteListener implements Response.Listener<String> {

	AppointmentCompleteListener(
			AppointmentCompleteInfoActivity appointmentCompleteInfoActivity) {
		activity = appointmentCompleteInfoActivity;
	}

	final AppointmentCompleteInfoActivity activity;

	@Override
	public final void onResponse(String response) {
		// The dialog is dismissed before parsing, so it closes on every path, including a reply
		// that cannot be parsed.
		activity.loadingDialog.dismiss();
		BaseResultBean result = ResultService.getInstance(activity)
				.fetchResult(response);
		// A null from fetchResult gets the generic no-data toast.
		if (result == null) {
			ToastUtil.show(activity, R.string.no_data);
		} else {
			if (result.isSuccess()) {
				Intent intent = new Intent(activity,
						AppointmentSucceedActivity.class);
				// Both extras are read from the activity's current state just before it finishes:
				// the date text as shown and the selected station's address.
				intent.putExtra("time", activity.dateText.getText().toString());
				intent.putExtra("address", activity.selectedStation.getAddress());
				activity.startActivity(intent);
				activity.finish();
			} else {
				// The server's message is shown when present, and orDefault falls back to the
				// no-data string otherwise.
				ToastUtil.show(activity,
						TextHelper.orDefault(result.getMsg(), activity
								.getString(R.string.no_data)));
			}
		}
	}
}
