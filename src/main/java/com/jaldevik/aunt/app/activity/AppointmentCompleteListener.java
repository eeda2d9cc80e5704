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
		outer = appointmentCompleteInfoActivity;
	}

	final AppointmentCompleteInfoActivity outer;

	@Override
	public final void onResponse(String response) {
		// Dismissed first so the dialog closes on every outcome, including a null result.
		outer.loadingDialog.dismiss();
		BaseResultBean result = ResultService.getInstance(outer)
				.fetchResult(response);
		if (result == null) {
			ToastUtil.show(outer, R.string.no_data);
		} else {
			if (result.isSuccess()) {
				Intent intent = new Intent(outer,
						AppointmentSucceedActivity.class);
				// Passes the displayed date text, not the date and time that were sent.
				// selectedStation must be non-null here.
				intent.putExtra("time", outer.dateText.getText().toString());
				intent.putExtra("address", outer.selectedStation.getAddress());
				outer.startActivity(intent);
				// Finishing removes this screen from the back stack after a successful
				// appointment.
				outer.finish();
			} else {
				ToastUtil.show(outer,
						TextHelper.orDefault(result.getMsg(), outer
								.getString(R.string.no_data)));
			}
		}
	}
}
