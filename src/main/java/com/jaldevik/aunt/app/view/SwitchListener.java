/*
 * Callback that Switch runs on each touch release, passing itself so the receiver can read
 * isChecked.
 */
package com.jaldevik.aunt.app.view;

public interface SwitchListener {
	void onSwitchChanged(Switch switchView);
}
