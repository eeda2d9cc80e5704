/*
 * Shows each string of a list as one text row, using the list index as the item ID and recycling
 * rows through a StringHolder in the view tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {

	private List<String> items;
	private Context context;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Null and empty lists both give zero rows.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	private String getStringAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getStringAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringHolder holder;
		if (convertView == null) {
			// Built without a parent, so the row does not get the list's layout parameters.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.main_client_title_item, null);
			holder = new StringHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.main_client_city_title_textview);
			convertView.setTag(holder);
		} else {
			holder = (StringHolder) convertView.getTag();
		}
		// Each bind overwrites the text, so a recycled row never shows an earlier string.
		holder.textView.setText(getStringAt(position));
		return convertView;
	}

}
