/*
 * Handles the confirm button of the call prompt: it dismisses the shared dialog, then dials the
 * number that PhoneCallHelper.showCallDialog stored in its static fields.
 */
package com.jaldevik.aunt.app.util;

import android.view.View;

final class CallDialogClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View v) {
		
		if (PhoneCallHelper.dialog != null) {
			PhoneCallHelper.dialog.dismiss();
		}
		
		PhoneCallHelper.callPhone(PhoneCallHelper.context, PhoneCallHelper.phone);
	}

}
