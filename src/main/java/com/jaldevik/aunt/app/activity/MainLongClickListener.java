/*
 * On a long click, opens a LogoutDialog, handing it the activity's updateDialog as its loading
 * dialog.
 */
package com.jaldevik.aunt.app.activity;

import android.view.View;

import com.jaldevik.aunt.app.view.LogoutDialog;

final class MainLongClickListener implements View.OnLongClickListener {
	MainLongClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	final MainActivity activity;

	@Override
	public final boolean onLongClick(View view) {
		LogoutDialog logoutDialog = new LogoutDialog(activity);
		logoutDialog.setLoadingDialog(activity.updateDialog);
		logoutDialog.show();
		// Returning false marks the long click as not consumed.
		return false;
	}
}
