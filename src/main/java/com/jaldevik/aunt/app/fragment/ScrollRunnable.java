/*
 * Scrolls the login layout vertically to the offset computed in onSizeChanged, keeping the
 * horizontal scroll at 0.
 */
package com.jaldevik.aunt.app.fragment;

final class ScrollRunnable implements Runnable {

	final LoginFragment owner;
	private final int scrollY;

	ScrollRunnable(LoginFragment owner, int scrollY) {
		this.owner = owner;
		this.scrollY = scrollY;
	}

	@Override
	public final void run() {
		owner.resizeLayout.scrollTo(0, scrollY);
	}
}
