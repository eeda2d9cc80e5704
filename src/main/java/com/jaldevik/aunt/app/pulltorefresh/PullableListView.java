/*
 * Lets PullToRefreshLayout ask whether the list sits at its top or bottom edge, judged from the
 * first or last visible row's position and pixel edge.
 */
package com.jaldevik.aunt.app.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 能判断是否到顶（可下拉）或到底（可上拉）的ListView */
public class PullableListView extends ListView {

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean canPullDown() {
		// An empty list counts as at the top; otherwise row 0 must be shown with its top not
		// scrolled above the list, so a top of -3 returns false.
		return getCount() == 0 || getFirstVisiblePosition() == 0
				&& getChildCount() > 0 && getChildAt(0).getTop() >= 0;
	}

	public boolean canPullUp() {
		// An empty list never allows the pull up; the last row must be visible and end within the
		// list's height.
		return getCount() > 0 && getLastVisiblePosition() == getCount() - 1
				&& getChildCount() > 0
				&& getChildAt(getChildCount() - 1).getBottom() <= getHeight();
	}
}
