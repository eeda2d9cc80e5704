/*
 * Applies a district chosen in the sort popup: it shows the label on the sort button, closes the
 * popup, and reloads the fragment's current tab from page 1.
 */
package com.jaldevik.aunt.app.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	final WorkChanceFragment fragment;

	SortItemClickListener(WorkChanceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String selectValue = (String) parent.getItemAtPosition(position);
		fragment.sortButton.setText(selectValue);
		fragment.sortPopupWindow.dismiss();
		// Position 0 means no filter (""). Other rows send their index, e.g. the fourth row gives
		// "3".
		fragment.sortValue = position == 0 ? "" : position + "";
		// Resets to first-load mode, an empty list and page 1 before loadData, because
		// WorkChanceRequest reads these fields when the request is sent.
		fragment.loadMode = -1;
		fragment.dataList.clear();
		fragment.pageIndex = 1;
		fragment.loadData(fragment.tabType);
	}
}
