/*
 * Builds one child view per adapter item each time setAdapter is called, and sets the layout's
 * clickListener on every child before adding it.
 */
package com.jaldevik.aunt.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class WorkContentLinearLayoutForListView extends LinearLayout{

	public WorkContentLinearLayoutForListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}
	public WorkContentLinearLayoutForListView(Context context){
		super(context);
	}
	
	private BaseAdapter adapter;
	private OnClickListener clickListener = null;
	
	public final void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;

		// Clears earlier children so a second call replaces them; the adapter must not be null.
		removeAllViewsInLayout();
		int count = adapter.getCount();
		for (int pos = 0; pos < count; pos++) {
			View v = adapter.getView(pos, null, null);
			// clickListener is null and nothing here assigns it, so this call leaves the view with
			// no click listener.
			v.setOnClickListener(clickListener);
			addView(v, pos);
		}
		String s = count + "";
	}
	
	
}
