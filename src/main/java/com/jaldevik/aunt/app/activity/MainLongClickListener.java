package com.jaldevik.aunt.app.activity;

import android.view.View;

import com.jaldevik.aunt.app.view.LogoutDialog;

final class MainLongClickListener implements View.OnLongClickListener {
	MainLongClickListener(MainActivity mainActivity) {
		outer = mainActivity;
	}

	final MainActivity outer;

	@Override
	public final boolean onLongClick(View paramView) {
		LogoutDialog localLogoutDialog = new LogoutDialog(this.outer);
		// The logout dialog reuses the activity's updateDialog as its loading dialog.
		localLogoutDialog.setLoadingDialog(outer.updateDialog);
		localLogoutDialog.show();
		// Returning false leaves the long click unconsumed.
		return false;
	}
}
