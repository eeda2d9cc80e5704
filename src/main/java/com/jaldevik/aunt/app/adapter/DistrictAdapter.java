/*
 * Serves a fixed list of district names to a popup list; a position is the index into the array,
 * so a selected position maps back to the same name through getItem.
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

public final class DistrictAdapter extends BaseAdapter {

	/**
	 * Thirteen entries; getCount returns this length, so adding or removing a name needs no other
	 * edit.
	 */
	private static final String[] districts = new String[] { "全部", "天河区",
			"越秀区", "海珠区", "荔湾区", "白云区", "黄埔区", "花都区", "番禺区", "萝岗区", "南沙区", "增城",
			"从化" };

	private Context context;

	public DistrictAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return districts.length;
	}

	@Override
	public Object getItem(int position) {
		return districts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistrictHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popup_district_item, null);
			holder = new DistrictHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.district_select_textview);
			convertView.setTag(holder);
		} else {
			holder = (DistrictHolder) convertView.getTag();
		}
		// Positions come from getCount, which is the array length, so the index stays in range.
		holder.textView.setText(districts[position]);

		return convertView;
	}

}
