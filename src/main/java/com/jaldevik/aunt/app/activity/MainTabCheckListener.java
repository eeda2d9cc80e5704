package com.jaldevik.aunt.app.activity;

import android.widget.RadioGroup;

import com.jaldevik.aunt.app.R;

/**
 * Maps the checked bottom tab to one of four fragment switches on MainActivity, then hands the id
 * to selectTab.
 */
final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int id) {

		switch (id) {
		case R.id.homeTabRadio:
			activity.showHomeFragment();
			break;
		case R.id.lifeTabRadio:
			MainActivity.showOrderFragment(activity);
			break;
		case R.id.infoTabRadio:
			activity.showInfoFragment();
			break;
		case R.id.workTabRadio:
			activity.showWorkFragment();
			break;
		default:
			break;

		}
		// Runs for every id, including ones that match no case, so selectTab sees each change even
		// when no fragment is switched.
		activity.selectTab(id);
	}

}
