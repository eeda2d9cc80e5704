/*
 * Builds one child view per adapter item each time setAdapter is called; later changes to the
 * adapter show only after setAdapter is called again.
 */
package com.jaldevik.aunt.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {
	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private BaseAdapter adapter;
	private OnClickListener clickListener = null;

	public final void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;

		// Clears earlier children so a second call replaces them instead of appending; the adapter
		// must not be null, and an adapter with zero items leaves the layout empty.
		removeAllViewsInLayout();
		int count = adapter.getCount();
		for (int pos = 0; pos < count; pos++) {
			// No view is offered for reuse, so each position gets a view the adapter builds anew.
			View v = adapter.getView(pos, null, null);
			addView(v, pos);
		}
		String s = count + "";
	}
}
