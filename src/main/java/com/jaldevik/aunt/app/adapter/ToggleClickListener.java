/*
 * Expands or collapses a day row of OrderListAdapter when its header is tapped. It acts only while
 * the toggle icon is visible, which OrderListAdapter makes true for every row except the first.
 * Each tap flips the nested list between GONE and VISIBLE and swaps the arrow between down and
 * upward.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

final class ToggleClickListener implements View.OnClickListener {

	private final ImageView toggleIcon;

	private final LinearLayoutForListView list;

	/** 父对象 */
	final OrderListAdapter owner;

	ToggleClickListener(OrderListAdapter owner, ImageView toggleIcon,
			LinearLayoutForListView list) {

		this.owner = owner;
		this.toggleIcon = toggleIcon;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		if (this.toggleIcon.getVisibility() == View.VISIBLE) {
			// Any state other than GONE, including INVISIBLE, counts as expanded, so the tap
			// collapses the list.
			if (list.getVisibility() == View.GONE) {
				this.toggleIcon
						.setImageResource(R.drawable.myorder_arrow_upward);
				list.setVisibility(View.VISIBLE);
			} else {
				this.toggleIcon
						.setImageResource(R.drawable.myorder_arrow_down);
				list.setVisibility(View.GONE);
			}
		}
	}
}
