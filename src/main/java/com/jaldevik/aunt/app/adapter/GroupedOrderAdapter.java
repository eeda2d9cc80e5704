/*
 * Shows one row per day with its date over a nested LinearLayoutForListView of that day's orders;
 * each bind builds a new ServiceOrderAdapter for the bound bean. The label given to the
 * three-argument constructor goes unchanged to every inner adapter, and the two-argument
 * constructor leaves it empty. Rows are recycled through a GroupedHolder in the view tag.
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
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.ServiceOrderInfoBean;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

/**
 * 阿姨端实际收入查看
 *
 */
public final class GroupedOrderAdapter extends BaseAdapter {

	/**
	 * Starts empty, so rows built through the two-argument constructor pass an empty label, not
	 * null.
	 */
	private String label = "";
	private List<CycleOneOrderListBean> items;
	private Context context;

	public GroupedOrderAdapter(Context context,
			List<CycleOneOrderListBean> items) {
		this.context = context;
		this.items = items;
	}

	public GroupedOrderAdapter(Context context,
			List<CycleOneOrderListBean> items, String label) {
		this.context = context;
		this.items = items;
		this.label = label;
	}

	@Override
	public int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupedHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.aunt_cycle_order_item, null);
			holder = new GroupedHolder(this);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.aunt_cycle_order_date_textview);
			holder.orderList = (LinearLayoutForListView) convertView
					.findViewById(R.id.aunt_cycle_orders_listview);
			convertView.setTag(holder);
		} else {
			holder = (GroupedHolder) convertView.getTag();
		}
		if (items == null || items.size() <= 0) {
			return convertView;
		}
		CycleOneOrderListBean bean = items.get(position);
		// A null day entry returns the row unbound, keeping whatever a recycled row showed before.
		if (bean == null) {
			return convertView;
		}
		holder.dateView.setText(bean.getDate());
		List<ServiceOrderInfoBean> data = bean.getData();
		// A day without orders shows its date over an empty list, so a recycled row shows no
		// other day's orders.
		if (data == null || data.size() <= 0) {
			holder.orderList.removeAllViews();
			return convertView;
		}
		// A new inner adapter per bind ties the nested list to this day's data.
		ServiceOrderAdapter adapter = new ServiceOrderAdapter(context, data,
				label);
		holder.orderList.setAdapter(adapter);
		return convertView;
	}
}
