/*
 * Dials a number directly, or first asks for confirmation in a prompt dialog. showCallDialog keeps
 * the context, number and dialog in static fields that CallDialogClickListener reads on confirm,
 * so a newer dialog replaces the pending number.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.dialog.PromptDialog;

public final class PhoneCallHelper {
	
	static Context context;
	static View.OnClickListener clickListener = new CallDialogClickListener();
	static PromptDialog dialog;
	static String phone;

	public static void callPhone(Context context, String phoneNumber) {
		try {
			// ACTION_CALL places the call without showing the dialer; any failure, such as a
			// missing call permission, is caught and printed.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showCallDialog(Context context, String content, String customerTel) {
		try {
			PhoneCallHelper.context = context;
			PhoneCallHelper.phone = customerTel;
			
			dialog = new PromptDialog(context, clickListener);
			dialog.show();
			dialog.setTitle(content);
			dialog.resetCancelText();
			dialog.setConfirmText(R.string.call);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
}
