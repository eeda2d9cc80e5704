/*
 * Reacts to the result of an update check started from HomeFragment. Status 0 shows the update
 * dialog with the returned info, statuses 1 and 3 show short toasts, and any other status does
 * nothing.
 */
package com.jaldevik.aunt.app.fragment;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class AppUpdateListener implements UmengUpdateListener {

	final HomeFragment owner;

	AppUpdateListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0:
			// Only this branch uses updateInfo; the toast branches ignore it.
			UmengUpdateAgent.showUpdateDialog(owner.getActivity(), updateInfo);
			break;
		case 1:
			Toast.makeText(owner.getActivity(), "没有更新", Toast.LENGTH_SHORT)
					.show();
			break;

		case 3:
			Toast.makeText(owner.getActivity(), "超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
